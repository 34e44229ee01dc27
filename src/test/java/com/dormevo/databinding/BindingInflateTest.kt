/*
 * Inflates every generated binding class by reflection under the app theme. It collects each one
 * whose static inflate throws, along with its root cause, and fails once with the whole list.
 */
package com.dormevo.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.dormevo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Each generated binding finds every view it binds, by id and class, in the layout it inflates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesItsOwnLayout() {
        // Layouts resolve their theme attributes against AppTheme here rather than the bare
        // Application's default theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // This relative path resolves against the working directory, so the test must run from the
        // module root. Anywhere else list() returns null and the !! throws.
        val names = File("src/main/java/com/dormevo/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        // Keeps a wrong or empty listing from letting the check pass with nothing inflated.
        assertTrue(names.size > 100)
        val failures = names.mapNotNull { name ->
            try {
                Class.forName("com.dormevo.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e)}"
            }
        }
        // Comparing against an empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", failures.joinToString("\n"))
    }
}
