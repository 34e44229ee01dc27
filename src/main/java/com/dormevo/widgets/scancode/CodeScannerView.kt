package com.dormevo.widgets.scancode

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

/**
 * Shows the camera preview of a CodeScanner, filling the view.
 */
class CodeScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)

    internal val holder: SurfaceHolder
        get() = surfaceView.holder

    internal var isSurfaceReady = false
        private set

    /**
     * Told with true when the preview surface can be drawn on, and with false when it goes away.
     */
    internal var surfaceListener: ((Boolean) -> Unit)? = null

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                isSurfaceReady = true
                surfaceListener?.invoke(true)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                isSurfaceReady = false
                surfaceListener?.invoke(false)
            }
        })
    }
}
