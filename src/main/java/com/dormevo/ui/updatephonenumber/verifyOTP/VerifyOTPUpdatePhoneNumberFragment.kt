/*
 * Checks the one-time code sent to a new phone number and then saves the changed user. newInstance
 * puts a User into the arguments. initView calls afterViews, which reads that User back, builds
 * the presenter over the remote repository and, when the network is up, starts the expiry
 * countdown. When the PinView holds six characters, onPinViewFillIn sends updateUser. On success
 * the user JSON is cached and UpdatePhoneNumberActivity moves to the success screen. The resend
 * button locks itself for 20 seconds and asks for a new code. The presenter is bound in
 * afterViews, bound again in onResume if its view was cleared, and stopped in onDestroy; both
 * timers are cancelled in onDestroyView.
 */
package com.dormevo.ui.updatephonenumber.verifyOTP

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.chaos.view.PinView
import com.google.gson.Gson
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest
import com.dormevo.data.source.remote.api.request.UserSignUpRequest
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.response.VerifyPinResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentVerifyOtpBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.updatephonenumber.UpdatePhoneNumberActivity
import com.dormevo.utils.KeyboardUtil
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.TimeUtil
import java.util.Locale

/** param
 *
 * USER_DATA -> user's information
 */
class VerifyOTPUpdatePhoneNumberFragment : BaseFragment<FragmentVerifyOtpBinding>(),
    VerifyOTPUpdatePhoneNumberContract.View {

    /* Constants */
    companion object {

        /**
         * The user is stored as a parcelable under USER_DATA, and afterViews reads it back;
         * without it, user stays null and both pin entry and resend do nothing.
         */
        @JvmStatic
        fun newInstance(user: User) =
            VerifyOTPUpdatePhoneNumberFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER_DATA, user)
                }
            }

        private val TAG = VerifyOTPUpdatePhoneNumberFragment::class.java.simpleName

        private const val USER_DATA = "USER_DATA"

        //errorCode
        private const val EXPIRED_OTP = "mobileOtpExpired"
        /**
         * Both sides are uppercased before comparing, so these server codes match
         * case-insensitively.
         */
        private const val NOT_MATCHED_OTP = "mobileOtpNotMatched"
        private const val SHOPPER_EXIST = "shopperExist"
    }

    /**
     * Null when the arguments lack USER_DATA; every use goes through let, so a null user silently
     * skips the work.
     */
    private var user : User? = null

    /* Widgets */
    private var countDownTimer: CountDownTimer? = null
    /**
     * countDownTimer drives the 231-second expiry label and countDownResentOTP drives the
     * 20-second resend lockout; both are cancelled in onDestroyView.
     */
    private var countDownResentOTP: CountDownTimer? = null

    /* Variables */
    private lateinit var mSharePref: SharePref
    /**
     * Set in afterViews; onDestroy and onResume check isInitialized before touching it.
     */
    private lateinit var mPresenter: VerifyOTPUpdatePhoneNumberPresenter
    private var tf: Typeface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentVerifyOtpBinding.inflate(inflater, container, false)
        binding = view

        return binding.root
    }

    override fun initView() {
        super.initView()
        afterViews()
    }

    /**
     * setView runs before any request so that presenter callbacks reach this fragment; without
     * network, only the no-internet dialog is shown and no countdown starts.
     */
    fun afterViews() {
        user = arguments?.getParcelable(USER_DATA)

        mSharePref = SharePrefUtils(requireContext())
        val  shopperRepository: ShoptimaShopperRemoteDataSource = ShoptimaShopperRemoteDataSource(
            ShoptimaShopperServiceClient.getInstance())
        mPresenter = VerifyOTPUpdatePhoneNumberPresenter(ShoptimaShopperRepositoryImpl(shopperRepository))
        mPresenter.setView(this)
        tf = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_light)

        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            initAfterView()
        } else {
            if (this.requireActivity() is BaseActivity<*>) {
                (this.requireActivity() as BaseActivity<*>).showNoInternetDialog()
            }
        }
    }

    /**
     * Restarts the expiry countdown and note text before sending, so the label counts down from
     * the full time for the new code.
     */
    private fun doRequestOTP() {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            initAfterView()
            user?.let {
                val data = RequestOTPVerificationRequest(it.mobileCountryPrefix.toString(), it.mobile)
                mPresenter.doRequestVerifyOTP(data)
            }
        } else {
            if (this.requireActivity() is BaseActivity<*>) {
                (this.requireActivity() as BaseActivity<*>).showNoInternetDialog()
            }
        }
    }

    /**
     * Runs on first load and again on every resend.
     */
    private fun initAfterView() {
        initKeyboardView()
        initCountDownView()
        initNoteView()
    }

    /**
     * TextUtils.isEmpty also covers null, so a missing prefix or number fills its placeholder with
     * an empty string.
     */
    private fun initNoteView() {
        user?.let {
            requireView().findViewById<TextView>(R.id.tvPhoneNumberSent).text = getString(R.string.tv_verify_otp_please_enter_the_6_digit_number_sent,
            if(TextUtils.isEmpty(it.mobileCountryPrefix)) "" else it.mobileCountryPrefix,
                if (TextUtils.isEmpty(it.mobile)) "" else it.mobile)
        }
    }

    private fun initCountDownView() {
        // Cancelling first keeps a resend from leaving two timers writing the same label.
        countDownTimer?.cancel()
        // 231000 ms is 3 min 51 s, ticking every second; each tick passes the remaining
        // milliseconds to TimeUtil.milliSecondsToTimer for display.
        countDownTimer = object : CountDownTimer(231000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Ticks can arrive after the fragment is detached, so requireView is only reached
                // while it is added.
                if (isAdded) {
                    requireView().findViewById<TextView>(R.id.tvOTPExpireTimeCountDown).text = HtmlCompat.fromHtml(
                        getString(R.string.otp_will_expire_in_2_51,
                            "<b>" + TimeUtil.milliSecondsToTimer(millisUntilFinished)) + "</b>", 0)
                }
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.tvOTPExpireTimeCountDown).text = getText(R.string.otp_expired)
            }
        }.start()
    }

    private fun initKeyboardView() {
        requireView().findViewById<PinView>(R.id.pinView).setAnimationEnable(true)
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.imgBack).safeClick {
            imageBackClicked()
        }

        requireView().findViewById<Button>(R.id.btnResendOTP).safeClick {
            onBtnNextClick()
        }

        requireView().findViewById<PinView>(R.id.pinView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Fires on every edit, but onPinViewFillIn only acts when the length is exactly 6.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    onPinViewFillIn(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    fun onPinViewFillIn(text: CharSequence) {
        // Deleting the last digit and typing it again reaches six characters once more and submits
        // again.
        if (text.length == 6) {
            user?.let {
                // The request carries the user's fields plus the typed code and is sent with
                // "Bearer " prefixed to the stored access token.
                val requestSignUp = UserSignUpRequest(it)
                requestSignUp.mobileVerificationOTP = text.toString()
                mPresenter.updateUser("Bearer " + mSharePref.accessToken(), requestSignUp)
                KeyboardUtil.hideKeyboard(requireActivity())
            }
        }
    }

    fun imageBackClicked() {
        (requireActivity() as HomeActivity).onBackPressed()
    }

    /**
     * Shows the resend hint, locks the button, starts the 20-second lockout and then requests a
     * new code.
     */
    fun onBtnNextClick() {
        requireView().findViewById<TextView>(R.id.tvOTPResending).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btnResendOTP).isEnabled = false
        requireView().findViewById<Button>(R.id.btnResendOTP).isSelected = true
        // This runs only from the second resend on, since the lockout timer is null before that.
        // initCountDownView cancels before starting, so this restart plus the one in doRequestOTP
        // still leaves one expiry timer.
        countDownResentOTP?.let {
            it.cancel()
            initCountDownView()
        }
        countDownResentOTP = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded) {
                    // Clickable is cleared on the first tick; onFinish sets clickable and enabled
                    // back to true and selected to false.
                    if (requireView().findViewById<Button>(R.id.btnResendOTP).isClickable) {
                        requireView().findViewById<Button>(R.id.btnResendOTP).isClickable = false
                    }
                    requireView().findViewById<TextView>(R.id.tvOTPResending).text = HtmlCompat.fromHtml(
                        getString(R.string.otp_resend_again,
                            "<b>" + TimeUtil.milliSecondsToTimer(millisUntilFinished)) + "</b>", 0)
                }
            }

            override fun onFinish() {
                requireView().findViewById<TextView>(R.id.tvOTPResending).visibility = View.GONE
                requireView().findViewById<Button>(R.id.btnResendOTP).isClickable = true
                requireView().findViewById<Button>(R.id.btnResendOTP).isEnabled = true
                requireView().findViewById<Button>(R.id.btnResendOTP).isSelected = false
            }
        }.start()

        // The lockout is set up before the network check, so the button stays locked for 20
        // seconds even when the request is not sent.
        doRequestOTP()
    }

    /**
     * Success only hides the mismatch warning; the countdown keeps running.
     */
    override fun onRequestPinSuccess(pinResponse: VerifyPinResponse) {
        requireView().findViewById<TextView>(R.id.tvOTPWarning).visibility = View.GONE
    }

    /**
     * For example, "MOBILEOTPNOTMATCHED" matches NOT_MATCHED_OTP and shows the inline warning;
     * codes matching neither constant show the server message in a dialog.
     */
    override fun onRequestPinError(errorCode: String, message: String) {
        if (EXPIRED_OTP.uppercase(Locale.getDefault()).contentEquals(errorCode.uppercase(Locale.getDefault()))) {
            requireView().findViewById<TextView>(R.id.tvOTPExpireTimeCountDown).text = getText(R.string.otp_expired)
        } else if (NOT_MATCHED_OTP.uppercase(Locale.getDefault()).contentEquals(errorCode.uppercase(Locale.getDefault()))) {
            requireView().findViewById<TextView>(R.id.tvOTPWarning).visibility = View.VISIBLE
        } else {
            showErrorMessageDialog(message, "", false,"")
        }
    }

    override fun onEditSuccessResponse(userResponse: UserInfoResponse) {
        // The cached user info is overwritten with the serialized response before navigating.
        mSharePref.setUserInfo(Gson().toJson(userResponse))
        // The screen changes only when the host is UpdatePhoneNumberActivity; otherwise the info
        // is saved and this screen stays.
        if (requireActivity() is UpdatePhoneNumberActivity) {
            (requireActivity() as UpdatePhoneNumberActivity).goToUpdateSuccessScreen()
        }
    }

    override fun onEditErrorResponse(errorCode: String, error: String, code: Int) {
        // shopperExist gets a fixed localized message instead of the server text; in both
        // branches, handleServerError then receives the numeric code.
        if (SHOPPER_EXIST.uppercase(Locale.getDefault()).contentEquals(errorCode.uppercase(Locale.getDefault()))) {
            showErrorMessageDialog(getString(R.string.tv_update_new_phone_number_failed), "", false,"")
        } else {
            showErrorMessageDialog(error, "", false,"")
        }
        handleServerError(code)
    }

    override fun onShowLoading(showLoading: Boolean) {
        if (showLoading) showLoadingNewDialog() else dismissLoadingNewDialog()
    }

    override fun onDestroy() {

        // The guard skips the stop when afterViews never ran.
        if (::mPresenter.isInitialized) {
            mPresenter.onStop()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (::mPresenter.isInitialized) {
            // The presenter is bound again only when its view reference was cleared, so later
            // callbacks land on this fragment.
            if (mPresenter.view == null) {
                mPresenter.setView(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both timers' callbacks call requireView, so they are cancelled together with the view.
        countDownTimer?.cancel()
        countDownResentOTP?.cancel()
    }
}
