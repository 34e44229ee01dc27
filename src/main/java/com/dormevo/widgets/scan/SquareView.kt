package com.dormevo.widgets.scan

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A view as tall as it is wide.
 */
class SquareView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
