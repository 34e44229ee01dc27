package com.dormevo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormevo.databinding.DialogForcedLogoutBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.SharePrefUtils

/**
 * The notice HomeActivity shows on start while the forced-logout flag is set: SettingFragment sets
 * it once the account is deleted, and the logout that follows keeps it. Next clears the flag, so
 * the notice is shown once.
 */
class DialogForcedLogoutFragment : FullScreenDialogFragment() {

    companion object {
        fun newInstance(): DialogForcedLogoutFragment {
            return DialogForcedLogoutFragment()
        }
    }

    private lateinit var binding: DialogForcedLogoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogForcedLogoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun handleEvent() {
        super.handleEvent()
        binding.tvNext.safeClick {
            SharePrefUtils(requireContext()).setIsForcedLogout(false)
            dismiss()
        }
    }
}
