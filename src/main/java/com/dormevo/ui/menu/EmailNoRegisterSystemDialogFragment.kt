/*
 * Shows a full-screen dialog saying an email is not registered, whose single Try Again button just
 * dismisses it.
 */
package com.dormevo.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormevo.R
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.FullScreenDialogFragment

class EmailNoRegisterSystemDialogFragment : FullScreenDialogFragment() {

    companion object {
        fun newInstance(): EmailNoRegisterSystemDialogFragment {
            return EmailNoRegisterSystemDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_email_not_register, container, false)
    }

    /**
     * requireView throws until the fragment has a view, so initView must be invoked after
     * onCreateView has returned one.
     */
    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(R.id.tvTryAgain).safeClick {
            dismiss()
        }
    }
}
