/*
 * Checks two View extensions on a bare View. safeClick's interval is counted from the last click
 * it let through. setMargins takes top, end, bottom and start in that order, and a null side keeps
 * its existing margin.
 */
package com.dormevo.extension

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// These views need nothing of the app's start, so the plain Application runs them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewExtensionTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own fresh
     * view.
     */
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun safeClickDropsClicksWithinTheIntervalOfTheLastOnePassedOn() {
        var clicks = 0
        view.safeClick({ clicks++ }, 500)

        view.performClick()
        // Both clicks happen at the same clock instant, so the first passes and the second is
        // dropped.
        view.performClick()
        assertEquals(1, clicks)

        // The paused main looper's clock moves 300 ms, which is still inside the 500 ms interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        view.performClick()
        assertEquals(1, clicks)

        // 500 ms after the first click; the dropped one at 300 ms did not restart the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun setMarginsTakesTopEndBottomStartAndKeepsTheSidesLeftNull() {
        view.layoutParams = FrameLayout.LayoutParams(10, 10).apply { setMargins(1, 2, 3, 4) }

        // 20 becomes marginEnd and 40 becomes marginStart. The null top and bottom keep the 2 and
        // 4 set above.
        view.setMargins(null, 20, null, 40)

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(2, params.topMargin)
        assertEquals(20, params.marginEnd)
        assertEquals(4, params.bottomMargin)
        assertEquals(40, params.marginStart)
    }
}
