/*
 * Hands out one shared SchedulerProvider, built lazily on first use.
 */
package com.dormevo.utils.rx;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's computation and io pools, and Android's main thread for ui.
 */
public final class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider instance;

    private SchedulerProvider() {
    }

    /**
     * Synchronized so that two threads calling first at the same time cannot create two instances.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        // Work scheduled here runs on Android's main looper, where views can be touched.
        return AndroidSchedulers.mainThread();
    }
}
