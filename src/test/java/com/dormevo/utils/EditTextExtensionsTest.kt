/*
 * Checks the EditText extensions on a bare EditText: the text-change listeners, password masking
 * and the copy block.
 */
package com.dormevo.utils

import android.app.Application
import android.text.InputType
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

// These views need nothing of the app's start, so the plain Application runs them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTextExtensionsTest {

    /**
     * A fresh EditText for each test, since JUnit creates a new instance for every test method.
     */
    private val editText = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun textListenersGetTheWholeNewText() {
        val changed = mutableListOf<String>()
        val afterChange = mutableListOf<String>()
        editText.onTextChanged { changed.add(it.toString()) }
        editText.afterTextChanged { afterChange.add(it.toString()) }

        editText.setText("12")
        editText.append("3")

        // setText then append gives two callbacks, each with the whole text: "12" and then "123",
        // not the appended "3".
        assertEquals(listOf("12", "123"), changed)
        assertEquals(listOf("12", "123"), afterChange)
    }

    @Test
    fun passwordFieldIsMaskedAndOffersNoCopy() {
        editText.enableInputHiddenPassword()
        editText.disableCopy()

        assertEquals(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            editText.inputType
        )
        assertFalse(editText.isLongClickable)
        // The action-mode callback returns false, so the selection menu with copy never starts.
        assertFalse(editText.customSelectionActionModeCallback.onCreateActionMode(null, null))
    }
}
