/*
 * Shows a successful voucher redemption: the voucher and store names with a bold part, a barcode
 * drawn from the voucher number, the number as text, and the current device time. newInstance
 * packs the three strings into arguments, onCreate unpacks them into the lateinit fields, and
 * initView reads those fields, so the arguments must be in place before onCreate. The home button
 * clears the task's activities and opens the home screen.
 */
package com.dormevo.ui.voucher.redeem.redeemsuccessful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentSuccessFullBinding
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.NavigatorUtils
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.generatebarcode.BarCode
import com.dormevo.utils.view.OnSafeClickListener

import java.util.Calendar
import java.util.Locale

class RedeemSuccessFulFragment : BaseFragment<FragmentSuccessFullBinding>() {

    lateinit var voucherName: String
    lateinit var voucherNameStoreRedeemed: String
    lateinit var voucherNo: String

    companion object {

        private const val VOUCHER_NAME_STORE_REDEEMED = "VOUCHER_NAME_STORE_REDEEMED"
        private const val VOUCHER_NO_EXTRA = "VOUCHER_NO_EXTRA"

        /**
         * The keys written here are the same strings onCreate reads, some as literals and some
         * through the constants, so a key renamed in only one place would leave its field empty.
         */
        fun newInstance(voucherName: String, voucherNameStore: String, voucherNo: String) =
                RedeemSuccessFulFragment().apply {
                    arguments = Bundle().apply {
                        putString("VOUCHER_NAME_EXTRA", voucherName)
                        putString("VOUCHER_NAME_STORE_REDEEMED", voucherNameStore)
                        putString("VOUCHER_NO_EXTRA", voucherNo)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the three fields stay uninitialised, and the first read in initView
        // throws; a missing key instead gives an empty string.
        arguments?.let {
            voucherName = it.getString("VOUCHER_NAME_EXTRA", "")
            voucherNameStoreRedeemed = it.getString(VOUCHER_NAME_STORE_REDEEMED, "")
            voucherNo = it.getString(VOUCHER_NO_EXTRA, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSuccessFullBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {

        val boldFont = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold)
        this.requireView().findViewById<TextView>(R.id.tvSuccessReedemed).text = getString(R.string.successfully_redeemed_voucher, voucherName, voucherNameStoreRedeemed)
        // The TextView, already holding the full sentence, is passed to setFontFamily with the
        // bold-phrase string, and the text it returns replaces the plain one.
        this.requireView().findViewById<TextView>(R.id.tvSuccessReedemed).text = TextLinkUtil.setFontFamily(
            this.requireView().findViewById<TextView>(R.id.tvSuccessReedemed),
            getString(R.string.voucher_successful_bold, voucherName, voucherNameStoreRedeemed),
            boldFont)

        this.requireView().findViewById<ImageView>(R.id.tv_barCode).setImageBitmap(BarCode.getToImageEncode(voucherNo))
        this.requireView().findViewById<TextView>(R.id.tv_barCode_number).text = voucherNo

        // Uses the device clock at the moment the view is built, not a time taken from the
        // redemption itself; hh gives 12-hour hours, so 14:07 shows as 02:07 followed by the
        // locale's PM marker.
        this.requireView().findViewById<TextView>(R.id.tv_timestamp).text = getString(
            R.string.date_redeemed,
                    DateTimeUtils.getDateTimeWithLocaleFormatted(Calendar.getInstance().timeInMillis,
                            "dd/MM/yyyy, hh:mma", Locale("en", "MY")))

    }

    override fun initListener() {
        super.initListener()

        binding.buttonBackToHome.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View?) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the redeem screens are not kept behind the new home screen.
                requireActivity().finishAffinity()
                NavigatorUtils.startActivity(requireContext(), HomeActivity.newInstance(requireContext()))
            }
        })
    }
}
