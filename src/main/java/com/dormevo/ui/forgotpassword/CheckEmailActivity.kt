/*
 * Runs the check-email step of forgot-password. It reads account, email and OTP from the launching
 * intent, then either continues to ChangePasswordActivity or resends the email through
 * CheckEmailPresenter. The presenter answers on the UI thread via showEmail or
 * showErrorResendEmail, and a successful resend also opens the password screen. A RESULT_OK from
 * that screen is passed up to this screen's caller and closes this one.
 */
package com.dormevo.ui.forgotpassword

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.response.ChangePasswordResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.ActivityEmailCheckBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.menu.ChangePasswordActivity
import com.dormevo.utils.TextLinkUtil
import kotlin.Pair

class CheckEmailActivity : BaseActivity<ActivityEmailCheckBinding>(), CheckEmailConstract.View {

    /**
     * Built lazily on first use, which happens when checkEmailListener is first read in initView.
     */
    private val mUserRepository: ShoptimaShopperRepositoryImpl by lazy {
        ShoptimaShopperRepositoryImpl(
            ShoptimaShopperRemoteDataSource(
                ShoptimaShopperServiceClient.getInstance()
            )
        )
    }

    companion object {
        const val EMAIL_EXTRA = " EMAIL_EXTRA"
        const val OTP_EXTRA = "OTP_EXTRA"
        const val ACCOUNT_EXTRA = "ACCOUNT_EXTRA"
    }

    /**
     * Filled from intent extras in initView, where a missing extra becomes an empty string, so
     * afterwards these are non-null and the account?.let blocks below always run.
     */
    var email: String? = null
    var otp: String? = null
    var account: String? = null

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. RESULT_OK from the child is forwarded and closes this screen,
     * and any other result leaves the user here.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun getBinding(): Pair<ActivityEmailCheckBinding, ViewGroup?> {
        return Pair(ActivityEmailCheckBinding.inflate(layoutInflater), null)
    }

    override fun initView() {
        super.initView()
        intent.getStringExtra(ACCOUNT_EXTRA).run {
            account = this ?: ""
        }
        intent.getStringExtra(EMAIL_EXTRA).run {
            email = this ?: ""
        }
        intent.getStringExtra(OTP_EXTRA).run {
            otp = this ?: ""
        }
        initHeader()
        // Lets presenter callbacks reach this view; this first read also creates the presenter and
        // repository.
        checkEmailListener.setView(this)
    }

    private fun initHeader() {
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).setText(R.string.for_got_password)
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.shadow).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgClose).visibility = View.GONE
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        // The header arrow reports RESULT_CANCELED, while the system back button in onBackPressed
        // reports RESULT_OK.
        findViewById<ImageView>(R.id.imgBack).safeClick({
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
        // Sends the OTP from the intent, or the one from the latest successful resend.
        findViewById<TextView>(R.id.btnContinue).safeClick({
            account?.let {
                val intent = Intent(this, ChangePasswordActivity::class.java)
                intent.putExtra(ACCOUNT_EXTRA, account)
                intent.putExtra(OTP_EXTRA, otp)
                startForResult.launch(intent)
            }
        })
        resend()
    }

    /**
     * Shows the loading dialog before the request, and showEmail or showErrorResendEmail dismisses
     * it when the presenter answers.
     */
    private fun requestApi() {
        email?.let {
            showLoadingNewDialog()
            checkEmailListener.reSendEmailAgain(it)
        }
    }

    override fun showEmail(userResponse: ChangePasswordResponse?) {
        // A null response or null otp keeps the existing OTP.
        userResponse?.apply {
            this@CheckEmailActivity.otp = userResponse.otp ?: this@CheckEmailActivity.otp
        }
        dismissLoadingNewDialog()
        account?.let {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtra(ACCOUNT_EXTRA, account)
            intent.putExtra(OTP_EXTRA, otp)
            startForResult.launch(intent)
        }
    }

    override fun showErrorResendEmail() {
        dismissLoadingNewDialog()
        showErrorMessageDialog(getString(R.string.incorrect_email_address_please), "", false, "", "")
    }

    /**
     * Both offsets are counted from the end of the text, so for a 40-character string the values
     * passed are 27 and 39.
     */
    private fun resend() {
        val textResend = getString(R.string.content_resend)
        TextLinkUtil.enableTextClick(
            ResourcesCompat.getFont(this, R.font.ikano_sans_bold),
            findViewById<TextView>(R.id.tvContentResend),
            {
                requestApi()
            },
            textResend,
            textResend.length - 13,
            textResend.length - 1,
            false
        )
    }

    private val checkEmailListener: CheckEmailPresenter by lazy {
        CheckEmailPresenter(mUserRepository)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes any pending resend so its result is not delivered to the destroyed
        // activity.
        checkEmailListener.onStop()
    }

}
