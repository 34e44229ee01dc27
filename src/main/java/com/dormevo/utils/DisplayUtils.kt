package com.dormevo.utils

import android.content.Context

/**
 * Whole-pixel form of ScreenUtils.convertDpiToPixel, which does the conversion.
 */
class DisplayUtils {
    companion object {
        fun convertDpToPx(context: Context, dp: Float): Int = ScreenUtils.convertDpiToPixel(context, dp).toInt()
    }
}
