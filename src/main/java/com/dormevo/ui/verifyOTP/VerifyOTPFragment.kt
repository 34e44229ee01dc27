/*
 * Collects a six-digit OTP for a new shopper's mobile number and completes account sign-up.
 * initView reads the User from the arguments, afterViews builds a fresh presenter and, when
 * online, starts the expiry countdown and fills the note text. Typing six digits in pinView sends
 * a sign-up request. On success the tokens are stored, notification consent is updated, the
 * profile is fetched and saved, and then the success screen replaces the current content in
 * whichever host activity is showing it. onSignUpError maps server error codes to inline warnings
 * or dialogs.
 */
package com.dormevo.ui.verifyOTP

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest
import com.dormevo.data.source.remote.api.request.UserSignUpRequest
import com.dormevo.data.source.remote.api.response.NotificationConsent
import com.dormevo.data.source.remote.api.response.SignUpResponse
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.response.VerifyPinResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentVerifyOtpSignUpBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.my_qr.MyQRActivity
import com.dormevo.ui.signup.signupsuccess.SignupSuccessFragment
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.utils.KeyboardUtil
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.TimeUtil
import com.dormevo.utils.navigator.NavigatorUtils
import com.dormevo.utils.onTextChanged
import kotlinx.android.synthetic.main.fragment_verify_otp_sign_up.*
import java.util.Locale

class VerifyOTPFragment : BaseFragment<FragmentVerifyOtpSignUpBinding>(), VerifyOTPContract.View,
    NotifyLoginDialogFragment.LoginClick {

  private var countDownResentOTP: CountDownTimer? = null
  /**
   * Drives the expiry label. It is cancelled before being replaced and again in onDestroyView, so
   * only one timer ticks at a time.
   */
  private var countDownTimer: CountDownTimer? = null
  private var isSignUpSuccess: Boolean = false
  /**
   * Rebuilt on every afterViews call, which is why afterViews checks isInitialized and stops the
   * old presenter first.
   */
  private lateinit var mPresenter: VerifyOTPPresenter
  /**
   * When this is null, the note text, pin submission and OTP resend all silently do nothing.
   */
  private var user: User? = null
  private lateinit var mSharePref: SharePref

  /**
   * Set only through newInstance and not stored in the arguments Bundle, so it is null when the
   * fragment is created any other way.
   */
  private var listener: BackLoginClick? = null

  companion object {
    @JvmStatic
    fun newInstance(
        user: User?, listener: BackLoginClick
    ): VerifyOTPFragment {
      val fragment = VerifyOTPFragment()
      fragment.listener = listener
      val args = Bundle()
      args.putParcelable(DATA_USER, user)
      fragment.arguments = args
      return fragment
    }

    val TAG: String = VerifyOTPFragment::class.java.simpleName
    /**
     * This code is compared against the errorType argument, while the other codes are compared
     * against error. All comparisons ignore case.
     */
    const val NOT_MATCHED_OTP = "otp"
    const val EXPIRED_OTP = "mobileOtpExpired"
    const val SHOPPER_EXIST = "shopperExist"
    const val PARAM_ERROR = "ParamValidationFailed"
    const val PARAM_ERROR_REQUIRED = "ParamRequired"
    private const val DATA_USER = "DATA_USER"
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentVerifyOtpSignUpBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun initView() {
    super.initView()
    user = arguments?.getParcelable(DATA_USER)
    afterViews()
  }

  fun afterViews() {
    mSharePref = SharePrefUtils(requireContext())
    // afterViews runs again whenever doRequestOTP calls initView, so the previous presenter must
    // be stopped before it is replaced.
    if (this::mPresenter.isInitialized) mPresenter.onStop()
    mPresenter =
        VerifyOTPPresenter(
            ShoptimaShopperRepositoryImpl(
                ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance())))
    mPresenter.setView(this)

    // With no connection, the countdown and note are not set up; only the host's no-internet
    // dialog is shown.
    if (NetworkUtil.isNetworkAvailable(requireContext())) {
      initAfterView()
    } else {
      if (requireActivity() is BaseActivity<*>) {
        (requireActivity() as BaseActivity<*>).showNoInternetDialog()
      }
    }
  }

  private fun doRequestOTP() {
    if (NetworkUtil.isNetworkAvailable(requireContext())) {
      // Re-reads the user, recreates the presenter and restarts the countdown before the resend
      // request goes out, so the request runs on the new presenter.
      initView()
      user?.run {
        mPresenter.doRequestVerifyOTP(
            RequestOTPVerificationRequest(mobileCountryPrefix.toString(), this.mobile))
      }
    } else {
      if (requireActivity() is BaseActivity<*>) {
        (requireActivity() as BaseActivity<*>).showNoInternetDialog()
      }
    }
  }

  private fun initAfterView() {
    initKeyboardView()
    initCountDownView()
    initNoteView()
  }

  private fun initNoteView() {
    tvPhoneNumberSent.run {
      user?.run {
        val stringSent =
            getString(
                R.string.tv_verify_otp_please_enter_the_6_digit_number_sent,
                if (TextUtils.isEmpty(mobileCountryPrefix)) "" else mobileCountryPrefix,
                if (TextUtils.isEmpty(mobile)) "" else mobile)
        val spaceStr = SpannableStringBuilder(stringSent)
        // Counts back from the end of the text. For a 10-character mobile, the dash goes 8
        // characters before the end. When the text ends with the number, this splits off its first
        // two digits, e.g. 0812345678 becomes 08-12345678.
        text =
            spaceStr.insert(
                spaceStr.length - (this@run.mobile.length - 2),
                "-")
      }
    }
  }

  private fun initCountDownView() {
    countDownTimer?.cancel()

    countDownTimer =
        object : CountDownTimer(231000L, 1000) {
          override fun onTick(millisUntilFinished: Long) {
            // Ticks can arrive after the fragment is detached; requireContext and getString would
            // throw then.
            if (isAdded) {
              tvOTPExpireTimeCountDown.text =
                  TextLinkUtil.setFontFamily(
                      getString(
                          R.string.otp_will_expire_in_2_51,
                          TimeUtil.milliSecondsToTimer(millisUntilFinished)),
                      TimeUtil.milliSecondsToTimer(millisUntilFinished),
                      ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold))
            }
          }

          override fun onFinish() {
            tvOTPExpireTimeCountDown.text = getText(R.string.otp_expired)
          }
        }
    countDownTimer?.start()
  }

  private fun initKeyboardView() {
    pinView.run { setAnimationEnable(true) }
  }

  override fun initListener() {
    super.initListener()
    // The clickable span runs from character index 19 to the end of the label and triggers
    // doRequestOTP.
    TextLinkUtil.enableTextClickWithCustomColor(
        tvResendOtp,
        { doRequestOTP() },
        tvResendOtp.text.toString(),
        19,
        tvResendOtp.text.toString().length,
        true,
        R.color.colorPrimary,
        ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold))

    // Each edit clears the red mismatch warning before checking whether six digits are present.
    pinView.onTextChanged {
      displayWarning(false)
      onPinViewFillIn(it.toString())
    }
    tvTitle.safeClick {

    }
  }

  override fun onRequestPinError(message: String) {
    showErrorMessageDialog(message, "", false, "")
  }

  override fun onRequestPinSuccess(pinResponse: VerifyPinResponse) {
  }

  /**
   * Tokens must be saved first because onSignUpCongratulations reads the access token back from
   * preferences.
   */
  override fun onSignUpSuccess(pinResponse: SignUpResponse) {
    isSignUpSuccess = true
    mSharePref.run {
      setAccessToken(pinResponse.accessToken)
      setRefreshToken(pinResponse.refreshToken)
      setShopperId(pinResponse.shopperId.toString())
    }
    onSignUpCongratulations()
  }

  override fun onShowLoading(showLoading: Boolean) {
    if (showLoading) showLoadingNewDialog() else dismissLoadingNewDialog()
  }

  override fun onSignUpError(error: String, message: String, errorType: String) {
    // Checks run in order and the first match wins. Anything unmatched shows the timeout text when
    // error is empty, otherwise "error: message", e.g. error "Foo" and message "bar" give "Foo:
    // bar".
    when {
      EXPIRED_OTP.toUpperCase(Locale.getDefault()) == error.toUpperCase(Locale.getDefault()) -> {
        tvOTPExpireTimeCountDown.text = getText(R.string.otp_expired)
      }
      NOT_MATCHED_OTP.toUpperCase(Locale.getDefault()) ==
          errorType.toUpperCase(Locale.getDefault()) -> {
        displayWarning(true)
      }
      SHOPPER_EXIST.toUpperCase(Locale.getDefault()) == error.toUpperCase(Locale.getDefault()) -> {
        // The dialog calls back through onClick on this fragment.
        NotifyLoginDialogFragment.newInstance(this)?.run {
          isCancelable = false
          show(this@VerifyOTPFragment.childFragmentManager, "")
        }
      }
      PARAM_ERROR.toUpperCase(Locale.getDefault()) == error.toUpperCase(Locale.getDefault()) -> {
        NotifyVerifyOldDialogFragment.newInstance()?.run {
          isCancelable = false
          show(this@VerifyOTPFragment.childFragmentManager, "")
        }
      }
      else -> {
        showErrorMessageDialog(
            if (TextUtils.isEmpty(error)) getString(R.string.request_timeout_please_try_again)
            else String.format("%s: %s", error, message),
            "",
            false,
            "")
      }
    }
  }

  /**
   * true paints the pin lines crimson and shows tvOTPWarning; false restores the primary colour
   * and hides it.
   */
  private fun displayWarning(value: Boolean) {
    pinView.setLineColor(
        ContextCompat.getColor(
            requireContext(), if (value) R.color.alizarin_crimson else R.color.colorPrimary))
    tvOTPWarning.handleGoneVisibility(value)
  }

  override fun onUpdateNotificationConsentSuccess(notificationConsent: NotificationConsent) {
    dismissLoadingNewDialog()
    // A null flag from the server is stored as false.
    mSharePref.setIsPushNotificationConsent(notificationConsent.pushNotificationConsent ?: false)
    mSharePref.setIsEmailConsent(notificationConsent.emailConsent ?: false)
    mSharePref.setIsMobileConsent(notificationConsent.mobileConsent ?: false)
    // Builds the header as "Bearer " plus the stored token, e.g. "Bearer abc". A successful fetch
    // leads to onRetrieveUserSuccess.
    mPresenter.doRetrieveProfile(
        String.format(
            "%s %s", "Bearer", mSharePref.accessToken()))
  }

  override fun onUpdateNotificationConsentFailed(error: String) {
    dismissLoadingNewDialog()
    showErrorMessageDialog(error, "", false, "")
  }

  override fun onRetrieveUserSuccess(user: UserInfoResponse) {
    dismissLoadingNewDialog()
    // Save user info using sharedPreference after retrieved user
    SharePreferencesUtils.saveUser(requireContext(), user)
    // The user info, login flag and just-signed-up flag are written in that order before
    // navigation.
    mSharePref.setUserInfo(Gson().toJson(user)).also {
      mSharePref.setIsLogin(true).also {
        mSharePref.setIsJustSignUp(true)
      }
    }
    goToSignUpSuccessScreen()
  }

  private fun goToSignUpSuccessScreen() {
    // The target container depends on the host activity. In any other host, no navigation happens.
    if (requireActivity() is MyQRActivity) {
      //if came from MyQR tab
      (requireActivity() as MyQRActivity).let {
        NavigatorUtils().replaceFragmentAsRoot(
            requireActivity(),
            R.id.hugeView,
            SignupSuccessFragment.newInstance(),
            SignupSuccessFragment.getTAG()
        )
      }
    } else if (requireActivity() is HomeActivity) {
      (requireActivity() as HomeActivity).let { activity ->
        activity.getCurrentBaseFragment().replaceFragmentAsRoot(SignupSuccessFragment.newInstance())
        // On the home screen, the tab navigation and header bar are hidden, so the success screen
        // fills the content.
        activity.handleDisplayNavigation(false)
        activity.findViewById<View>(R.id.content).findViewById<View>(R.id.headBar).gone()
      }
    }
    else if (requireActivity() is SplashActivity) {
      (requireActivity() as SplashActivity).let {
        NavigatorUtils().replaceFragmentAsRoot(
            requireActivity(),
            R.id.container,
            SignupSuccessFragment.newInstance(),
            SignupSuccessFragment.getTAG()
        )
      }
    }

  }

  override fun onRetrieveUserFailed(error: String) {
    showErrorMessageDialog(error, "", false, "")
  }

  private fun onSignUpCongratulations() {
    // Consent values come from preferences as stored on the device, not from the sign-up response.
    val accessToken = String.format("%s %s", "Bearer", mSharePref.accessToken())
    val isEmailConsent = mSharePref.isEmailConsent()
    val isMobileConsent = mSharePref.isMobileConsent()
    mPresenter.updateNotificationConsent(accessToken, isEmailConsent, isMobileConsent)
  }

  private fun onPinViewFillIn(text: String) {
    // Submits only at exactly six characters. Editing back down to six submits again.
    if (text.length == 6) {
      user?.run {
        // The request is built from the held user, with the typed digits set as the verification
        // OTP.
        val request = UserSignUpRequest(this).apply { mobileVerificationOTP = text }
        mPresenter.doRequestSignUpAccount(request)
        KeyboardUtil.hideKeyboard(requireActivity())
      }
    }
  }

  override fun onDestroy() {
    // The presenter is stopped here, while the timers are cancelled in onDestroyView, since the
    // view goes away earlier.
    if (this::mPresenter.isInitialized) mPresenter.onStop()
    super.onDestroy()
  }

  override fun onDestroyView() {
    countDownTimer?.cancel()
    countDownResentOTP?.cancel()
    super.onDestroyView()
  }
  /**
   * Handles the login choice from the shopper-exists dialog: it closes this screen in the matching
   * host, then notifies the listener, if one was set.
   */
  override fun onClick() {
    if (requireActivity() is HomeActivity) {
      (requireActivity() as HomeActivity).getCurrentBaseFragment().popFragment()
    }
    if (requireActivity() is SplashActivity) {
      (requireActivity() as SplashActivity).onBackPressed()
    }
    listener?.onClick()
  }
  /**
   * Implemented by whoever creates the fragment through newInstance, to react after the user
   * chooses to log in instead.
   */
  interface BackLoginClick {
    fun onClick()
  }
}
