/*
 * Checks the QR screen when it is opened straight from its intent while the session is stale. The
 * test reads the drawn bitmap back into pixels and decodes it with ZXing, so it checks what the
 * image encodes.
 */
package com.dormevo.ui.my_qr

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.voucher.staleSession
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** My QR, started by an intent as Android starts it, draws the shopper's QR from the server. */
@RunWith(DeviceRunner::class)
class MyQRTest {
    @Test
    fun myQrRefreshesAStaleTokenAndDrawsTheShoppersQrFromTheServer() {
        staleSession()
        val myQr = Host.start(MyQRActivity.newInstance(RuntimeEnvironment.getApplication()))

        assertEquals("Aina Rahman", myQr.findViewById<TextView>(R.id.tvUserName).text.toString())
        val bitmap = (myQr.findViewById<ImageView>(R.id.imgQR).drawable as BitmapDrawable).bitmap
        // getPixels copies one ARGB Int per pixel, row by row, with the bitmap width as stride; a
        // 300×300 bitmap gives 90,000 values.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // Any six digits may follow the shopper id, so the check holds whatever suffix the server
        // issues; the decoded text is the failure message.
        assertTrue(text, text.matches(Regex("SHOPPER-1001-\\d{6}")))
    }
}
