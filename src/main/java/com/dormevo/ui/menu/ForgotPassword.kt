/*
 * Lets a user ask for a password reset by email. The Next button checks the email field and the
 * network, then sends a reset OTP request through a repository built in onAfterView; the work runs
 * on the io scheduler and results come back on the ui scheduler. A successful response opens
 * CheckEmailActivity, and when that screen returns RESULT_OK this activity returns RESULT_OK and
 * finishes. The lateinit fields are set in onAfterView, so initView must run before any request,
 * and the shared CompositeSubscription is released in onDestroy.
 */
package com.dormevo.ui.menu

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.CreatePasswordResetOTPRequest
import com.dormevo.data.source.remote.api.response.ChangePasswordResponse
import com.dormevo.data.source.remote.api.response.OTPErrorResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.ActivityForgotPasswordBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.ui.forgotpassword.CheckEmailActivity
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.ValidationUtil
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider

import java.util.Locale

import rx.subscriptions.CompositeSubscription

class ForgotPassword : BaseActivity<ActivityForgotPasswordBinding>() {
    private lateinit var mSchedulerProvider: BaseSchedulerProvider
    private lateinit var mUserRepository: ShoptimaShopperRepositoryImpl
    private lateinit var mCompositeSubscription: CompositeSubscription
    private var email: String? = null

    /**
     * Created as a property initializer so the launcher is registered before the activity starts.
     * Any result other than RESULT_OK leaves this screen open.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getBinding(): Pair<ActivityForgotPasswordBinding, ViewGroup?> =
        ActivityForgotPasswordBinding.inflate(layoutInflater) to null

    override fun initView() {
        super.initView()
        onAfterView()
    }

    /**
     * The title set on the next line is replaced by initHeader, which runs last and writes
     * for_got_password into the same TextView.
     */
    protected fun onAfterView() {
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.forgot_tv_reset_password)
        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()
        val shopperRemoteDataSrc = ShoptimaShopperRemoteDataSource(
            ShoptimaShopperServiceClient.getInstance()
        )
        mUserRepository = ShoptimaShopperRepositoryImpl(shopperRemoteDataSrc)
        initHeader()
    }

    private fun initHeader() {
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.for_got_password)
        findViewById<FrameLayout>(R.id.shadow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgClose).visibility = View.GONE
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).safeClick {
            finish()
        }
        findViewById<TextView>(R.id.btnNext).safeClick {
            onNextClick()
        }
    }

    /**
     * The checks run in order and only one message is shown. An empty field gets the empty-field
     * message, non-empty text that fails ValidationUtil gets the format message, and anything else
     * clears the error state. Only valid input reaches the network check.
     */
    private fun onNextClick() {
        var isValid = true
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edEmail).text)) {
            findViewById<TextView>(R.id.tvEmailError).text = getString(R.string.sign_in_tv_error_empty)
            showErrorEmail(true)
            isValid = false
        } else if (!ValidationUtil.isValidEmail(findViewById<EditText>(R.id.edEmail).text.toString())) {
            findViewById<TextView>(R.id.tvEmailError).text = getString(R.string.login_tv_error_format_email)
            showErrorEmail(true)
            isValid = false
        } else {
            showErrorEmail(false)
        }
        if (isValid) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                showLoadingNewDialog()
                // The error label is hidden again before the request, so an earlier message does
                // not stay visible while loading.
                findViewById<TextView>(R.id.tvEmailError).visibility = View.GONE
                requestApi()
            } else {
                showNoInternetDialog()
            }
        }
    }

    /**
     * Each call switches the label, the texts and the underline together between the error style
     * (crimson, crimson line) and the normal style (corduroy, default line).
     */
    private fun showErrorEmail(show: Boolean) {
        findViewById<TextView>(R.id.tvEmailError).handleGoneVisibility(show)
        findViewById<TextView>(R.id.tvEmail).setTextColor(getErrorColorEmail(show))
        findViewById<EditText>(R.id.edEmail).setTextColor(getErrorColorEmail(show))
        findViewById<View>(R.id.viewLineEmail).background = getErrorBackGroundEmail(show)
    }

    private fun getErrorColorEmail(show: Boolean) = ContextCompat.getColor(
        this, if (show) R.color.alizarin_crimson else R.color.corduroy
    )

    private fun getErrorBackGroundEmail(show: Boolean) = ContextCompat.getDrawable(
        this, if (show) R.drawable.bg_bottom_line_arilazin_crimson else R.drawable.bg_bottom_line_login_edt
    )

    private fun displayComebackHome(userResponse: ChangePasswordResponse) {
        Intent(this, CheckEmailActivity::class.java).apply {
            putExtra("ACCOUNT_EXTRA", userResponse.account)
            putExtra(" EMAIL_EXTRA", findViewById<EditText>(R.id.edEmail).text.toString())
            // A null OTP from the response is replaced with an empty string, so the extra is never
            // null.
            putExtra("OTP_EXTRA", userResponse.otp ?: "")
        }.also {
            startForResult.launch(it)
        }
    }

    private fun requestApi() {
        email = findViewById<EditText>(R.id.edEmail).text.toString()
        val body =
            CreatePasswordResetOTPRequest(
                findViewById<EditText>(R.id.edEmail).text.toString(),
                "email"
            )
        // On success the loading dialog is closed before navigating, so it does not remain over
        // CheckEmailActivity when this screen resumes.
        val subscription = mUserRepository.forgotPass(body)
            .subscribeOn(
                mSchedulerProvider.io()
            ).observeOn(mSchedulerProvider.ui()).subscribe({
                dismissLoadingNewDialog()
                displayComebackHome(it)
            }, object : RequestError() {
                override fun onRequestError(error: BaseException) {
                    val errorBody =
                        error.getErrorBodyAs(OTPErrorResponse::class.java)
                    // A non-null places list takes priority over a top-level errorMessage. With an
                    // empty list the message is null, but onSignUpError is still called with the
                    // error code. If neither field is present, or the body cannot be parsed, no
                    // dialog is shown.
                    if (errorBody?.places != null) {
                        errorBody.places?.let {
                            val errorCode = errorBody.errorCode
                            val message = it.firstOrNull()?.errorMessage
                            onSignUpError(errorCode, message)
                        }
                    } else if (errorBody?.errorMessage != null) {
                        errorBody.errorMessage?.let {
                            val errorCode = errorBody.errorCode
                            val message = it
                            onSignUpError(errorCode, message)
                        }
                    }

                    // This runs for every error, whether or not a dialog was shown above, so the
                    // loading dialog is always closed and handleServerError always receives the
                    // transport error code.
                    dismissLoadingNewDialog()
                    handleServerError(error.errorCode)
                }
            })
        mCompositeSubscription.add(subscription)
    }

    /**
     * The message argument is not used. Only the error code decides whether the dialog appears.
     */
    private fun onSignUpError(errorCode: String?, message: String?) {
        if (errorCode != null) {
            // Both sides are lowercased with the default locale, so a code such as
            // "paramvalidationfailed" or "PARAMVALIDATIONFAILED" also matches. No other code shows
            // anything here.
            if ("ParamValidationFailed".lowercase(Locale.getDefault()) == errorCode.lowercase(Locale.getDefault())) {
                EmailNoRegisterSystemDialogFragment.newInstance().also {
                    // The dialog is made non-cancelable, so the user has to dismiss it through its
                    // own controls.
                    it.isCancelable = false
                    it.show(supportFragmentManager, "")
                }
            }
        }
    }

    override fun onDestroy() {
        // The guard is needed because onDestroy can run before onAfterView has assigned the
        // subscription. Unsubscribing drops any pending request, so its callbacks do not touch
        // views after destruction.
        if (::mCompositeSubscription.isInitialized) {
            mCompositeSubscription.unsubscribe()
        }
        super.onDestroy()
    }

    /**
     * Back press also reports RESULT_OK to the caller, the same result as a completed reset flow.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
