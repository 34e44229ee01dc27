/*
 * Tests FrameDecoder on synthetic camera frames. A QR code drawn with ZXing into the brightness
 * plane must return true and reach the callback exactly once. A white frame must return false and
 * call nothing. JUnit 4 builds a fresh instance for each test, so decoded starts empty every time.
 */
package com.dormevo.widgets.scancode

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FrameDecoderTest {

    private val decoded = mutableListOf<String>()
    private val decoder = FrameDecoder(CodeScanner.TWO_DIMENSIONAL_FORMATS) { decoded.add(it) }

    /**
     * A camera frame in NV21: a brightness byte per pixel (dark modules 0, the rest 255), then the
     * colour plane, half as large, left neutral.
     */
    private fun nv21Frame(text: String, size: Int): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // For size 240 this is 86,400 bytes: 57,600 brightness bytes, then 28,800 colour bytes,
        // all starting at 128.
        val frame = ByteArray(size * size * 3 / 2) { 128.toByte() }
        for (y in 0 until size) {
            for (x in 0 until size) {
                frame[y * size + x] = if (matrix[x, y]) 0 else 255.toByte()
            }
        }
        return frame
    }

    @Test
    fun qrCodeInAFrameReachesTheCallback() {
        assertTrue(decoder.decode(nv21Frame("123456", 240), 240, 240))
        assertEquals(listOf("123456"), decoded)
    }

    @Test
    fun frameWithoutACodeCallsNothing() {
        val blank = ByteArray(240 * 240 * 3 / 2) { 255.toByte() }
        assertFalse(decoder.decode(blank, 240, 240))
        assertTrue(decoded.isEmpty())
    }
}
