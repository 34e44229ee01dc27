/*
 * Work is split between the main looper, the camera's preview callbacks and one decode thread. The
 * flags scanning and decoding are volatile because these threads share them. openAndStart builds a
 * fresh FrameDecoder each time with the current settings, and closeCamera undoes everything it
 * sets up. Settings changed while the camera runs, apart from the flash, take effect at the next
 * start.
 */
package com.dormevo.widgets.scancode

import android.content.Context
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.WindowManager
import com.google.zxing.BarcodeFormat
import java.util.concurrent.Executors

/**
 * Runs the device camera into scannerView and decodes its preview frames, one at a time on a
 * worker thread, until a code is found. Set it up, then call startPreview; releaseResources frees
 * the camera (startPreview opens it again). Until scannerView's surface exists, startPreview only
 * takes note and the camera opens when the surface appears.
 */
@Suppress("DEPRECATION")
class CodeScanner(private val context: Context, private val scannerView: CodeScannerView) {

    /**
     * CAMERA_BACK, or the id of the camera to use.
     */
    var camera: Int = CAMERA_BACK
    /**
     * Read when openAndStart builds the decoder, so a change applies only from the next start.
     */
    var formats: List<BarcodeFormat> = TWO_DIMENSIONAL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    /**
     * Applied right away when a camera is open; otherwise openCamera applies it later.
     */
    var isFlashEnabled: Boolean = false
        set(value) {
            field = value
            device?.let { applyFlash(it) }
        }
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    /**
     * Runs the repeating focus task on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One thread, so at most one frame is decoded at a time.
     */
    private val decodeExecutor = Executors.newSingleThreadExecutor()
    /**
     * Null whenever the camera is closed.
     */
    private var device: Camera? = null
    /**
     * Set by startPreview and cleared by releaseResources. It stays set while the surface is gone,
     * so the camera reopens when the surface returns.
     */
    private var previewRequested = false
    /**
     * Preview size read at start; every frame has this many pixels.
     */
    private var frameWidth = 0
    private var frameHeight = 0
    private var decoder: FrameDecoder? = null

    /**
     * Cleared by closeCamera, and in SINGLE mode by the first decoded code. Read from the preview
     * callback.
     */
    @Volatile
    private var scanning = false

    /**
     * While a frame is being decoded, newer frames are dropped instead of queued.
     */
    @Volatile
    private var decoding = false

    private val autoFocusTask = object : Runnable {
        override fun run() {
            try {
                device?.autoFocus(null)
            } catch (e: RuntimeException) {
                // Focusing failed this time; the next round tries again.
            }
            // Reposts itself every 2000 ms until removeCallbacks stops it.
            mainHandler.postDelayed(this, AUTO_FOCUS_INTERVAL)
        }
    }

    private val previewCallback = Camera.PreviewCallback { data, _ ->
        val frameDecoder = decoder
        // Frames are dropped when closed, when a code was already found, or while another frame is
        // being decoded.
        if (data == null || frameDecoder == null || !scanning || decoding) return@PreviewCallback
        // Set before handing off, so frames that arrive in the meantime are skipped.
        decoding = true
        // The size is copied now, so the worker decodes with the size that matches this frame.
        val width = frameWidth
        val height = frameHeight
        decodeExecutor.execute {
            try {
                frameDecoder.decode(data, width, height)
            } finally {
                // Cleared in finally, so a decode that throws does not block every later frame.
                decoding = false
            }
        }
    }

    init {
        scannerView.surfaceListener = { ready ->
            if (!ready) {
                // Only the camera is closed here; previewRequested is left as it is.
                closeCamera()
            } else if (previewRequested) {
                openAndStart()
            }
        }
    }

    fun startPreview() {
        previewRequested = true
        if (scannerView.isSurfaceReady) {
            openAndStart()
        }
    }

    fun releaseResources() {
        previewRequested = false
        closeCamera()
    }

    private fun openAndStart() {
        try {
            // An already open device is reused, so calling startPreview twice does not open the
            // camera twice.
            val openCamera = device ?: openCamera().also { device = it }
            val size = openCamera.parameters.previewSize
            frameWidth = size.width
            frameHeight = size.height
            // The lambda runs on the decode thread, so decodeCallback is also called there.
            decoder = FrameDecoder(formats) { text ->
                if (scanMode == ScanMode.SINGLE) {
                    // From here on every frame is skipped until openAndStart sets scanning again.
                    scanning = false
                }
                decodeCallback?.onDecoded(text)
            }
            openCamera.setPreviewDisplay(scannerView.holder)
            openCamera.setPreviewCallback(previewCallback)
            openCamera.startPreview()
            scanning = true
            // Removing the task first stops a second start from running two focus loops.
            mainHandler.removeCallbacks(autoFocusTask)
            // The task is posted only when openCamera managed to set FOCUS_MODE_AUTO.
            if (isAutoFocusEnabled && autoFocusMode == AutoFocusMode.SAFE &&
                openCamera.parameters.focusMode == Camera.Parameters.FOCUS_MODE_AUTO
            ) {
                mainHandler.post(autoFocusTask)
            }
        } catch (e: Exception) {
            // Any failure closes the camera before it is reported, so no half-started device is
            // left behind.
            closeCamera()
            errorCallback?.onError(e)
        }
    }

    private fun openCamera(): Camera {
        // CAMERA_BACK is -1, and any negative id means the first back-facing camera.
        val cameraId = if (camera >= 0) camera else backCameraId()
        val openCamera = Camera.open(cameraId)
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        openCamera.setDisplayOrientation(displayOrientation(info))
        val parameters = openCamera.parameters
        if (isAutoFocusEnabled && parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
        // The parameters are written before applyFlash reads them back and changes the flash mode.
        openCamera.parameters = parameters
        applyFlash(openCamera)
        return openCamera
    }

    private fun backCameraId(): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return id
            }
        }
        // With no back-facing camera, camera 0 is used.
        return 0
    }

    /**
     * The turn that shows the camera's picture upright at the screen's current rotation.
     */
    private fun displayOrientation(info: Camera.CameraInfo): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Front camera with orientation 270 at rotation 0: (360 - 270) % 360 = 90. Back camera
        // with orientation 90 at rotation 90: (90 - 90 + 360) % 360 = 0.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    private fun applyFlash(openCamera: Camera) {
        val parameters = openCamera.parameters
        val mode = if (isFlashEnabled) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        // If the device does not support the mode, its flash setting is left as it is.
        if (parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            openCamera.parameters = parameters
        }
    }

    private fun closeCamera() {
        // Cleared first, so frames still arriving are ignored.
        scanning = false
        mainHandler.removeCallbacks(autoFocusTask)
        device?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        // Nulled so the next openAndStart opens the camera again.
        device = null
    }

    companion object {
        const val CAMERA_BACK = -1
        /**
         * Time in milliseconds between autofocus runs.
         */
        private const val AUTO_FOCUS_INTERVAL = 2000L

        @JvmField
        val TWO_DIMENSIONAL_FORMATS: List<BarcodeFormat> = listOf(
            BarcodeFormat.AZTEC,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417,
            BarcodeFormat.QR_CODE
        )
    }
}
