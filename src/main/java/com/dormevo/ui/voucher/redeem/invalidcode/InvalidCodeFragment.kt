/*
 * Shows the invalid-code screen inside RedeemActivity, with part of the description set in a bold
 * font and two actions that lead back into the flow. getInstance stores the voucher id in the
 * arguments, and onViewCreated copies it into voucherId before calling super. initView styles the
 * description, and initListener wires the "enter code instead" link and the "scan again" button.
 * Both actions do something only when the hosting activity is a RedeemActivity.
 */
package com.dormevo.ui.voucher.redeem.invalidcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentCodeInvalidBinding
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.view.OnSafeClickListener

class InvalidCodeFragment : BaseFragment<FragmentCodeInvalidBinding>() {
    private var voucherId: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCodeInvalidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is read before super.onViewCreated, so voucherId is already set when the base
        // implementation runs.
        arguments?.getString("VOUCHER_ID_EXTRA")?.let {
            voucherId = it
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        val ikanoSansBold = ResourcesCompat.getFont(
            requireContext(), R.font.ikano_sans_bold
        )
        requireView().findViewById<TextView>(R.id.tvScanErrorDesc).apply {
            // setFontFamily gets this same TextView, the bold string resource and the bold font,
            // and its result replaces the text.
            text = TextLinkUtil.setFontFamily(
                requireView().findViewById<TextView>(R.id.tvScanErrorDesc),
                getString(R.string.scan_error_desc_bold),
                ikanoSansBold
            )
        }
    }

    override fun initListener() {
        super.initListener()
        // The full link text, from 0 to its length, becomes clickable in the light font. A click
        // puts the redeem form back into the activity's content frame through startRedeemVoucher.
        TextLinkUtil.enableTextClick(ResourcesCompat.getFont(
            requireContext(),
            R.font.ikano_sans_light
        ),
            requireView().findViewById(R.id.tvEnterCodeInstead),
            {
                if (requireActivity() is RedeemActivity) {
                    (requireActivity() as RedeemActivity).startRedeemVoucher()
                }
            },
            requireView().findViewById<TextView>(R.id.tvEnterCodeInstead).text.toString(),
            0,
            requireView().findViewById<TextView>(R.id.tvEnterCodeInstead).text.length,
            false)

        requireView().findViewById<Button>(R.id.btnScanAgain).setOnClickListener(object :
            OnSafeClickListener() {
            // "Scan again" reopens the scanner, and startScanner also finishes the hosting
            // activity.
            override fun onSafeClick(v: View?) {
                if (requireActivity() is RedeemActivity) {
                    (requireActivity() as RedeemActivity).startScanner()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(voucherId:String?): InvalidCodeFragment {
            return InvalidCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("VOUCHER_ID_EXTRA",voucherId)
                }
            }
        }
    }
}
