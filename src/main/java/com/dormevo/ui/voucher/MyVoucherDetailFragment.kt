/*
 * Shows one voucher passed in through the fragment arguments as a Parcelable, which `newInstance`
 * stores and `initView` reads back before any view is filled. The view is built from that voucher:
 * an image loaded with Glide, a title and a description that are hidden when empty, and a terms
 * text split at ':' into a heading and a body. It also shows formatted expiry and redeem dates, a
 * barcode drawn from the voucher number, the redeeming store and a status label. When the argument
 * is absent, the voucher stays null and every view keeps its layout defaults.
 */
package com.dormevo.ui.voucher

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.Voucher
import com.dormevo.databinding.FragmentDetailVoucherBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.TimeUtil
import com.dormevo.utils.extensions.findStringPostionFirstToPositonCharater
import com.dormevo.utils.extensions.findStringPositionCharacterToPositionEnd
import com.dormevo.utils.extensions.insertCharacterInString
import com.dormevo.utils.generatebarcode.BarCode
import kotlinx.android.synthetic.main.fragment_detail_voucher.view.*

class MyVoucherDetailFragment : BaseFragment<FragmentDetailVoucherBinding>() {
    // Stays null until `initView` reads the arguments, and `showDetailVoucher` does nothing while
    // it is null.
    private var voucher: Voucher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Must run before `showDetailVoucher`, which reads only this field.
        arguments?.let {
            voucher = it.getParcelable(VOUCHER_EXTRA)
        }
        initHeader()
        showDetailVoucher()
    }

    private fun initHeader() {
        requireActivity().let {
            // The header is adjusted only when the host is `HomeActivity`; any other host is left
            // unchanged.
            if (it is HomeActivity) {
                it.setHeaderFollowFragment()
            }
        }
    }

    private fun showDetailVoucher() {
        voucher?.let { voucher ->
            Glide.with(requireActivity()).load(voucher.image).placeholder(R.drawable.ic_new_rewards)
                .centerInside().into(requireView().imgMyVoucherDetail)

            // A null or empty title hides the view, and the text falls back to "" so no layout
            // placeholder shows.
            requireView().tvMyVoucherHeadline.handleGoneVisibility(!TextUtils.isEmpty(voucher.voucherTitle))
            requireView().tvMyVoucherHeadline.text = voucher.voucherTitle ?: ""

            requireView().tvMyVoucherDescription.handleGoneVisibility(!TextUtils.isEmpty(voucher.voucherDescription))
            requireView().tvMyVoucherDescription.text = voucher.voucherDescription ?: ""

            // Both views take the terms through extension functions keyed on ':', and the content
            // view's part also passes through `insertCharacterInString`. When terms is null, both
            // views get null text.
            requireView().tvMyTermCondition.text = voucher.terms?.findStringPostionFirstToPositonCharater(":")
            requireView().tvMyTermAndConditionContent.text = voucher.terms?.findStringPositionCharacterToPositionEnd(":")?.insertCharacterInString()

            // A null or empty expiry date is not formatted, so the layout's own text remains.
            if (!TextUtils.isEmpty(voucher.voucherExpiryDate)) {
                requireView().tvMyVoucherDateTime.text = TimeUtil.formatTimeApiEnglish(voucher.voucherExpiryDate)
            }
            // The barcode image is set only when a voucher number exists.
            voucher.voucherNumber?.let {
                requireView().tvMyBarCodeMyVoucher.setImageBitmap(BarCode.getToImageEncode(it))
            }
            requireView().tvMyVoucherNumberCode.text = voucher.voucherNumber ?: ""

            if (!TextUtils.isEmpty(voucher.voucherRedeemDate)) {
                requireView().tvHistoryStatusDate.text = TimeUtil.formatTimeApiEnglish(voucher.voucherRedeemDate)
            }
            // The store line is hidden for a null or empty store, but its formatted text is still
            // set with "" in place of the store.
            requireView().tvNameStoreRedeem.handleGoneVisibility(!voucher.voucherRedeemAtStore.isNullOrEmpty())
            requireView().tvNameStoreRedeem.text =
                getString(R.string.store_redeemed_at, voucher.voucherRedeemAtStore ?: "")

            // The comparison is exact and case-sensitive: "used" or "burnt" shows `used_on`, and
            // any other non-empty status, such as "Used" or "expired", shows `status_expired`.
            if (!TextUtils.isEmpty(voucher.voucherStatus)) {
                val resId =
                    if (voucher.voucherStatus == USED || voucher.voucherStatus == BURNT) R.string.used_on else R.string.status_expired
                requireView().tvHistoryStatus.text = getString(resId)
            }
        }
    }

    companion object {
        private const val VOUCHER_EXTRA = "VOUCHER_EXTRA"
        private const val BURNT = "burnt"
        private const val USED = "used"

        /**
         * Use this to create the fragment, because the voucher reaches `initView` only through
         * these arguments.
         */
        fun newInstance(voucher: Voucher): MyVoucherDetailFragment {
            return MyVoucherDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(VOUCHER_EXTRA, voucher)
                }
            }
        }
    }
}
