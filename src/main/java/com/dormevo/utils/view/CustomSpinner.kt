package com.dormevo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Spinner

class CustomSpinner(context: Context, attrs: AttributeSet) : Spinner(context, attrs) {

    override fun setSelection(position: Int) {
        // This must be read before super.setSelection changes selectedItemPosition.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            onItemSelectedListener?.onItemSelected(this, selectedView, position, 0)
        }
    }

}
