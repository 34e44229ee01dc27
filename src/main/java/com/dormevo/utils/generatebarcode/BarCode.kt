/*
 * Turns a string into a CODE_128 barcode bitmap: ZXing encodes it into a BitMatrix, each module
 * becomes a black or white ARGB pixel, and getResizedBitmap scales the result up.
 */
package com.dormevo.utils.generatebarcode

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

class BarCode {
    companion object {
        /**
         * Returns null when the writer rejects the content with IllegalArgumentException; other
         * exceptions propagate to the caller.
         */
        fun getToImageEncode(value: String): Bitmap? {
            val matrix: BitMatrix = try {
                val writer = MultiFormatWriter()
                writer.encode(value, BarcodeFormat.CODE_128, 600, 100, null)
            } catch (e: IllegalArgumentException) {
                return null
            }
            val width1: Int = matrix.width
            val height1: Int = matrix.height
            val pixels = IntArray(width1 * height1)

            for (y in 0 until height1) {
                // Pixels are stored row by row, so row y starts at index y * width1.
                val offset = y * width1
                for (x in 0 until width1) {
                    pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1)
            // Height comes before width here; for a 600x100 matrix both scales are 20, which gives
            // 12000x2000.
            return getResizedBitmap(bitmap, 2000, 12000)
        }

        private fun getResizedBitmap(bm: Bitmap, newHeight: Int, newWidth: Int): Bitmap {
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth.toFloat() / width.toFloat()
            val scaleHeight = newHeight.toFloat() / height.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            // Passing false turns off filtering, so the scaled bar edges stay sharp.
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
        }
    }
}
