package com.dormevo.widgets.scancode

/**
 * Gets the text of each decoded code, on the scanner's decoding thread.
 */
fun interface DecodeCallback {
    fun onDecoded(result: String)
}
