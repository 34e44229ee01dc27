package com.dormevo.extension

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shown when show is true, otherwise gone, so it takes no space.
 */
fun View.handleGoneVisibility(show: Boolean) {
    if (show) visible() else gone()
}

@JvmName("handleGoneVisibilityOf")
fun handleGoneVisibility(view: View, show: Boolean) {
    view.handleGoneVisibility(show)
}

/**
 * Shown when show is true, otherwise invisible, so it keeps its space.
 */
fun View.handleVisibility(show: Boolean) {
    if (show) visible() else invisible()
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.hideSoftKeyBoard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Passes a click on only when interval ms have gone by since the last click passed on; clicks in
 * between are dropped and do not move the window.
 */
fun View.safeClick(listener: View.OnClickListener, interval: Long) {
    var lastClickTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        val last = lastClickTime
        if (last != null && now - last < interval) {
            return@setOnClickListener
        }
        lastClickTime = now
        listener.onClick(view)
    }
}

/**
 * safeClick with a 500 ms interval. Its own overload rather than a default, so that a trailing
 * lambda (safeClick { ... }) is the listener.
 */
fun View.safeClick(listener: View.OnClickListener) {
    safeClick(listener, DEFAULT_CLICK_INTERVAL)
}

private const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * Margins in px in the order top, end, bottom, start; null keeps that side's margin. Views whose
 * layout params carry no margins are left as they are.
 */
fun View.setMargins(top: Int? = null, end: Int? = null, bottom: Int? = null, start: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    start?.let { params.marginStart = it }
    layoutParams = params
}
