package com.dormevo.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.dormevo.extension.hideSoftKeyBoard

object KeyboardUtil {

    /**
     * Hides the keyboard of the activity's focused view (or its window when nothing has focus).
     */
    fun hideKeyboard(activity: Activity) {
        (activity.currentFocus ?: activity.window.decorView).hideSoftKeyBoard()
    }

    fun showSoftKeyboard(context: Context, view: View) {
        view.requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
