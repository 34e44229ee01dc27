/*
 * Change-password screen that checks three password fields on the device and then sends the
 * current and new password to the shopper API. onAfterView builds the subscription holder,
 * scheduler provider and repository, then styles the header and description; initListener wires
 * the Next and close buttons. onNextClick marks each bad field in red and calls requestApi only
 * when the current and confirm checks pass and a network is available. The request runs on the io
 * scheduler and reports back on the ui scheduler. Its subscription lives in
 * mCompositeSubscription, which onDestroy unsubscribes.
 */
package com.dormevo.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.UpdateShopperRequest
import com.dormevo.data.source.remote.api.response.BaseResponse
import com.dormevo.data.source.remote.api.response.OTPErrorResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.ActivityResetPasswordBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.ValidationUtil
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import java.io.IOException
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }

        /**
         * Server error code that onSignUpError compares against; only a response with this code
         * opens the error dialog.
         */
        const val PARAM_ERROR = "ParamValidationFailed"
    }

    /**
     * Read by requestApi to build the Bearer header from the stored access token.
     */
    lateinit var mSharePref: SharePref
    private lateinit var mSchedulerProvider: BaseSchedulerProvider
    /**
     * Created in onAfterView; because it is nullable and accessed with safe calls, onDestroy does
     * nothing if it was never created.
     */
    private var mCompositeSubscription: CompositeSubscription? = null
    /**
     * Nullable; requestApi makes no request while this is null because the call sits inside let.
     */
    private var mUserRepository: ShoptimaShopperRepositoryImpl? = null

    /**
     * Holds the message from the most recent current-password check; the view shows it only when
     * that check failed.
     */
    private var mCurrentPassError: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharePref = SharePrefUtils(this)
    }

    override fun getBinding() = Pair(ActivityResetPasswordBinding.inflate(layoutInflater), null)

    override fun initView() {
        super.initView()
        onAfterView()
    }

    private fun initHeader(){
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.change_password)
        findViewById<View>(R.id.header_bar).setBackgroundResource(R.drawable.bg_bottom_line)
        findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE

    }

    private fun onAfterView() {
        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()
        mUserRepository = ShoptimaShopperRepositoryImpl(
            ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance())
        )

        initHeader()

        val gilroySemiBoldTypeface = ResourcesCompat.getFont(this, R.font.ikano_sans_bold)
        val gilroyMediumTypeface = ResourcesCompat.getFont(this, R.font.ikano_sans_light)

        findViewById<TextView>(R.id.tv_reset_pass_description).text = getString(R.string.regulations_password)
        // The description text is set first, then passed twice to TextLinkUtil.setFontFamily with
        // the TextView: once for the bold phrase and once for the light "and" string. Each result
        // replaces the view's text.
        findViewById<TextView>(R.id.tv_reset_pass_description).text = TextLinkUtil.setFontFamily(
            findViewById<TextView>(R.id.tv_reset_pass_description),
            getString(R.string.regulations_password_bold),
            gilroySemiBoldTypeface
        )
        findViewById<TextView>(R.id.tv_reset_pass_description).text = TextLinkUtil.setFontFamily(
            findViewById<TextView>(R.id.tv_reset_pass_description),
            getString(R.string.and),
            gilroyMediumTypeface
        )
    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.btnNext).safeClick { onNextClick() }
        findViewById<ImageView>(R.id.imgClose).safeClick { finish() }
    }

    /**
     * Validates all three fields on each tap, so more than one field can be marked red at once.
     * Only isCurrentPass and isSuccess decide whether the request is sent.
     */
    fun onNextClick() {
        var isCurrentPass = true
        var isSuccess = true

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.ed_current_pass).text)) {
            // The field label is put into the shared "empty" message template, so one string
            // resource serves all three fields.
            mCurrentPassError = String.format(getString(R.string.sign_in_tv_error_empty), "Current password")
            isCurrentPass = false
        } else {
            // The current password is checked only for length, not with ValidationUtil. For
            // example, 7 characters are rejected and any 8 characters pass.
            if (findViewById<EditText>(R.id.ed_current_pass).text.toString().length < 8) {
                //Password minimum of 8 characters
                mCurrentPassError = getString(R.string.login_tv_error_password_format)
                isCurrentPass = false
            }
        }

        if(!isCurrentPass){
            findViewById<TextView>(R.id.tv_current_pass).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.alizarin_crimson
                )
            )
            findViewById<TextView>(R.id.tv_current_pass_error).text = mCurrentPassError
            findViewById<TextView>(R.id.tv_current_pass_error).visibility = View.VISIBLE
            findViewById<EditText>(R.id.ed_current_pass).background =
                ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_arilazin_crimson)
        }

        // The new-password checks show errors but set no flag. A bad new password is still caught
        // below, because the confirm value must pass isValidPassword and equal the new value. For
        // example, a new password of "" with a confirm of "abcdefgh" fails the equality check.
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.ed_new_pass).text)){
            val error = String.format(getString(R.string.sign_in_tv_error_empty), "New password")
            findViewById<TextView>(R.id.tv_new_pass).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.alizarin_crimson
                )
            )
            findViewById<TextView>(R.id.tv_new_pass_error).text = error
            findViewById<TextView>(R.id.tv_new_pass_error).visibility = View.VISIBLE
            findViewById<EditText>(R.id.ed_new_pass).background =
                ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_arilazin_crimson)
        }else if(!ValidationUtil.isValidPassword(findViewById<EditText>(R.id.ed_new_pass).text.toString())) {
            val error = getString(R.string.login_tv_error_password_format)
            findViewById<TextView>(R.id.tv_new_pass).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.alizarin_crimson
                )
            )
            findViewById<TextView>(R.id.tv_new_pass_error).text = error
            findViewById<TextView>(R.id.tv_new_pass_error).visibility = View.VISIBLE
            findViewById<EditText>(R.id.ed_new_pass).background =
                ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_arilazin_crimson)
        }

        // Confirm is checked in order: empty, then format, then equality with the new password.
        // Only the first failing check shows its message.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.ed_confirm_pass).text)) {
            //Please enter confirm password
            val error = String.format(getString(R.string.sign_in_tv_error_empty), "Confirm password")
            findViewById<TextView>(R.id.tv_confirm_pass).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.alizarin_crimson
                )
            )
            findViewById<TextView>(R.id.tv_confirm_pass_error).text = error
            findViewById<TextView>(R.id.tv_confirm_pass_error).visibility = View.VISIBLE
            findViewById<EditText>(R.id.ed_confirm_pass).background =
                ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_arilazin_crimson)
            isSuccess = false

        } else {
            // enter corrected format
            if (!ValidationUtil.isValidPassword(findViewById<EditText>(R.id.ed_confirm_pass).text.toString())) {
                val error = getString(R.string.login_tv_error_password_format)
                findViewById<TextView>(R.id.tv_confirm_pass).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.alizarin_crimson
                    )
                )
                findViewById<TextView>(R.id.tv_confirm_pass_error).text = error
                findViewById<TextView>(R.id.tv_confirm_pass_error).visibility = View.VISIBLE
                findViewById<EditText>(R.id.ed_confirm_pass).background =
                    ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_arilazin_crimson)
                isSuccess = false
            } else {
                // not same pass
                if (findViewById<EditText>(R.id.ed_new_pass).text.toString() != findViewById<EditText>(R.id.ed_confirm_pass).text.toString()) {
                    val error = getString(R.string.login_tv_error_no_mismatch_format)
                    findViewById<TextView>(R.id.tv_confirm_pass).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.alizarin_crimson
                        )
                    )
                    findViewById<TextView>(R.id.tv_confirm_pass_error).text = getString(R.string.password_not_match)
                    findViewById<TextView>(R.id.tv_confirm_pass_error).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.ed_confirm_pass).background =
                        ContextCompat.getDrawable(this, R.drawable.bg_bottom_line_arilazin_crimson)
                    isSuccess = false
                }
            }
        }

        //rest api
        if(isCurrentPass && isSuccess) {
            if(NetworkUtil.isNetworkAvailable(this)) {
                showLoadingMessageDialog()
                requestApi()
            } else {
                showNoInternetDialog()
            }
        }else{
            // When validation fails, the password rules description is made visible again.
            findViewById<TextView>(R.id.tv_reset_pass_description)!!.visibility = View.VISIBLE
        }
    }

    private fun requestApi() {
        // Reads both fields at call time; onNextClick has already checked them.
        val request = UpdateShopperRequest().apply {
            newPassword = findViewById<EditText>(R.id.ed_new_pass).text.toString()
            currentPassword = findViewById<EditText>(R.id.ed_current_pass)!!.text.toString()
        }
        // The server expects the stored token with a "Bearer " prefix.
        val accessToken = "Bearer ${mSharePref.accessToken()}"
        mUserRepository?.let { repository ->
            val subscription = repository.updatePass(request, accessToken).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(object : Action1<BaseResponse> {
                    // Dismisses the loading dialog before onResetSuccess runs; the response body
                    // is not read.
                    override fun call(t: BaseResponse?) {
                        dismissLoadingMessageDialog()
                        onResetSuccess()
                    }
                }, object : RequestError() {
                    @Throws(IOException::class)
                    override fun onRequestError(error: BaseException) {
                        // The error body is parsed as OTPErrorResponse. The first entry in places
                        // is preferred over the top-level errorMessage, and if neither is present
                        // no message is shown here.
                        var errorBody: OTPErrorResponse? =
                            error.getErrorBodyAs(OTPErrorResponse::class.java)
                        if(errorBody?.places != null && errorBody.places!!.isNotEmpty()) {
                            var errorMessage = errorBody.places!![0].errorMessage
                            onSignUpError(errorBody.errorCode, errorMessage)
                        }else if(errorBody?.errorMessage != null) {
                            var errorMessage : String? = errorBody.errorMessage
                            onSignUpError(errorBody.errorCode, errorMessage)
                        }
                        // Runs whether or not a message was found, so the loading dialog is closed
                        // on every error. handleServerError then receives the raw error code.
                        dismissLoadingMessageDialog()
                        handleServerError(error.errorCode)
                    }
                })
            // Kept in the composite so that leaving the screen unsubscribes any request still in
            // flight.
            mCompositeSubscription?.add(subscription)
        }
    }

    override fun onDestroy() {
        mCompositeSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun onSignUpError(errorCode: String?, error: String?) {
        // Only PARAM_ERROR opens a dialog; other codes fall through with no action here.
        when (errorCode) {
            PARAM_ERROR -> showErrorMessageDialog(error!!, "", false, "", "")

        }
    }

    private fun onResetSuccess() {

    }
}
