/*
 * Shows a dialog confirming a password update; tapping Next closes it and then calls the
 * UpdatePassWordSuccess callback handed to newInstance.
 */
package com.dormevo.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dormevo.R

class ChangePasswordSuccessDialog : DialogFragment() {

    /**
     * This is set only by newInstance and is not stored in arguments. While it is unset, Next
     * only closes the dialog.
     */
    private lateinit var listener: UpdatePassWordSuccess

    companion object {
        @JvmStatic
        fun newInstance(listener: UpdatePassWordSuccess): ChangePasswordSuccessDialog {
            val dialog = ChangePasswordSuccessDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_change_password_success, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvNext).setOnClickListener {
            dismiss()
            // The check avoids an UninitializedPropertyAccessException when the fragment is
            // recreated by the system through its no-argument constructor, which leaves the
            // listener unset.
            if (::listener.isInitialized) listener.updateSuccess()
        }
    }

    interface UpdatePassWordSuccess {
        fun updateSuccess()
    }
}
