/*
 * Drives a password reset screen that takes an account and a one-time code from its starting
 * intent, checks three fields locally and then sends the new password to the server. Layout setup
 * and repository wiring happen in onAfterView, which is reached through initView. The click
 * handlers set in initListener run the field checks in onNextClick, which calls requestApi only
 * once all three pass and a network is present. A successful request, or an error reply with no
 * details and an UNEXPECTED kind, opens a success screen, and that screen's RESULT_OK is passed
 * back to this activity's caller before it finishes. The shared state is the account and code
 * extras, three masking flags and the subscription container that onDestroy clears.
 */
package com.dormevo.ui.menu

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.UpdateShopperPasswordViaOTPRequest
import com.dormevo.data.source.remote.api.response.OTPErrorResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.ActivityChangePasswordBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.login.CustomPasswordLogin
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.ValidationUtil
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>() {
    /**
     * Each of these three flags is true while its field is masked by CustomPasswordLogin. A tap on
     * the matching eye icon reads the flag, swaps the masking and the icon, then flips the flag.
     */
    private var checkShowTempory: Boolean = true
    private var checkShowNewPass: Boolean = true
    private var checkShowConfirmPass: Boolean = true
    /**
     * Both are filled in onCreate from the intent, with an empty string when the extra is missing,
     * so they are non-null after onCreate. otp is the code the first field must match, and account
     * is sent with the request.
     */
    var account: String? = null
    var otp: String? = null
    /**
     * These three are assigned in onAfterView rather than onCreate, so requestApi and onDestroy
     * rely on onAfterView having run first.
     */
    private lateinit var mUserRepository: ShoptimaShopperRepositoryImpl
    private lateinit var mCompositeSubscription: CompositeSubscription
    private lateinit var mSchedulerProvider: BaseSchedulerProvider

    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. When the success screen opened by onResetSuccess finishes with
     * RESULT_OK, this screen also reports RESULT_OK and closes. Any other result leaves it open.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getBinding(): Pair<ActivityChangePasswordBinding, ViewGroup?> {
        return Pair(ActivityChangePasswordBinding.inflate(layoutInflater), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string. Because onNextClick rejects an empty first
        // field before the comparison, an empty otp means the code check can never pass.
        account = intent.getStringExtra(ACCOUNT_EXTRA) ?: ""
        otp = intent.getStringExtra(OTP_EXTRA) ?: ""

    }

    override fun initView() {
        super.initView()
        onAfterView()
    }

    private fun initHeader() {
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.edit_user_tv_reset_password)
        findViewById<FrameLayout>(R.id.shadow).visible()
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
    }

    /**
     * Replaces the default masking on all three password fields with CustomPasswordLogin and
     * builds the description text. It then creates the scheduler provider, the subscription
     * container and the repository chain on top of the shared service client.
     */
    fun onAfterView() {
        findViewById<EditText>(R.id.edCurrentPass).transformationMethod = CustomPasswordLogin()
        findViewById<EditText>(R.id.edNewPass).transformationMethod = CustomPasswordLogin()
        findViewById<EditText>(R.id.edConfirmPass).transformationMethod = CustomPasswordLogin()

        val boldFont = ResourcesCompat.getFont(this, R.font.ikano_sans_bold)
        findViewById<TextView>(R.id.tvResetPassDescription).text = getString(R.string.require_password)
        // Each setFontFamily call is given the TextView whose text the line before it has just
        // set, so the plain string must be assigned first and these calls must keep this order.
        findViewById<TextView>(R.id.tvResetPassDescription).text = TextLinkUtil.setFontFamily(
            findViewById<TextView>(R.id.tvResetPassDescription),
            getString(R.string.require_password_8_character),
            boldFont
        )
        findViewById<TextView>(R.id.tvResetPassDescription).text = TextLinkUtil.setFontFamily(
            findViewById<TextView>(R.id.tvResetPassDescription),
            getString(R.string.require_password_one_letter_or_number),
            boldFont
        )

        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()
        mUserRepository =
            ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance()))
        initHeader()
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.btnNext).safeClick({ onNextClick() }, 500)
        findViewById<ImageView>(R.id.imgBack).safeClick({ onCloseClick() }, 500)

        // Trace: a first tap, with checkShowTempory true, shows the plain text, switches to the
        // show-password icon and sets the flag to false. The next tap restores CustomPasswordLogin
        // and the other icon. The two handlers below follow the same pattern for their fields.
        findViewById<ImageView>(R.id.imgTemporary).safeClick({
            findViewById<EditText>(R.id.edCurrentPass).transformationMethod = if (checkShowTempory)
                HideReturnsTransformationMethod.getInstance()
            else
                CustomPasswordLogin()
            findViewById<ImageView>(R.id.imgTemporary).setImageResource(if (checkShowTempory) R.drawable.ic_icon_show_password else R.drawable.ic_icon_password)
            checkShowTempory = !checkShowTempory
        })
        findViewById<ImageView>(R.id.imgNewPass).safeClick({
            findViewById<EditText>(R.id.edNewPass).transformationMethod = if (checkShowNewPass)
                HideReturnsTransformationMethod.getInstance()
            else
                CustomPasswordLogin()
            findViewById<ImageView>(R.id.imgNewPass).setImageResource(if (checkShowNewPass) R.drawable.ic_icon_show_password else R.drawable.ic_icon_password)
            checkShowNewPass = !checkShowNewPass
        })
        findViewById<ImageView>(R.id.imgConfirmNewPassWord).safeClick({
            findViewById<EditText>(R.id.edConfirmPass).transformationMethod = if (checkShowConfirmPass)
                HideReturnsTransformationMethod.getInstance()
            else
                CustomPasswordLogin()
            findViewById<ImageView>(R.id.imgConfirmNewPassWord).setImageResource(if (checkShowConfirmPass) R.drawable.ic_icon_show_password else R.drawable.ic_icon_password)
            checkShowConfirmPass = !checkShowConfirmPass
        })

    }

    /**
     * Checks all three fields on every tap instead of stopping at the first failure, so each
     * field's error label and colours are refreshed each time. The request goes out only when all
     * three flags end up true. Without a network it shows the no-internet dialog instead.
     */
    private fun onNextClick() {
        var checkValidTemp = false
        var checkValidNewPass = false
        var checkValidConfirmPass = false
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edCurrentPass).text)) {
            findViewById<TextView>(R.id.tvCurrentPassError).text = getString(R.string.sign_in_tv_error_empty)
            showTemporary(true)
        } else if (findViewById<EditText>(R.id.edCurrentPass).text.toString() == otp) {
            showTemporary(false)
            checkValidTemp = true
        } else {
            findViewById<TextView>(R.id.tvCurrentPassError).text = getString(R.string.temporary_incorrect)
            showTemporary(true)
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edNewPass).text)) {
            findViewById<TextView>(R.id.tvNewPassError).text = getString(R.string.sign_in_tv_error_empty)
            showNewPassword(true)
        } else if (!ValidationUtil.isValidPassword(findViewById<EditText>(R.id.edNewPass).text.toString())) {
            findViewById<TextView>(R.id.tvNewPassError).text = getString(R.string.valid_password)
            showNewPassword(true)
        } else {
            showNewPassword(false)
            checkValidNewPass = true
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edConfirmPass).text)) {
            findViewById<TextView>(R.id.tvConfirmPassError).text = getString(R.string.sign_in_tv_confirm_password)
            showConfirmNewPassword(true)
        } else if (findViewById<EditText>(R.id.edNewPass).text.toString() != findViewById<EditText>(R.id.edConfirmPass).text.toString()) {
            findViewById<TextView>(R.id.tvConfirmPassError).text = getString(R.string.password_not_match)
            showConfirmNewPassword(true)
        } else {
            showConfirmNewPassword(false)
            checkValidConfirmPass = true
        }
        if (checkValidConfirmPass && checkValidNewPass && checkValidTemp) {
            when {
                NetworkUtil.isNetworkAvailable(this) -> {
                    showLoadingNewDialog()
                    requestApi()
                }
                else -> showNoInternetDialog()
            }
        }

    }

    /**
     * Sets or clears the error look on the first field: label colour, underline drawable,
     * typed-text colour and whether the error text is visible. showNewPassword and
     * showConfirmNewPassword do the same for their fields.
     */
    private fun showTemporary(isError: Boolean) {
        findViewById<TextView>(R.id.tvCurrentPass).setTextColor(getColorErrorText(isError))
        findViewById<View>(R.id.viewLineTemporary).background = getBackGroundDrawableLine(isError)
        findViewById<EditText>(R.id.edCurrentPass).setTextColor(getColorErrorEditText(isError))
        findViewById<TextView>(R.id.tvCurrentPassError).handleGoneVisibility(isError)
    }

    private fun showNewPassword(isError: Boolean) {
        findViewById<TextView>(R.id.tvNewPass).setTextColor(getColorErrorText(isError))
        findViewById<TextView>(R.id.tvNewPassError).handleGoneVisibility(isError)
        findViewById<View>(R.id.viewLineNewPass).background = getBackGroundDrawableLine(isError)
        findViewById<EditText>(R.id.edNewPass).setTextColor(getColorErrorEditText(isError))
    }

    private fun showConfirmNewPassword(isError: Boolean) {
        findViewById<TextView>(R.id.tvConfirmPass).setTextColor(getColorErrorText(isError))
        findViewById<TextView>(R.id.tvConfirmPassError).handleGoneVisibility(isError)
        findViewById<View>(R.id.viewLineConfirmPass).background = getBackGroundDrawableLine(isError)
        findViewById<EditText>(R.id.edConfirmPass).setTextColor(getColorErrorEditText(isError))
    }

    /**
     * Labels use corduroy when valid, while getColorErrorEditText uses cape_cod for the typed
     * text. Both switch to alizarin_crimson on error.
     */
    private fun getColorErrorText(isError: Boolean): Int {
        return ContextCompat.getColor(
            this,
            if (isError)
                R.color.alizarin_crimson
            else
                R.color.corduroy
        )
    }

    private fun getColorErrorEditText(isError: Boolean): Int {
        return ContextCompat.getColor(
            this,
            if (isError)
                R.color.alizarin_crimson
            else
                R.color.cape_cod
        )
    }

    private fun getBackGroundDrawableLine(isError: Boolean): Drawable? {
        return ContextCompat.getDrawable(
            this, if (isError) R.drawable.bg_bottom_line_arilazin_crimson else R.drawable.bg_bottom_line_login_edt
        )
    }

    /**
     * Unlike onBackPressed, this sets no result, so the caller gets whatever was last set, which
     * is RESULT_CANCELED if nothing was.
     */
    private fun onCloseClick() {
        finish()
    }

    /**
     * Sends the account, the new password and the typed code, which onNextClick has already
     * matched against otp. The work runs on the io scheduler and results arrive on the ui
     * scheduler. The subscription is kept in mCompositeSubscription so onDestroy can clear it.
     */
    private fun requestApi() {
        val requestModel = UpdateShopperPasswordViaOTPRequest()
        requestModel.account = account
        requestModel.password = findViewById<EditText>(R.id.edNewPass).text.toString()
        requestModel.otp = findViewById<EditText>(R.id.edCurrentPass).text.toString()
        mCompositeSubscription.add(
            mUserRepository.changePass(requestModel).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())?.subscribe({
                    dismissLoadingNewDialog()
                    onResetSuccess()
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        val response =
                            error.getErrorBodyAs(OTPErrorResponse::class.java)
                        // A reply with a non-empty places list reports the first entry's message.
                        // Otherwise a top-level errorMessage is used, and both go through
                        // onSignUpError.
                        when {
                            response?.places?.isNotEmpty() == true -> {
                                onSignUpError(response.errorCode, response.places!![0].errorMessage)
                            }
                            response?.errorMessage != null -> {
                                onSignUpError(response.errorCode, response.errorMessage)
                            }
                            else -> {
                                // no error details in the body: a reply that BaseResponse, being
                                // abstract, cannot be read into is how a completed reset arrives;
                                // a network or HTTP failure is reported by handleServerError below
                                if (error.kind == BaseException.Kind.UNEXPECTED) onResetSuccess()
                            }
                        }
                        // These two lines run after every branch above, including the one that
                        // opens the success screen. So the loading dialog is closed on every error
                        // path, and handleServerError always receives the error code.
                        dismissLoadingNewDialog()
                        handleServerError(error.errorCode)
                    }
                })
        )
    }

    /**
     * Only a ParamValidationFailed code opens a dialog with the server message, and contentEquals
     * returns false for a null code. In every case the first field is marked with the
     * incorrect-code text in toppen_red with the red underline, which is a different colour and
     * drawable from those showTemporary uses.
     */
    private fun onSignUpError(code: String?, message: String?) {
        if ("ParamValidationFailed".contentEquals(code)) {
            showErrorMessageDialog(message!!, "", false, "", "")
        }
        findViewById<TextView>(R.id.tvCurrentPassError).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCurrentPassError).text = getString(R.string.temporary_incorrect)
        val color = ContextCompat.getColor(this, R.color.toppen_red)
        findViewById<TextView>(R.id.tvCurrentPass).setTextColor(color)
        findViewById<EditText>(R.id.edCurrentPass).setTextColor(color)
        findViewById<View>(R.id.viewLineTemporary).background = ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_red)
    }

    /**
     * The "reset" argument goes to ChangePasswordSuccessActivity.newInstance, and that screen's
     * result comes back through startForResult.
     */
    private fun onResetSuccess() {
        startForResult.launch(
            ChangePasswordSuccessActivity.newInstance(this, "reset")
        )
    }

    /**
     * Reports RESULT_OK to the caller even when no reset took place, before the default back
     * handling finishes the activity.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * The isInitialized check covers an activity destroyed before onAfterView assigned the
     * container. clear unsubscribes any pending request so its callbacks no longer reach the
     * views.
     */
    override fun onDestroy() {
        if (::mCompositeSubscription.isInitialized) {
            mCompositeSubscription.clear()
        }
        super.onDestroy()
    }

    /**
     * Intent keys for the account and code that onCreate reads, so callers must use these same
     * keys.
     */
    companion object {
        const val ACCOUNT_EXTRA = "ACCOUNT_EXTRA"
        const val OTP_EXTRA = "OTP_EXTRA"

    }
}
