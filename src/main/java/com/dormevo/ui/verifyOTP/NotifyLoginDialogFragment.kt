/*
 * Shows a full-screen dialog from a fixed layout whose tvLogin text, when tapped, dismisses the
 * dialog and then calls the LoginClick callback that newInstance stored.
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

class NotifyLoginDialogFragment : FullScreenDialogFragment() {
    /**
     * Set only through newInstance, so it stays null when the fragment is created any other way;
     * the click then only dismisses.
     */
    private var listener: LoginClick? = null

    companion object {
        fun newInstance(listener: LoginClick): NotifyLoginDialogFragment {
            val fragment = NotifyLoginDialogFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_verify_already_create_account, container, false)
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<TextView>(R.id.tvLogin).safeClick {
           dismiss()
            // Runs after dismiss(), so the callback starts its work with this dialog already
            // closing.
            listener?.onClick()
        }
    }

    interface LoginClick {
        fun onClick()
    }
}
