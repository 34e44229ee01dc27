/*
 * Extension functions on EditText: two wrap TextWatcher so a caller passes one lambda for the
 * single phase it cares about, and two change how the field treats its text.
 */
package com.dormevo.utils

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Every call adds another watcher and none is removed, so calling twice on one field runs both
 * lambdas on each change.
 */
fun EditText.afterTextChanged(afterTextChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable)
        }
    })
}

fun EditText.onTextChanged(onTextChanged: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The lambda receives the whole new text; start, before and count are dropped, so it
            // cannot tell what changed.
            onTextChanged.invoke(s)
        }

        override fun afterTextChanged(editable: Editable?) {}
    })
}

/**
 * No long press and no selection menu, so the text cannot be selected to copy or cut.
 */
fun EditText.disableCopy() {
    isLongClickable = false
    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false stops the selection action mode from starting at all.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}

/**
 * A text password field: the keyboard offers no suggestions and the text is masked.
 */
fun EditText.enableInputHiddenPassword() {
    // Assigning inputType replaces any flags set before, so an earlier multi-line or other flag on
    // the field is lost.
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}
