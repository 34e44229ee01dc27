/*
 * Supplies RxJava schedulers for computation, IO and UI work through one interface.
 */
package com.dormevo.utils.rx;

import rx.Scheduler;

public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
