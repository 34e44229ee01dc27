/*
 * Simulates a camera scan of the store's QR code and checks where the redeem flow ends. The scan
 * helper plays the part of the device: it grants the permission, creates the preview surface, and
 * feeds one frame. It then returns the RedeemActivity that is current. The result is the fragment
 * placed in contentFrame: success, invalid code, or unsuccessful.
 */
package com.dormevo.ui.qrcodescanner

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.SurfaceView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.voucher.openRewards
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.ui.voucher.redeem.invalidcode.InvalidCodeFragment
import com.dormevo.ui.voucher.redeem.redeemsuccessful.RedeemSuccessFulFragment
import com.dormevo.ui.voucher.redeem.redeemunsucessful.RedeemUnSuccessFragment
import com.dormevo.ui.voucher.row
import com.dormevo.ui.voucher.tab
import com.dormevo.widgets.scancode.CodeScanner
import com.dormevo.widgets.scancode.CodeScannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/** The store's QR code, seen by the camera, redeems the voucher; the result shows on RedeemActivity's screens. */
@RunWith(DeviceRunner::class)
class QrCodeScannerTest {
    @Test
    fun scanningTheStoreQrCodeRedeemsTheVoucher() {
        Host.signIn()
        // The voucher row is picked through helpers from the voucher tests: the second tab, the
        // second row.
        Host.click(openRewards().tab(1).row(1))
        Host.click(Host.current().findViewById(R.id.btnScanQrCode))

        val result = scan(Host.current() as QrCodeScannerActivity, "246802")

        val success = result.supportFragmentManager.findFragmentById(R.id.contentFrame) as RedeemSuccessFulFragment
        assertEquals("You have redeemed RM20 Dining Voucher at Mode Boutique.", success.requireView().findViewById<TextView>(R.id.tvSuccessReedemed).text.toString())
    }

    @Test
    fun aQrCodeThatIsNotSixDigitsIsInvalid() {
        // Five digits fail the length check, so the screen shows invalid code and not
        // unsuccessful.
        assertTrue(scanFirstVoucher("13579") is InvalidCodeFragment)
    }

    @Test
    fun aSixDigitQrCodeOfNoStoreIsUnsuccessful() {
        // Six digits pass the format check, but this code belongs to no store, so the result
        // screen is unsuccessful.
        assertTrue(scanFirstVoucher("000000") is RedeemUnSuccessFragment)
    }

    private fun scanFirstVoucher(text: String): Fragment {
        Host.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Opens the scanner straight from its factory, with voucher id 5001, its name and its
        // code, so no rewards list is needed.
        val scanner = Host.start(QrCodeScannerActivity.getInstance(app, "5001", "RM20 Dining Voucher", "TPN-5001-AX"))
        return scan(scanner as QrCodeScannerActivity, text).supportFragmentManager.findFragmentById(R.id.contentFrame)!!
    }

    /**
     * What the device does while the scanner is open: the shopper allows the camera, the window system makes the
     * preview surface, and the back camera sends a preview frame (NV21) of a real QR code of text.
     */
    private fun scan(scanner: QrCodeScannerActivity, text: String): RedeemActivity {
        // Registers camera 0 as back-facing, so the scanner has a back camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The grant is set in the shadow app first; only then is the result callback delivered, so
        // any permission check the activity makes sees it as granted.
        scanner.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val holder = shadowOf(scanner.findViewById<CodeScannerView>(R.id.scannerView).getChildAt(0) as SurfaceView).fakeSurfaceHolder
        // toList copies the callbacks first, so callbacks added or removed during surfaceCreated
        // do not disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }

        // Both fields are private and read by name through reflection; renaming either breaks this
        // test.
        val codeScanner = QrCodeScannerActivity::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(scanner)
        val camera = CodeScanner::class.java.getDeclaredField("device").apply { isAccessible = true }.get(codeScanner) as Camera
        val width = camera.parameters.previewSize.width
        val height = camera.parameters.previewSize.height
        // The code is drawn as a height×height square, so the preview must be at least as wide as
        // it is tall.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height)
        // NV21 is a full Y plane followed by interleaved chroma at half size. A 640×480 preview
        // gives 640·480·3/2 = 460,800 bytes, of which the first 307,200 are luminance. All bytes
        // start at 255, which is white.
        val frame = ByteArray(width * height * 3 / 2) { 255.toByte() }
        // Each dark module sets its Y byte to 0 at row y, column x, placed in the top-left of the
        // frame.
        for (y in 0 until height) for (x in 0 until height) if (code[x, y]) frame[y * width + x] = 0
        shadowOf(camera).invokePreviewCallback(frame)
        Host.settle()
        return Host.current() as RedeemActivity
    }
}
