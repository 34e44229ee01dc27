package com.dormevo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dormevo.databinding.DialogDeleteSuccessAccountBinding
import com.dormevo.extension.safeClick

/**
 * Tells the user that a request went through, with the given message as its title. Next closes
 * the dialog and then tells the listener. Serves the account deletion and the profile edit alike.
 */
class DialogSuccessFullFragment : DialogFragment() {

    /**
     * Both are set only by newInstance and not kept in arguments.
     */
    private var message: String = ""
    private var listener: SuccessListener? = null

    companion object {
        @JvmStatic
        fun newInstance(message: String, listener: SuccessListener): DialogSuccessFullFragment {
            val dialog = DialogSuccessFullFragment()
            dialog.message = message
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDeleteSuccessAccountBinding.inflate(inflater, container, false)
        binding.tvTitleRequestSubmited.text = message
        binding.tvNext.safeClick {
            dismiss()
            listener?.success()
        }
        return binding.root
    }

    interface SuccessListener {
        fun success()
    }
}
