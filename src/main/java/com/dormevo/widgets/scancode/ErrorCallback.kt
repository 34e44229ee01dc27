package com.dormevo.widgets.scancode

/**
 * Gets what went wrong when the camera cannot be opened or started, on the main thread.
 */
fun interface ErrorCallback {
    fun onError(error: Throwable)
}
