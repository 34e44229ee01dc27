/*
 * Lifecycle observer with empty default handlers for ON_STOP and ON_START, so implementers
 * override only the transitions they need.
 */
package com.dormevo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface OwnerLifecycleListener : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {

    }
}
