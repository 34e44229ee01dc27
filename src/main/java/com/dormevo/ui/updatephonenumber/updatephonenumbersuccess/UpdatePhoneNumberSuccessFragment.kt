/*
 * Shows the last screen of the phone-number change flow and, when the done button is tapped,
 * finishes the hosting activity.
 */
package com.dormevo.ui.updatephonenumber.updatephonenumbersuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentUpdatePhoneNumberSuccessBinding
import com.dormevo.extension.safeClick

class UpdatePhoneNumberSuccessFragment : BaseFragment<FragmentUpdatePhoneNumberSuccessBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentUpdatePhoneNumberSuccessBinding.inflate(inflater, container, false)
        binding = view

        return binding.root
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.btnDone).safeClick {
            // Finishing the activity closes the whole flow, so the user does not step back through
            // the earlier OTP and entry screens.
            requireActivity().finish()
        }
    }

}
