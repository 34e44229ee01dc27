/*
 * Shows a generic error screen whose only action, the back button, closes the hosting activity.
 * onCreateView inflates the layout and stores the binding in the base class, and onViewCreated
 * then wires the button, so the listener relies on that binding already being set.
 */
package com.dormevo.ui.voucher.redeem.redeemerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dormevo.BaseFragment
import com.dormevo.databinding.FragmentGenericErrorBinding
import com.dormevo.utils.view.OnSafeClickListener

class GenericErrorFragment : BaseFragment<FragmentGenericErrorBinding>() {

    companion object {

        @JvmStatic
        fun getInstance() = GenericErrorFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGenericErrorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleEvent()
    }

    private fun handleEvent() {
        binding.buttonBack.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Finishes the whole host activity rather than only removing this fragment.
                requireActivity().finish()
            }
        })
    }
}
