package com.dormevo.widgets.scancode

/**
 * SINGLE: after one code is decoded, no more frames are decoded until startPreview is called again.
 */
enum class ScanMode {
    SINGLE
}
