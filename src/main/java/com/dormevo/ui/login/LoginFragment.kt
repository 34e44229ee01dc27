/*
 * Runs the phone-and-password sign-in screen and decides where the user goes next. initView reads
 * the origin tag from the arguments, wires the presenter to a repository over the remote service
 * client and sets up the header. A login tap checks both fields, builds a country-code-prefixed
 * number and asks the presenter for a token. onRequestTokenSuccess stores the tokens and asks for
 * the profile, and onRetrieveUserSuccess saves the user, may schedule a birthday notification and
 * navigates. Failures come back through onLoginFailed. The whereItFrom tag chooses both the
 * sign-up route and the route after login.
 */
package com.dormevo.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.CountriesCode
import com.dormevo.data.source.ShoptimaShopperRepository
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentSignInBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.ForgotPassword
import com.dormevo.ui.my_qr.MyQRActivity
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.TimeDelay
import kotlinx.android.synthetic.main.fragment_sign_in.view.*

open class LoginFragment : BaseFragment<FragmentSignInBinding>(), LoginContract.View {

    // Created in afterViews, so it stays uninitialised until initView runs; onDestroyView checks
    // this before stopping it.
    private lateinit var mLoginPresenter: LoginPresenter
    // Despite the name, this holds whether the phone-number field was non-empty on the last login
    // tap.
    private var mIsEmail: Boolean = false
    private var mIsPassword: Boolean = false
    // True while the password is masked; the next tap on the eye icon reveals it.
    private var mIsCheckShowPassWord = true
    lateinit var mSharePref: SharePref
    // Holds the origin tag from the arguments: "QR" and "Voucher" choose special routes, and any
    // other value, including "", takes the default route.
    var whereItFrom: String = ""

    companion object {
        val TAG: String = LoginFragment::class.java.simpleName
        private const val MESSAGE = "MESSAGE"
        /**
         * The message goes into the arguments under MESSAGE, so the origin tag survives fragment
         * re-creation.
         */
        fun newInstance(message: String?): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            args.putString(MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSignInBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        super.initView()
        // Bundle.getString returns the default for a null or missing value, so newInstance(null)
        // leaves whereItFrom as "".
        arguments?.getString(MESSAGE, "")?.let { whereItFrom = it}
        afterViews()
        initHeader()
    }

    private fun initHeader() {
        // The header bar, back button, title and shadow all follow one flag: whether the host
        // activity is HomeActivity.
        val flagHeaderVisible = requireActivity() is HomeActivity
        requireView().headBar.handleGoneVisibility(flagHeaderVisible)
        requireView().imgBack.handleGoneVisibility(flagHeaderVisible)
        requireView().tvHeaderTitle.text = getString(R.string.login_btn_login)
        requireView().tvHeaderTitle.handleGoneVisibility(flagHeaderVisible)
        requireView().shadow.handleGoneVisibility(flagHeaderVisible)
    }

    private fun afterViews() {
        // The preferences helper is created here and later receives the tokens and user data in
        // the success callbacks.
        mSharePref = SharePrefUtils(requireContext())
        val client = ShoptimaShopperServiceClient.getInstance()
        val apiSource = ShoptimaShopperRemoteDataSource(client)
        val dataRepository: ShoptimaShopperRepository =
            ShoptimaShopperRepositoryImpl(apiSource)
        mLoginPresenter = LoginPresenter(dataRepository)
        mLoginPresenter.setView(this)
        onSignUpSetting()

        // The field starts masked, which matches the initial true value of mIsCheckShowPassWord.
        requireView().edPasswordSignIn.transformationMethod = CustomPasswordLogin()

        // Only these two codes can be picked, and Malaysia is selected by default.
        val countries = listOf(CountriesCode.Malaysia.value, CountriesCode.Singapore.value)
        requireView().ddCountryCode.setupDropdown(countries)
        requireView().ddCountryCode.setTextSelected(CountriesCode.Malaysia.value)
    }

    private fun onSignUpSetting() {

        // The clickable span covers the characters from length-14 to length-6 of the current text,
        // so with a 40-character string it spans indices 26 to 34; rewording the string resource
        // moves the link.
        TextLinkUtil.enableTextClick(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.ikano_sans_bold
            ),
            requireView().tvSignIn,
            {
                navigateSignUpCorrectly()
            },
            requireView().tvSignIn.text.toString(),
            requireView().tvSignIn.text.toString().length - 14,
            requireView().tvSignIn.text.toString().length - 6,
            false
        )

    }

    private fun navigateSignUpCorrectly() {
        // The QR origin assumes the host is MyQRActivity, pushes sign-up into hugeView and then
        // refreshes that activity's header.
        if (whereItFrom == "QR") {
            (requireActivity() as MyQRActivity).startFragmentWithAnimation(
                R.id.hugeView, SignUpFragment.newInstance(null, null, true, "QR"),
                true)
            (requireActivity() as MyQRActivity).setHeaderFollowFragment()
        }else if(whereItFrom == "Voucher"){
            // For the Voucher origin, navigation only happens when the host is HomeActivity; on
            // any other host the tap does nothing.
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).getCurrentBaseFragment()
                    .replaceFragment(SignUpFragment.newInstance(null, null, true, "Voucher"), true)
                (requireActivity() as HomeActivity).setHeaderFollowFragment()
            }
        }else {
            // The default route depends on the host: SplashActivity navigates by tag, while
            // HomeActivity replaces the content inside its current tab fragment.
            if (requireActivity() is SplashActivity) {
                (requireActivity() as SplashActivity).handleNavigator(
                    SignUpFragment.newInstance(null, null, true, ""), SignUpFragment.TAG, true)
            } else if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).getCurrentBaseFragment()
                    .replaceFragment(SignUpFragment.newInstance(null, null, true, ""), true)
                (requireActivity() as HomeActivity).setHeaderFollowFragment()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().btnLogin.safeClick {
            loginClicked()
        }
        requireView().imgBack.safeClick {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).onBackPressed()
            }
        }
        requireView().tvForgotPass.safeClick {
            forgotPassClicked()
        }
        // The transformation and the icon are both chosen from the old flag before it flips. When
        // the password is masked, a tap switches to plain text and shows the show-password icon.
        requireView().imgViewPass.safeClick {
            requireView().edPasswordSignIn.transformationMethod =
                if (mIsCheckShowPassWord) HideReturnsTransformationMethod.getInstance()
                else CustomPasswordLogin()

            requireView().imgViewPass.setImageResource(if (mIsCheckShowPassWord) R.drawable.ic_icon_show_password
            else R.drawable.ic_icon_password)
            mIsCheckShowPassWord = !mIsCheckShowPassWord
        }
    }

    private fun loginClicked() {
        // Both fields are validated on every tap, so both error messages can appear at once. The
        // request is only sent when both fields pass.
        if (TextUtils.isEmpty(requireView().edPhoneNumber.text)) {
            requireView().tvPhoneError.text = getString(R.string.tv_signup_require_field)
            showErrorMobileNumber(true)
            mIsEmail = false
        } else {
            showErrorMobileNumber(false)
            mIsEmail = true
        }

        if (TextUtils.isEmpty(requireView().edPasswordSignIn.text)) {
            requireView().tvPasswordError.text = getString(R.string.tv_signup_require_field)
            showErrorPassWordNumber(true)
            mIsPassword = false
        } else {
            showErrorPassWordNumber(false)
            mIsPassword = true
        }
        if (mIsEmail && mIsPassword) {
            var phoneNumber = requireView().edPhoneNumber.text.toString()
            // This drops the first character of the selected code, so a value of "+60" would
            // become "60".
            val countryCode = requireView().ddCountryCode.getValueCurrentSelect().substring(1,requireView().ddCountryCode.getValueCurrentSelect().length)
            // A leading zero is removed, so "0123456789" becomes "123456789". A lone "0" is left
            // as it is.
            if (phoneNumber.startsWith("0") && phoneNumber.length > 1) {
                phoneNumber = phoneNumber.substring(1)
            }
            // The result is the code followed by the number with no separator, for example
            // "60123456789".
            val phoneFormat = String.format("%s%s", countryCode, phoneNumber)
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                // This loading dialog is closed by onLoginFailed or onRetrieveUserSuccess. It is
                // not closed after a successful token response, so it stays up while the profile
                // is fetched.
                showLoadingNewDialog()
                mLoginPresenter.doRequestToken(
                    phoneFormat,
                    requireView().edPasswordSignIn.text.toString()
                )
            } else {
                if (requireActivity() is BaseActivity<*>) {
                    (requireActivity() as BaseActivity<*>).showNoInternetDialog()
                }
            }
        }
    }

    // Passing true applies the error colours, drawable and message, and passing false restores the
    // normal styling. Both branches of loginClicked call this.
    private fun showErrorMobileNumber(value: Boolean) {
        requireView().tvPhoneError.handleGoneVisibility(value)
        requireView().tvEmail.setTextColor(getErrorColor(value))
        requireView().edPhoneNumber.background = getErrorDrawable(value)
        requireView().edPhoneNumber.setTextColor(getErrorColorEditText(value))
    }

    private fun showErrorPassWordNumber(value: Boolean) {
        requireView().tvPasswordError.handleGoneVisibility(value)
        requireView().tvPassword.setTextColor(getErrorColor(value))
        requireView().edPasswordSignIn.setTextColor(getErrorColorEditText(value))
        requireView().edPasswordSignIn.background = getErrorDrawable(value)
    }

    // This is the label colour: crimson for an error, corduroy otherwise.
    private fun getErrorColor(value: Boolean): Int {
        return ContextCompat.getColor(
            requireActivity() as Context,
            if (value) R.color.alizarin_crimson else R.color.corduroy
        )
    }

    // This is the input-text colour: crimson for an error, cape_cod otherwise.
    private fun getErrorColorEditText(value: Boolean): Int {
        return ContextCompat.getColor(
            requireActivity() as Context,
            if (value) R.color.alizarin_crimson else R.color.cape_cod
        )
    }

    private fun getErrorDrawable(value: Boolean): Drawable? {
        return ContextCompat.getDrawable(
            requireActivity() as Context,
            if (value) R.drawable.bg_bottom_line_arilazin_crimson else R.drawable.bg_bottom_line_login_edt
        )
    }

    private fun forgotPassClicked() {

        startActivity(Intent(requireContext(), ForgotPassword::class.java))
    }

    // The tokens and shopper id are persisted before the profile request, so they are already
    // stored if that request fails.
    override fun onRequestTokenSuccess(user: TokenResponse) {
        mSharePref.setAccessToken(user.accessToken)
        mSharePref.setRefreshToken(user.refreshToken)
        mSharePref.setShopperId(user.shopperId.toString())
        // This builds the header value as "<tokenType> <accessToken>", for example "Bearer abc".
        val accessToken =String.format("%s %s",user.tokenType,user.accessToken)
        mLoginPresenter.doRetrieveProfile(accessToken)
    }

    // A failure shows the account-level error and hides the phone-field error. The message text
    // passed in is not displayed.
    override fun onLoginFailed(error: String?) {
        dismissLoadingNewDialog()
        requireView().tVAccountError.visible()
        requireView().tvPhoneError.gone()
    }

    override fun onRetrieveUserSuccess(user: UserInfoResponse) {
        dismissLoadingNewDialog()
        // The user is stored twice: once through SharePreferencesUtils and once as Gson JSON in
        // SharePref, along with the login flags.
        SharePreferencesUtils.saveUser(requireContext(), user)
        mSharePref.setUserInfo((Gson().toJson(user)))
        mSharePref.setIsLogin(true)
        mSharePref.setIsJustSignIn(true)
        if (isInitialized())  {
            // A birthday trigger is only set up when isInitialized() holds and the computed delay
            // is positive. The delay is computed a second time when it is passed to the trigger.
            if (TimeDelay.schedulerBirthday(user) > 0) {
                localNotificationHandler.setupTriggerNotification(LocalNotificationTrigger.BirthdayTrigger, TimeDelay.schedulerBirthday(user))
            }
        }
        // From the Voucher flow, login returns to the previous screen inside HomeActivity. Every
        // other origin starts HomeActivity with CLEAR_TOP.
        if (whereItFrom == "Voucher") {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).onBackPressed()
            }
        }else{
            startActivity(
                HomeActivity.newInstance(requireContext())
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }

    override fun onDestroyView() {
        // This guard avoids touching the lateinit presenter when the view is destroyed before
        // afterViews has run.
        if (::mLoginPresenter.isInitialized) mLoginPresenter.onStop()
        super.onDestroyView()
    }
}
