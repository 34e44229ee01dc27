package com.dormevo.widgets.scancode

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Looks for a code of the given formats in a camera preview frame and hands its text to callback.
 * A frame is in the camera's NV21 layout: its first width * height bytes are the brightness of
 * each pixel, row by row, which is all that is read.
 */
class FrameDecoder(formats: List<BarcodeFormat>, private val callback: DecodeCallback) {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))
    }

    /**
     * True when a code was found and passed on.
     */
    fun decode(frame: ByteArray, width: Int, height: Int): Boolean {
        val source = PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
        text ?: return false
        callback.onDecoded(text)
        return true
    }
}
