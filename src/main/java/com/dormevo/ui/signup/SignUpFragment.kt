/*
 * Runs a two-step sign-up form. An instance created with isStep1 true collects email, names,
 * postcode, date of birth, gender and country. It validates them and builds a User, then opens a
 * second instance with isStep1 false that carries that User in its arguments. The second instance
 * adds password and mobile details and asks the presenter for an OTP. The presenter answers
 * through onRequestPinSuccess or onRequestPinError. On success the screen moves to
 * VerifyOTPFragment inside whichever host activity (MyQRActivity, HomeActivity or SplashActivity)
 * owns the flow. Each input has a boolean flag and an error string that the onValidate methods
 * write and the display-error methods read, so validation must run before display.
 */
package com.dormevo.ui.signup

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.CountriesCode
import com.dormevo.data.model.Gender
import com.dormevo.data.model.User
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest
import com.dormevo.data.source.remote.api.response.VerifyPinResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperApi
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentSignupBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.ui.dialog.DialogDatePicker
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.my_qr.MyQRActivity
import com.dormevo.ui.selectcountry.SelectCountryDialog
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.ui.verifyOTP.VerifyOTPFragment
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.ValidationUtil
import com.dormevo.utils.button.PrimaryButton
import com.dormevo.utils.dropdown.PrimaryDropdown
import com.dormevo.utils.inputview.PrimaryInputView
import com.dormevo.widgets.CountryCodePicker.Country
import com.dormevo.widgets.CountryCodePicker.CountryUtils
import java.util.Calendar

/**
 * Acts as the presenter's view, as the password field's text listener, as VerifyOTPFragment's back
 * callback (onClick) and as an onBackStack target (onClickSigup) for the instance that opened it.
 */
class SignUpFragment : BaseFragment<FragmentSignupBinding>(), SignUpContract.View,
    PrimaryInputView.OnAfterTextChangeListener,
    VerifyOTPFragment.BackLoginClick, onBackStack {

    /**
     * Assigned in afterViews; because it is lateinit, onStop checks isInitialized before using it.
     */
    private lateinit var mPresenter: SignUpPresenter
    /**
     * Stays null on step one until validation succeeds; on step two it arrives through the
     * USER_EXTRA argument and receives password and mobile data before the OTP request.
     */
    var user: User? = null
    /**
     * "QR", "Voucher" and empty are the only values the navigation methods act on; any other value
     * makes both of them do nothing.
     */
    private var whereItFrom = ""
    private var isStep1 = false
    /**
     * Set only by newInstance and not stored in the arguments bundle, so a fragment recreated from
     * its arguments has it null and onClick skips the call.
     */
    private var mListener: onBackStack? = null
    private lateinit var mSharePref: SharePref
    /**
     * Each error string is null when its field is valid; doStep1DisplayError or
     * doStep2DisplayError copies these strings onto the views.
     */
    private var mFirstNameError: String? = null
    private var mLastNameError: String? = null
    private var mEmailError: String? = null
    private var mPostalCodeError: String? = null
    private var mDOBError: String? = null
    private var mPassConfirmError: String? = null
    private var mPasswordError: String? = null
    private var mPhoneNumberError: String? = null
    /**
     * Validation flags: each is written by its onValidate method and read by doValidateFirstStep
     * or doValidateSecondStep to decide whether to proceed.
     */
    private var mIsCountry = false
    private var mIsEmail = false
    private var mIsFirstName = false
    private var mIsLastName = false
    private var mIsConfirmPassword = false
    private var mIsPassword = false
    private var mIsPhoneNumber = false
    private var mIsDOB = false
    private var mIsGender = false
    private var mIsPostalCode = false
    private var tf: Typeface? = null
    /**
     * Starts as the current time and is replaced by the date picker. onValidateDOB checks only
     * pivDOB's text, and within this class that text is set only by the picker callback, which
     * also sets this field.
     */
    private var dateDOB = Calendar.getInstance().time

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Arguments are read before afterViews because initMoreView inside it branches on isStep1.
     */
    override fun initView() {
        super.initView()
        arguments?.let {
            whereItFrom = it.getString(WHERE_IT_FROM) ?: ""
            isStep1 = it.getBoolean(IS_STEP_1, false)
            user = it.getParcelable(USER_EXTRA)
        }
        afterViews()

        // Hides the host's navigation while sign-up is shown; onDestroy shows it again.
        handleDisplayNavigation(false)

        binding.ddGender.setupDropdown(listOf(Gender.Unknown.value, Gender.Female.value, Gender.Male.value))
        binding.ddCountry.setupDropdown(listOf(getString(R.string.country_malaysia_name),getString(R.string.country_singapore_name)))
        // Malaysia is the default country code, but the country dropdown is not set to match here;
        // it is synced only when the user picks a code through the listener in initListener.
        binding.ddCountryCode.setTextSelected(CountriesCode.Malaysia.value)
        binding.pivDOB.handleEnable(false)
    }

    private fun handleDisplayNavigation(value: Boolean) {
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).handleDisplayNavigation(value)
        }
    }

    /**
     * Builds the service, data source, repository and presenter chain by hand and attaches this
     * fragment as the view. The font is loaded before setTermAndPrivacy because the clickable
     * spans apply tf when they are drawn.
     */
    fun afterViews() {
        mSharePref = SharePrefUtils(requireContext())
        val service: ShoptimaShopperApi = ShoptimaShopperServiceClient.getInstance()
        val dataSource = ShoptimaShopperRemoteDataSource(service)
        val repository = ShoptimaShopperRepositoryImpl(dataSource)
        mPresenter = SignUpPresenter(repository)
        mPresenter.setView(this)
        tf = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_light)
        setTermAndPrivacy()
        initMoreView()
        // Routes password text changes to onAfterTextChange, which toggles the password
        // description and the password error.
        binding.pivPassword.setAfterTextChangeListener(this)
    }

    /**
     * Only the branch for the current step runs, so onSteps2Initial, including its country-code
     * list, runs only on step two.
     */
    private fun initMoreView() {
        if (isStep1) onStep1Initial() else onSteps2Initial()
    }

    private fun onStep1Initial() {
        binding.llSteps1.visibility = if (isStep1) View.VISIBLE else View.GONE
    }

    private fun onSteps2Initial() {
        binding.llSteps2.visibility = if (isStep1) View.GONE else View.VISIBLE
        binding.ddCountryCode.setupDropdown(listOf(CountriesCode.Malaysia.value, CountriesCode.Singapore.value))
    }

    /**
     * Builds the consent sentence in the order agree, terms, and, privacy as one
     * SpannableStringBuilder. The terms and privacy pieces each get a ClickableSpan that opens a
     * web view, plus a colour span and an underline span.
     */
    private fun setTermAndPrivacy() {
        val agree = getString(R.string.sign_up_tv_agree_with)
        val term = getString(R.string.sign_up_tv_term_and_condition)
        val and = getString(R.string.sign_up_tv_agree_and)
        val privacy = getString(R.string.setting_tv_privacy_policy)
        val sp = SpannableStringBuilder()

        val agreeSpan = SpannableString(agree)
        val andSpan = SpannableString(and)
        val termSpan = SpannableString(term)
        val privacySpan = SpannableString(privacy)

        agreeSpan.setSpan(agreeSpan, 0, agreeSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreeSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.rounded_border_discount
                )
            ), 0,
            agreeSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        andSpan.setSpan(andSpan, 0, andSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        andSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.rounded_border_discount
                )
            ), 0,
            andSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The click span covers the whole terms string, while the colour and underline spans below
        // stop one character short of its end.
        termSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    startWebViewActivity(
                        "https://shop.example/terms-of-use?isMobileApp=true",
                        "Terms & Conditions")
                }

                // Overriding updateDrawState without calling super skips ClickableSpan's default
                // link colour and underline; only the typeface is set here, and the separate spans
                // supply colour and underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = tf
                }
            },
            0,
            term.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        termSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            ), 0,
            termSpan.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        termSpan.setSpan(
            UnderlineSpan(),
            0,
            termSpan.length - 1,
            0
        ) // This line makes the sentence underlined

        privacySpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    startWebViewActivity(
                        "https://shop.example/privacy-policy?isMobileApp=true",
                        "Privacy Policy")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = tf
                }
            },
            0,
            privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacySpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            ), 0,
            privacySpan.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privacySpan.setSpan(
            UnderlineSpan(),
            0,
            privacySpan.length - 1,
            0
        ) // This line makes the sentence underlined

        sp.append(agreeSpan)
        sp.append(termSpan)
        sp.append(andSpan)
        sp.append(privacySpan)


        // Clicks on ClickableSpans reach their onClick only because LinkMovementMethod is set on
        // the TextView below.
        binding.tvPrivacyPolicy.text = sp
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * The picker callback keeps two forms of the chosen date. For 5 March 2000, pivDOB shows
     * "05/03/2000", and doSaveTheUserAndNavigateToNextSteps later submits "2000-03-05" inside the
     * date_of_birthday_format_submit template.
     */
    private fun displayDatePicker() {
        DialogDatePicker(
            requireActivity() as Context
        ) { _, date ->
            val dateOfBirth = DateTimeUtils.getDateTimeFormatted(date.time, "dd/MM/yyyy")
            binding.pivDOB.setText(dateOfBirth)
            dateDOB = date
        }.show()

    }

    /**
     * Every validator runs, with no early exit, so each field's error is refreshed on each tap.
     * Gender and country write their errors straight onto their dropdowns, and the other five are
     * shown by doStep1DisplayError.
     */
    private fun doValidateFirstStep() {
        onValidateEmail()
        onValidateFirstName()
        onValidateLastName()
        onValidatePostCode()
        onValidateDOB()
        onValidateGender()
        onValidateCountry()
        if (mIsEmail && mIsFirstName && mIsLastName && mIsPostalCode && mIsDOB && mIsGender && mIsCountry) {
            doSaveTheUserAndNavigateToNextSteps()
        } else {
            doStep1DisplayError()
        }
    }

    private fun onValidateCountry() {
        // An empty selection sets the required-field error, and a non-empty one clears it with an
        // empty string.
        mIsCountry = if(binding.ddCountry.getValueCurrentSelect().isEmpty()) {
            binding.ddCountry.setError(getString(R.string.tv_signup_require_field))
            false
        } else {
            binding.ddCountry.setError("")
            true
        }
    }

    private fun onValidateGender() {
        mIsGender = if(binding.ddGender.getValueCurrentSelect().isEmpty()) {
            binding.ddGender.setError(getString(R.string.tv_signup_require_field))
            false
        } else {
            binding.ddGender.setError("")
            true
        }
    }

    /**
     * Assigning null clears a field's previous error, so fields fixed since the last attempt lose
     * their message.
     */
    private fun doStep1DisplayError() {
        binding.pivEmailAddress.errorMsg = mEmailError
        binding.pivFirstName.errorMsg = mFirstNameError
        binding.pivLastName.errorMsg = mLastNameError
        binding.pivPostCode.errorMsg = mPostalCodeError
        binding.pivDOB.errorMsg = mDOBError
    }

    /**
     * Builds a fresh User instead of updating the one from the arguments. Country and gender are
     * stored as the dropdown's displayed text, and the date comes from dateDOB rather than
     * pivDOB's text.
     */
    private fun doSaveTheUserAndNavigateToNextSteps() {
        val newUser = User()
        newUser.email = binding.pivEmailAddress.getText()
        newUser.givenName = binding.pivFirstName.getText()
        newUser.familyName = binding.pivLastName.getText()
        newUser.postalCode = binding.pivPostCode.getText()
        newUser.dateOfBirth = String.format(getString(R.string.date_of_birthday_format_submit), DateTimeUtils.getDateTimeFormatted(dateDOB.time, "yyyy-MM-dd"))
        newUser.countryOfResidence = binding.ddCountry.getValueCurrentSelect()
        newUser.gender = binding.ddGender.getValueCurrentSelect()
        user = newUser
        // Navigation starts only after user is assigned, because the next instance receives it
        // through newInstance.
        onCheckNextStepDestination()
    }

    /**
     * The postcode check tests only length. "" gets the required message, "1234" gets the
     * invalid-postcode message, and "12345" or any longer text passes, digits or not.
     */
    private fun onValidatePostCode() {
        if (TextUtils.isEmpty(binding.pivPostCode.getText())) {
            mPostalCodeError = getString(R.string.tv_signup_require_field)
            mIsPostalCode = false
        } else if (binding.pivPostCode.getText().length < 5) {
            mPostalCodeError = getString(R.string.tv_signup_please_enter_a_valid_post_code)
            mIsPostalCode = false
        } else {
            mPostalCodeError = null
            mIsPostalCode = true
        }
    }


    @Suppress("SameParameterValue")
    private fun checkDob(dob: String): Boolean {
        val dateOfBirth = DateTimeUtils.getDateFromString(dob, "dd/MM/yyyy")
        val today = Calendar.getInstance().time
        val different = today.time - dateOfBirth.time
        return different > DateTimeUtils.SixteenMillisecond
    }

    /**
     * Only emptiness is checked here; no age rule is applied.
     */
    private fun onValidateDOB() {
        if (TextUtils.isEmpty(binding.pivDOB.getText())) {
            mIsDOB = false
            mDOBError = getString(R.string.tv_signup_require_field)
        } else {
            mIsDOB = true
            mDOBError = null
        }
    }

    /**
     * The minimum is two characters: "A" fails with the format message and "Al" passes. The
     * first-name check below follows the same rule.
     */
    private fun onValidateLastName() {
        if (TextUtils.isEmpty(binding.pivLastName.getText())) {
            mLastNameError = getString(R.string.tv_signup_require_field)
            mIsLastName = false
        } else if(binding.pivLastName.getText().length < 2) {
            mLastNameError = getString(R.string.login_tv_error_format_last_name)
            mIsLastName = false
        } else {
            mLastNameError = null
            mIsLastName = true
        }
    }

    private fun onValidateFirstName() {
        if (TextUtils.isEmpty(binding.pivFirstName.getText())) {
            mFirstNameError = getString(R.string.tv_signup_require_field)
            mIsFirstName = false
        } else if(binding.pivFirstName.getText().length < 2) {
            mFirstNameError = getString(R.string.login_tv_error_format_first_name)
            mIsFirstName = false
        } else {
            mFirstNameError = null
            mIsFirstName = true
        }
    }

    /**
     * Empty input gets the required-field message; otherwise ValidationUtil.isValidEmail decides
     * between the format message and a pass.
     */
    private fun onValidateEmail() {
        if (TextUtils.isEmpty(binding.pivEmailAddress.getText())) {
            mEmailError = getString(R.string.tv_signup_require_field)
            mIsEmail = false
        } else if (!ValidationUtil.isValidEmail(binding.pivEmailAddress.getText())) {
            mEmailError = getString(R.string.login_tv_error_format_email)
            mIsEmail = false
        } else {
            mEmailError = null
            mIsEmail = true
        }
    }

    /**
     * Both step buttons are wired on every instance; btnNext runs step-one validation and
     * btnRegister runs step-two validation.
     */
    override fun initListener() {
        super.initListener()
        binding.btnNext.listener = object : PrimaryButton.OnPrimaryButtonListener {
            override fun onClick(view: View) {
               doValidateFirstStep()
            }
        }
        binding.btnRegister.listener = object : PrimaryButton.OnPrimaryButtonListener {
            override fun onClick(view: View) {
               doValidateSecondStep()
            }
        }

        // The date of birth is set only through the picker opened by a tap on this field's
        // container.
        binding.pivDOB.onClickContainerListener = object : PrimaryInputView.OnClickContainerListener{
            override fun onClick(view: View?) {
                displayDatePicker()
            }
        }

        // Keeps the country-of-residence dropdown in line with the chosen dialling code. Values
        // other than the two known codes leave it unchanged.
        binding.ddCountryCode.setListener(object : PrimaryDropdown.DropDownListener{
            override fun onClickDropdown(value: String) {
                when(value) {
                    CountriesCode.Malaysia.value -> {
                        binding.ddCountry.setTextSelected(getString(R.string.country_malaysia_name))
                    }
                    CountriesCode.Singapore.value -> {
                        binding.ddCountry.setTextSelected(getString(R.string.country_singapore_name))
                    }
                }
            }
        })
    }

    private fun updateCountry(value: String) {
        val countryName = CountryUtils.getByNameCountryFromAllCountries(requireContext(), value)
        binding.ddCountry.setTextSelected(countryName)
    }

    private fun showSelectCountryDialog() {
        val selectCountryDialog = SelectCountryDialog.newInstance()
        selectCountryDialog.setListener(object : SelectCountryDialog.SelectCountryDialogListener {
            override fun onCountrySelected(country: Country) {
                if (user != null) {
                    user?.countryOfResidence = country.name ?: ""
                }
                country.phoneCode?.let { value ->
                    binding.ddCountry.setTextSelected(value)
                    if (getSignUpFragmentStep1() is SignUpFragment) (getSignUpFragmentStep1() as SignUpFragment).updateCountry(value)
                }

            }
        })
        selectCountryDialog.show(requireActivity().supportFragmentManager,SelectCountryDialog::class.java.simpleName)
    }

    private fun getSignUpFragmentStep1(): Fragment? {
        val fragmentList = parentFragmentManager.fragments
        for(item in fragmentList) {
            if(item is SignUpFragment) {
                return item
            }
        }
        return null
    }

    /**
     * All three validators run before the check so every error is current. The OTP request is sent
     * only when all three flags are true.
     */
    private fun doValidateSecondStep() {
        onValidatePassword()
        onValidateConfirmPassword()
        onValidatePhoneNumber()

        if (mIsConfirmPassword
            && mIsPassword
            && mIsPhoneNumber
        ) {
            doRequestSendOTP()
        } else {
            doStep2DisplayError()
        }
    }

    /**
     * The phone error goes into a plain TextView, so a null error becomes "" to clear it.
     */
    private fun doStep2DisplayError() {
        binding.pivConfirmPassword.errorMsg = mPassConfirmError
        binding.tvErrorPhone.text = mPhoneNumberError ?: ""
        binding.pivPassword.errorMsg = mPasswordError
    }

    /**
     * Removes a single leading zero from the typed number. "0123456789" becomes "123456789",
     * "00123" becomes "0123", and "0" alone is kept as is.
     */
    private fun formatPhoneNumber(): String {
        val phone = binding.edPhone.text.toString()
        if (phone.startsWith("0") && phone.length > 1) {
            return phone.substring(1)
        }
        return phone
    }

    /**
     * Consent flags and the User's password, mobile and prefix are written before the network
     * check, so they are updated even when the request is not sent.
     */
    private fun doRequestSendOTP() {
        mSharePref.setIsEmailConsent(binding.checkboxEmail.isChecked)
        mSharePref.setIsMobileConsent(binding.checkboxEmail.isChecked)
        user?.let {
            it.password = binding.pivPassword.getText()
            it.mobile = formatPhoneNumber()

            // Drop the leading character of the selected country code
            val countryCode = binding.ddCountryCode.getValueCurrentSelect().substring(1, binding.ddCountryCode.getValueCurrentSelect().length)
            it.mobileCountryPrefix = countryCode
        }
        // When offline, the host shows its no-internet dialog only if it is a BaseActivity, and
        // the method returns without showing the loading dialog.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).showNoInternetDialog()
            }
            return
        }
        // The loading dialog shown here is dismissed in onRequestPinSuccess or onRequestPinError.
        showLoadingNewDialog()
        mPresenter.doRequestVerifyOTP(RequestOTPVerificationRequest(user?.mobileCountryPrefix.toString(), user?.mobile))

    }

    /**
     * Validates the number after formatPhoneNumber has dropped any leading zero. The one flag
     * recolours the label, input text, underline and the country-code dropdown's inner text, line
     * and arrow, which are found by id inside the dropdown.
     */
    private fun onValidatePhoneNumber() {
        val phone = formatPhoneNumber()
        mIsPhoneNumber = !TextUtils.isEmpty(phone)
                && ValidationUtil.isPhoneNumber(phone)
        binding.tvErrorPhone.handleGoneVisibility(!mIsPhoneNumber)
        binding.viewLinePhone.setBackgroundColor(getErrorBackGroundColor(!mIsPhoneNumber))
        binding.edPhone.setTextColor(getErrorColorEditText(!mIsPhoneNumber))
        binding.ddCountryCode.findViewById<TextView>(R.id.tvSelectedDropdown).setTextColor(getErrorColor(!mIsPhoneNumber))
        binding.ddCountryCode.findViewById<View>(R.id.lineInputView).setBackgroundColor(getErrorBackGroundColor(!mIsPhoneNumber))
        binding.ddCountryCode.findViewById<ImageView>(R.id.imgDropdown).setImageResource(getDrawable(!mIsPhoneNumber))
        binding.tvPhone.setTextColor(getErrorColor(!mIsPhoneNumber))
        // Empty input gets the required message and a format failure gets the phone-format
        // message. Otherwise the error is null, which doStep2DisplayError turns into empty text.
        mPhoneNumberError = when {
            TextUtils.isEmpty(phone) -> getString(R.string.tv_signup_require_field)
            !ValidationUtil.isPhoneNumber(phone) -> {
                getString(R.string.login_tv_error_phone_number_format)
            }
            else -> null
        }
    }

    /**
     * The three colour helpers share the same error colour and differ only in their normal colour,
     * for labels, lines and edit text respectively.
     */
    private fun getErrorColor(isError: Boolean): Int {
        return ContextCompat.getColor(requireActivity(),if(isError) R.color.alizarin_crimson else R.color.corduroy)
    }

    private fun getErrorBackGroundColor(isError: Boolean): Int {
        return ContextCompat.getColor(requireActivity(),if(isError) R.color.alizarin_crimson else R.color.silver_c6)

    }

    private fun getErrorColorEditText(isError: Boolean): Int {
        return ContextCompat.getColor(requireActivity(),if(isError) R.color.alizarin_crimson else R.color.cape_cod)

    }

    /**
     * The flag needs a non-empty value that passes isValidPassword and equals the password. A
     * matching value that fails the format gets a null confirm error; the password is then
     * identical and fails too, so the password field's own message covers it.
     */
    private fun onValidateConfirmPassword() {
        val pass = binding.pivConfirmPassword.getText()
        mIsConfirmPassword = !TextUtils.isEmpty(pass)
                && ValidationUtil.isValidPassword(pass)
                && pass == binding.pivPassword.getText()
        mPassConfirmError = when {
            TextUtils.isEmpty(pass) -> getString(R.string.tv_signup_please_confirm_your_password)
            pass != binding.pivPassword.getText() -> {
                getString(R.string.login_tv_error_no_confirm_password_mismatch_format)
            }
            else -> null
        }
    }

    /**
     * Reuses onAfterTextChange with a null Editable so that the description visibility and
     * mPasswordError follow this result, just as they do while typing.
     */
    private fun onValidatePassword() {
        mIsPassword = !TextUtils.isEmpty(binding.pivPassword.getText())
                && ValidationUtil.isValidPassword(binding.pivPassword.getText())
        onAfterTextChange(null, mIsPassword)
    }

    /**
     * Both conditions are needed; "QR" under any other host falls through to no navigation in both
     * destination methods.
     */
    private fun isSignUpWithMyQR(): Boolean {
        return whereItFrom == "QR" && requireActivity() is MyQRActivity
    }

    /**
     * Opens VerifyOTPFragment with the current user and this fragment as the back callback. For
     * "Voucher" or empty origins, only HomeActivity and SplashActivity hosts are handled.
     */
    private fun requestOTPDestination() {
        when {
            isSignUpWithMyQR() -> {
                (requireActivity() as MyQRActivity).apply {
                    startFragment(R.id.hugeView,VerifyOTPFragment.newInstance(this@SignUpFragment.user,this@SignUpFragment),true)
                    setHeaderFollowFragment()
                }
            }
            whereItFrom == "Voucher" || whereItFrom.isEmpty() -> {
                when(requireActivity()) {
                    is HomeActivity -> {
                        (requireActivity() as HomeActivity).getCurrentBaseFragment().addFragment(VerifyOTPFragment.newInstance(user,this@SignUpFragment),true)
                    }
                    is SplashActivity -> {
                        (requireActivity() as SplashActivity).redirectFragment(VerifyOTPFragment.newInstance(user,this@SignUpFragment))
                    }
                }
            }
        }
    }

    /**
     * Opens a new instance with isStep1 false, passing this fragment as its listener so the
     * step-two instance can pop step one later. The QR path keeps whereItFrom, while the others
     * pass an empty string.
     */
    private fun onCheckNextStepDestination() {
        when {
            isSignUpWithMyQR() -> {
                (requireActivity() as MyQRActivity).apply {
                    startFragment(R.id.hugeView,newInstance(this@SignUpFragment,this@SignUpFragment.user,false,whereItFrom),true)
                    setHeaderFollowFragment()
                }
            }
            whereItFrom == "Voucher" || whereItFrom.isEmpty() -> {
                when(requireActivity()) {
                    is HomeActivity -> {
                        (requireActivity() as HomeActivity).apply {
                            getCurrentBaseFragment().addFragment(newInstance(this@SignUpFragment,this@SignUpFragment.user,false,""),true)
                            setHeaderFollowFragment()
                        }
                    }
                    is SplashActivity -> {
                        (requireActivity() as SplashActivity).redirectFragment(newInstance(this@SignUpFragment,user,false,""))
                    }
                }
            }
        }
    }

    /**
     * The response message is stored as the user's otp before navigating, so VerifyOTPFragment
     * receives the user with that value set.
     */
    override fun onRequestPinSuccess(pinResponse: VerifyPinResponse) {
        user?.otp = pinResponse.message ?: ""
        // Shows the received OTP only when the environment is staging
        if("production" == "staging") {
            showErrorMessageDialog(pinResponse.message?:"","",true,getString(R.string.oke))
        }
        dismissLoadingNewDialog()
        requestOTPDestination()
    }

    /**
     * An empty message only closes the loading dialog, with no dialog shown.
     */
    override fun onRequestPinError(message: String) {
        dismissLoadingNewDialog()
        if(message.isNotEmpty()) {
            showErrorMessageDialog(message, "", false, "")
        }
    }

    /**
     * The presenter exists only once afterViews has run, so the guard covers a stop before
     * initView.
     */
    override fun onStop() {
        if(::mPresenter.isInitialized) {
            mPresenter.onStop()
        }
        super.onStop()
    }

    override fun onDestroy() {
        handleDisplayNavigation(true)
        super.onDestroy()
    }

    /**
     * Runs on password edits and from onValidatePassword. isShow controls the description through
     * handleGoneVisibility and decides whether mPasswordError is cleared or set to the description
     * text.
     */
    override fun onAfterTextChange(editText: Editable?, isShow: Boolean) {
        binding.tvDescriptionPassword.handleGoneVisibility(isShow)
        mPasswordError = if (isShow) null else getString(R.string.tv_sign_up_description_password)
    }

    /**
     * Back from the OTP screen: the host pops or goes back once, then mListener, the step-one
     * instance, pops again through onClickSigup so both sign-up steps leave the stack.
     */
    override fun onClick() {
        if(requireActivity() is HomeActivity)
            (requireActivity() as HomeActivity).getCurrentBaseFragment().popFragment()
        if(requireActivity() is SplashActivity)
            (requireActivity() as SplashActivity).onBackPressed()
        mListener?.onClickSigup()
    }

    /**
     * Pops one level in a HomeActivity host and refreshes its header, or goes back once in a
     * SplashActivity host.
     */
    override fun onClickSigup() {
        if(requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).getCurrentBaseFragment().popFragment()
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
        }
        if(requireActivity() is SplashActivity)
            (requireActivity() as SplashActivity).onBackPressed()
    }

    /**
     * Swaps the dropdown arrow between the red and normal icons to match the phone error state.
     */
    private fun getDrawable(isError: Boolean): Int {
        return if(isError) R.drawable.ic_red_down else R.drawable.ic_down
    }

    companion object {
        val TAG: String = SignUpFragment::class.java.simpleName
        private const val WHERE_IT_FROM = "WHERE_IT_FROM"
        private const val USER_EXTRA = "USER_EXTRA"
        private const val IS_STEP_1 = "IS_STEP_1"

        /**
         * The user, the step flag and the origin go into the arguments bundle, but the listener is
         * kept only as a field on this instance.
         */
        @JvmStatic
        fun newInstance(listener: onBackStack?,user: User?, isStep1: Boolean, whereItFrom: String): SignUpFragment {
            val fragment = SignUpFragment()
            val args = Bundle()
            args.putParcelable(USER_EXTRA, user)
            args.putBoolean(IS_STEP_1, isStep1)
            args.putString(WHERE_IT_FROM, whereItFrom)
            fragment.arguments = args
            fragment.mListener = listener
            return fragment
        }
    }
}
