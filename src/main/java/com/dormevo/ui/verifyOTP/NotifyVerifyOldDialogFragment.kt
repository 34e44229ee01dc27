/*
 * Shows a full-screen informational dialog from a fixed layout; its only action, tapping tvOke,
 * dismisses it, and nothing is reported back to whoever opened it.
 */
package com.dormevo.ui.verifyOTP

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dormevo.R
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.FullScreenDialogFragment

class NotifyVerifyOldDialogFragment : FullScreenDialogFragment() {

    companion object {
        fun newInstance(): NotifyVerifyOldDialogFragment {
            return NotifyVerifyOldDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_verify_old_fragment, container, false)
    }

    override fun initView() {
        super.initView()
        // requireView() throws unless onCreateView has already returned a view, so this lookup
        // depends on initView running after it.
        requireView().findViewById<TextView>(R.id.tvOke).safeClick {
            dismiss()
        }
    }
}
