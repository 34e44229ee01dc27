/*
 * Shows a failed voucher redemption with a message naming the voucher, part of it in bold, and a
 * button back to the rewards. The voucher name is read from the arguments inside initView, just
 * before it is used, rather than in onCreate.
 */
package com.dormevo.ui.voucher.redeem.redeemunsucessful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentRedeemUnsuccessfulBinding
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.view.OnSafeClickListener

class RedeemUnSuccessFragment : BaseFragment<FragmentRedeemUnsuccessfulBinding>() {

    private lateinit var voucherName: String

    companion object {
        fun newInstance(voucherName: String) =
                RedeemUnSuccessFragment().apply {
                    arguments = Bundle().apply {
                        putString("VOUCHER_NAME_EXTRA", voucherName)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRedeemUnsuccessfulBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {

        arguments?.let {
            // A missing or null value becomes the literal text "null" through toString, so the
            // field is still set; with no arguments at all the field stays uninitialised and the
            // next read throws.
            voucherName = it.getString("VOUCHER_NAME_EXTRA").toString()
        }

        val boldFont = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold)
        binding.tvVoucherError.text = getString(R.string.voucher_error, voucherName)
        // Same two-step set as the plain message: the TextView goes to setFontFamily with the
        // bold-phrase string, and its result replaces the text.
        binding.tvVoucherError.text = TextLinkUtil.setFontFamily(
                binding.tvVoucherError,
                getString(R.string.voucher_error_bold, voucherName),
                boldFont)
    }

    override fun initListener() {
        binding.buttonBackToRewards.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Only a RedeemActivity host is sent back, through its own back handling; under
                // any other activity the click does nothing.
                if (requireActivity() is RedeemActivity) {
                    (requireActivity() as RedeemActivity).onBackPressed()
                }
            }
        })
    }
}
