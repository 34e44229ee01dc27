package com.dormevo.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.dormevo.databinding.DatePickerDialogBinding
import com.dormevo.extension.safeClick
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import java.util.Date

/**
 * A date wheel under a title row. Tapping the row's text hands the picker and its date (midnight,
 * local time; today until the wheels move) to onDateSelected, then closes the dialog.
 */
class DialogDatePicker(
    context: Context,
    private val onDateSelected: (SingleDateAndTimePicker, Date) -> Unit
) : Dialog(context) {

    private val binding = DatePickerDialogBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.text.safeClick {
            onDateSelected(binding.picker, binding.picker.date)
            dismiss()
        }
    }
}
