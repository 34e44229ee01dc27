/*
 * Final screen of the email-change flow. Done finishes the host activity with RESULT_OK, but only
 * when the host is UpdateEmailActivity.
 */
package com.dormevo.ui.updateemail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentUpdateEmailSuccessBinding
import com.dormevo.extension.safeClick

class UpdateEmailSuccessFragment: BaseFragment<FragmentUpdateEmailSuccessBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentUpdateEmailSuccessBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.btnDone).safeClick { onBtnDoneClick() }
    }

    fun onBtnDoneClick() {
        // With any other host, Done does nothing, and no result is set.
        if (requireActivity() is UpdateEmailActivity) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
