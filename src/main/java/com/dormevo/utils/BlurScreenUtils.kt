/*
 * Overlays a blurred copy of a ViewGroup's content using the Blurry library, removes that overlay,
 * and recursively enables or disables a whole view tree.
 */
package com.dormevo.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import jp.wasabeef.blurry.Blurry

object BlurScreenUtils {
    private const val VALUE_BLUR_MIN = 1

    /**
     * Scroll containers are skipped and return false. Anything else, null included, goes to Blurry
     * and returns true, although the asynchronous blur may finish later. Alpha 0 adds no tint, and
     * sampling 1 skips downscaling.
     */
    fun showBlurScreen(context: Context?, viewGroup: ViewGroup?): Boolean {
        when (viewGroup) {
            is NestedScrollView, is ScrollView -> {
                return false
            }
            else -> {
                Blurry.with(context)
                    .sampling(VALUE_BLUR_MIN)
                    .color(Color.argb(0, 255, 255, 255))
                    .async()
                    .onto(viewGroup)
                return true
            }
        }
    }

    fun removeBlur(viewGroup: ViewGroup?) {
        Blurry.delete(viewGroup)
    }

    /**
     * Nested ViewGroups are handled by their own recursive call, so every descendant at any depth
     * ends with the same enabled state.
     */
    fun disableEnableViews(layout: ViewGroup, isEnable: Boolean) {
        layout.isEnabled = isEnable
        for (i in 0 until layout.childCount) {
            val child: View = layout.getChildAt(i)
            if (child is ViewGroup) {
                disableEnableViews(child, isEnable)
            } else {
                child.isEnabled = isEnable
            }
        }
    }
}
