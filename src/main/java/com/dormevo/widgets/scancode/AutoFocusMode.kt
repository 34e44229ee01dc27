package com.dormevo.widgets.scancode

/**
 * SAFE: the camera focuses once, then again every few seconds while scanning.
 */
enum class AutoFocusMode {
    SAFE
}
