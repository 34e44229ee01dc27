/*
 * Collects a new mobile number, checks it locally, and asks the backend through the presenter to
 * send an OTP before navigating on. A tap on `btnNext` runs `doValidate`. That calls
 * `onValidatePhoneNumber`, which sets `mIsPhoneNumber` and `mPhoneNumberError`. Next
 * `doDisplayError` renders that state and, for a valid number, `doRequestOTP` calls the presenter.
 * The presenter answers through `onRequestPinSuccess` or `onRequestPinError`. The number and code
 * captured at validation time are what the success callback forwards to the host activity.
 */
package com.dormevo.ui.updatephonenumber.inputnewphone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest
import com.dormevo.data.source.remote.api.response.VerifyPinResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentUpdatePhoneNumberBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.updatephonenumber.UpdatePhoneNumberActivity
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.ValidationUtil
import com.dormevo.widgets.CountryCodePicker.ToppenCountryCodePicker

open class UpdatePhoneNumberFragment : BaseFragment<FragmentUpdatePhoneNumberBinding>(),
        UpdatePhoneNumberContract.View {

    private lateinit var mPresenter: UpdatePhoneNumberPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = FragmentUpdatePhoneNumberBinding.inflate(inflater, container, false)
        binding = contentBinding
        return binding.root
    }

    override fun initView() {
        super.initView()
        afterViews()
    }

    override fun initListener() {
        super.initListener()
        val btnNext = requireView().findViewById<Button>(R.id.btnNext)
        btnNext.safeClick({
            doValidate()
        })
    }

    /**
     * Builds the presenter with its repository chain and registers this fragment as the view
     * receiving the OTP callbacks. The presenter must exist before `doRequestOTP` runs.
     */
    fun afterViews() {
        mPresenter = UpdatePhoneNumberPresenter(ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(
                ShoptimaShopperServiceClient.getInstance()
        )))
        mPresenter.setView(this)
    }

    /**
     * Start Region local Validation
     */
    var mPhoneNumberError: String? = null
    /**
     * Set only when validation passes, then read again in `onRequestPinSuccess`. Edits made while
     * the request is pending therefore do not change the number that is forwarded.
     */
    var phoneNumber: String = ""
    var mobileCode: Int = 0
    var mIsPhoneNumber: Boolean = false

    /**
     * `doDisplayError` runs in both branches. On a valid number it hides the error and restores
     * the normal colour and underline.
     */
    private fun doValidate() {
        onValidatePhoneNumber()
        if (mIsPhoneNumber) {
            phoneNumber = requireView().findViewById<AppCompatEditText>(R.id.edPhoneNumber).text.toString()
            mobileCode = requireView().findViewById<ToppenCountryCodePicker>(R.id.ccp).selectedCountryCodeAsInt
            doDisplayError()
            doRequestOTP()
        } else {
            doDisplayError()
        }
    }

    private fun doRequestOTP() {
        // When offline, no request is made. The no-internet dialog appears only if the host is a
        // `BaseActivity`.
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            // This loading dialog is dismissed in both presenter callbacks.
            showLoadingNewDialog()
            mPresenter.doRequestVerifyOTP(
                    RequestOTPVerificationRequest(mobileCode.toString(), phoneNumber)
            )
        } else {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).showNoInternetDialog()
            }
        }
    }

    /**
     * Navigation happens only when the host is `UpdatePhoneNumberActivity`. Under any other host a
     * successful OTP request leads nowhere.
     */
    private fun requestOTPDestination(phoneNumber: String, countryCode: Int) {
        if (requireActivity() is UpdatePhoneNumberActivity) {
            (requireActivity() as UpdatePhoneNumberActivity).goToVerifyOTP(phoneNumber, countryCode)
        }
    }

    /**
     * On success `mPhoneNumberError` keeps its old text, but the view holding it is hidden, so
     * nothing stale is shown.
     */
    private fun doDisplayError() {
        requireView().findViewById<TextView>(R.id.tvPhoneError).text = mPhoneNumberError
        requireView().findViewById<TextView>(R.id.tvPhoneError).visibility = if (mIsPhoneNumber) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvMobileNumber).setTextColor(if (mIsPhoneNumber) ContextCompat.getColor(requireActivity(), R.color.textColor_VoucherTitle) else ContextCompat.getColor(requireActivity(), R.color.toppen_red))
        requireView().findViewById<AppCompatEditText>(R.id.edPhoneNumber).background = if (mIsPhoneNumber) ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line) else ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
    }


    /**
     * The empty check comes before the format check. Empty input reports the required-field
     * message, and non-empty input that fails `ValidationUtil.isPhoneNumber` reports the format
     * message. The success branch leaves `mPhoneNumberError` untouched.
     */
    private fun onValidatePhoneNumber() {
        val value = requireView().findViewById<AppCompatEditText>(R.id.edPhoneNumber).text.toString()
        if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edPhoneNumber).text)) {
            mPhoneNumberError = getString(R.string.tv_signup_require_field)
            mIsPhoneNumber = false
        } else if (!ValidationUtil.isPhoneNumber(value)) {
            mPhoneNumberError = getString(R.string.login_tv_error_phone_number_format)
            mIsPhoneNumber = false
        } else {
            mIsPhoneNumber = true
        }
    }

    override fun onRequestPinSuccess(pinResponse: VerifyPinResponse) {
        dismissLoadingNewDialog()
        requestOTPDestination(phoneNumber, mobileCode)

    }

    /**
     * An empty message still dismisses the loading dialog but shows no error dialog.
     */
    override fun onRequestPinError(message: String) {
        dismissLoadingNewDialog()
        if (message.isNotEmpty()) {
            showErrorMessageDialog(message, "", false, "")
        }
    }

    override fun onDestroy() {
        // The presenter only exists once the view has been set up
        if (::mPresenter.isInitialized) {
            mPresenter.onStop()
        }
        super.onDestroy()
    }

}
