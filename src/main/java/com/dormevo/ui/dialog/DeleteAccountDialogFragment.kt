package com.dormevo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dormevo.databinding.DialogDeleteAccountBinding
import com.dormevo.extension.safeClick

/**
 * Asks the user to confirm deleting the account. The action button closes the dialog and then
 * tells the listener to delete; back or a tap outside closes it with nothing deleted.
 */
class DeleteAccountDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance and not kept in arguments, so a recreated dialog has none.
     */
    private var listener: DeleteAccountListener? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: DeleteAccountListener): DeleteAccountDialogFragment {
            val dialog = DeleteAccountDialogFragment()
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDeleteAccountBinding.inflate(inflater, container, false)
        binding.btnActionDeleteAccount.safeClick {
            dismiss()
            listener?.delete()
        }
        return binding.root
    }

    interface DeleteAccountListener {
        fun delete()
    }
}
