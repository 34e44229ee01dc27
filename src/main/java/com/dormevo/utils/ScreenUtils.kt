/*
 * Reads display measurements for a Context: screen size in pixels, status bar height, scaled
 * density, and conversions between pixels and density-independent units based on densityDpi over
 * 160. Width and height both come from getScreenSize, whose ScreenSize holder stays 0 by 0 when
 * measurement fails.
 */
package com.dormevo.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.WindowManager

import java.lang.reflect.InvocationTargetException

import kotlin.jvm.JvmStatic

class ScreenUtils {
    companion object {
        private val TAG: String? = ScreenUtils::class.java.simpleName
        fun getHeightScreen(context: Context): Int {
            val screenSize = getScreenSize(context)
            return screenSize.height
        }

        @JvmStatic
        fun getWidthScreen(context: Context): Int {
            val screenSize = getScreenSize(context)
            return screenSize.width
        }

        /**
         * Divides by densityDpi/160. At 480 dpi the factor is 3, so 300 px gives 100 dp.
         */
        fun convertPixelsToDpi(context: Context, pixels: Int): Float {
            val dpi = context.resources.displayMetrics.densityDpi
            return pixels / (dpi / 160.0f)
        }

        fun convertDpiToPixel(context: Context, dp: Float): Float {
            val dpi = context.resources.displayMetrics.densityDpi
            return dp * (dpi.toFloat() / 160)
        }

        /**
         * Returns 0 for a null context. The product is truncated, so 10 dp at 420 dpi gives 26.25
         * and returns 26.
         */
        @JvmStatic
        fun convertDpiToPixelInt(context: Context?, dp: Int): Int {
            if (context == null)
                return 0
            val dpi = context.resources.displayMetrics.densityDpi
            return (dp * (dpi / 160f)).toInt()
        }

        /**
         * scaledDensity also reflects the user's font size setting, so it can differ from plain
         * density.
         */
        fun getScaleDensityScreen(context: Context): Float {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.scaledDensity
        }

        /**
         * On API 17 and up, getRealMetrics includes system bars such as the navigation bar. Older
         * levels call getRawWidth and getRawHeight by reflection, and any caught exception leaves
         * the 0 by 0 default.
         */
        fun getScreenSize(context: Context): ScreenSize {
            var screenSize = ScreenSize()
            val w = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = w.defaultDisplay
            if (Build.VERSION.SDK_INT >= 17) { //new pleasant way to get real metrics
                val realMetrics = DisplayMetrics()
                d.getRealMetrics(realMetrics)
                screenSize = ScreenSize(realMetrics.widthPixels, realMetrics.heightPixels)
            } else { //reflection for older API levels
                try {
                    val mGetRawH = Display::class.java.getMethod("getRawHeight")
                    val mGetRawW = Display::class.java.getMethod("getRawWidth")
                    screenSize = ScreenSize(mGetRawW.invoke(d) as Int, mGetRawH.invoke(d) as Int)
                } catch (e: IllegalAccessException) {
                    Log.e(TAG, "error: ", e)
                } catch (e: IllegalArgumentException) {
                    Log.e(TAG, "error: ", e)
                } catch (e: InvocationTargetException) {
                    Log.e(TAG, "error: ", e)
                } catch (e: NoSuchMethodException) {
                    Log.e(TAG, "NoSuchMethodException error: ", e)
                }
            }
            return screenSize
        }

        /**
         * Calculate size status_bar
         */
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // Looks up the platform's own status_bar_height dimension by name. An identifier of 0
            // means it was not found, and the height stays 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId != 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        /**
         * class define screen
         */
        class ScreenSize(val width: Int = 0, val height: Int = 0)
    }
}
