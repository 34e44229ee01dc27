/*
 * Lets the user request a one-time passcode and shows the stored passcode when a new one cannot be
 * generated. Setup builds the presenter, then runs onCheckInitView, which clears the stored OTP
 * state when the last generation was not today and redraws through initAfterView; onResume repeats
 * this check. A click checks the network, encrypts a query string of device details and passes it
 * to the presenter, which replies through onGenerateOTPSuccess or onGenerateOTPError. On success
 * the passcode, the interval start, an incremented count and a timestamp are saved to shared
 * preferences.
 */
package com.dormevo.ui.generateotp

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat

import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.OTP
import com.dormevo.data.source.FreeWiFiRepositoryImpl
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.FreeWiFiRemoteDataSource
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.data.source.remote.api.service.WilasServiceClient
import com.dormevo.databinding.ActivityGenerateOtpBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.CommonUtils
import com.dormevo.utils.ConstantFireBaseTracking
import com.dormevo.utils.EncryptUtils
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.GenerateOTPUtils
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.TimeUtil

class GenerateOTPActivity : BaseActivity<ActivityGenerateOtpBinding>(), GenerateOTPContract.View {

    private fun onSetHeader() {
        setSupportActionBar(findViewById<Toolbar>(R.id.headerBar))
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).setText(R.string.generate_otp_tv_header)
        findViewById<View>(R.id.headerBar).setBackgroundResource(R.drawable.bg_bottom_line)
    }

    override fun getBinding(): Pair<ActivityGenerateOtpBinding, ViewGroup?> {
        return ActivityGenerateOtpBinding.inflate(layoutInflater) to null
    }

    override fun initView() {
        super.initView()
        onAfterView()
    }

    /**
     * mPresenter is lateinit, so it must be assigned here before onResume, onStop or a click reads
     * it; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    protected fun onAfterView() {
        mPresenter = GenerateOTPPresenter(FreeWiFiRepositoryImpl(
                FreeWiFiRemoteDataSource(WilasServiceClient.getInstance())
        ), ToppenRepositoryImpl(
                ToppenRemoteDataSource(ToppenServiceClient.getInstance())
        ))
        mPresenter.setView(this)
        onCheckInitView()
        onSetHeader()
    }
    private fun onCheckInitView() {
        // Reset the stored OTP state when the last generation was not today
        if (!GenerateOTPUtils.isToday(this)){
            SharePreferencesUtils.saveTimesGenerateOTP(this@GenerateOTPActivity, 0)
            SharePreferencesUtils.saveCurrentOTP(this@GenerateOTPActivity, "")
            SharePreferencesUtils.saveTimeStartGenerateInterval(this@GenerateOTPActivity, 0)
        }
        // Runs whether or not the reset happened, so the layout always follows the stored state.
        initAfterView()
    }
    lateinit var mPresenter: GenerateOTPContract.Presenter

    /**
     * Locks the button in its selected, non-clickable state and shows the new passcode in place of
     * the introduction.
     */
    override fun onGenerateOTPSuccess(otp: OTP) {
        FirebaseTrackingHelper.trackGenerateOTP(this, ConstantFireBaseTracking.NAME_VIEWED, ConstantFireBaseTracking.KEY_GENERATEOTP_SUCCESS_VIEWED)
        findViewById<Button>(R.id.btnGenerateOTP).run {
            isSelected = true
            isClickable = false
            elevation = 0f
            // Removing the state list animator together with the zero elevation keeps a press from
            // raising the disabled button again.
            stateListAnimator = null
            text = getString(R.string.generate_otp_btn_generate_new_passcode)
        }
        findViewById<RelativeLayout>(R.id.rlResult).visibility = View.VISIBLE
        // result can be null, and then currentOTP is null; TextUtils.isEmpty(null) is true, so the
        // view shows "".
        val currentOTP = otp.result?.otp
        findViewById<TextView>(R.id.tvTitleOTPValue).text = if (TextUtils.isEmpty(currentOTP)) "" else currentOTP
        findViewById<TextView>(R.id.tvHeaderIntroduction).visibility = View.GONE
        SharePreferencesUtils.saveCurrentOTP(this@GenerateOTPActivity, currentOTP)
        SharePreferencesUtils.saveTimeStartGenerateInterval(this@GenerateOTPActivity, TimeUtil.getCurrentHourTime())
        // Read, increment and write back: a stored count of 2 becomes 3.
        val currentTimeGenerateOTP = SharePreferencesUtils.getTimesGenerateOTP(this@GenerateOTPActivity)
        SharePreferencesUtils.saveTimesGenerateOTP(this@GenerateOTPActivity, currentTimeGenerateOTP + 1)
        // Wall-clock epoch milliseconds of the latest successful generation.
        SharePreferencesUtils.saveLatestTimesOTPGenerated(this@GenerateOTPActivity, System.currentTimeMillis())
        findViewById<TextView>(R.id.tvWarningIncorrectSSID).visibility = View.GONE
    }

    /**
     * The network error is shown in the SSID warning view, and the button state is left unchanged.
     */
    override fun onGenerateOTPError() {
        findViewById<TextView>(R.id.tvWarningIncorrectSSID).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvWarningIncorrectSSID).text = getText(R.string.generate_otp_network_error)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onStart()
        // The day check and the redraw run each time the screen returns to the foreground, so the
        // view matches any state saved while it was away.
        onCheckInitView()
    }

    /**
     * The presenter is stopped before the superclass call.
     */
    override fun onStop() {
        mPresenter.onStop()
        super.onStop()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).safeClick {
            finish()
        }
        findViewById<Button>(R.id.btnGenerateOTP).safeClick {
            onGenerateOTPClick()
        }
    }

    fun onGenerateOTPClick(){
        // The click is logged before the network check, so it is counted even when no request is
        // sent.
        FirebaseTrackingHelper.trackGenerateOTP(this, ConstantFireBaseTracking.NAME_CLICKED, ConstantFireBaseTracking.KEY_GENERATEOTP_SELF_CLICKED)
        if (!NetworkUtil.isNetworkAvailable(this)) {
            NetworkUtil.showNoInterNetDialog(this)
            return
        }
        onGenerateOTP()
    }

    private fun onGenerateOTP() {
        val dataset = EncryptUtils.WILAS_MOBILE_TYPE
        val mac = NetworkUtil.getDeviceMacAddress()
        val ip = NetworkUtil.getLocalIPFromWifiConnected(this)
        val appId = CommonUtils.id(this)
        // The values go in unescaped, giving a string of the form
        // "dataset=…&macaddress=…&ipaddress=…&appid=…".
        val data = "dataset=$dataset&macaddress=$mac&ipaddress=$ip&appid=$appId"
        val token = EncryptUtils.WILAS_TOKEN_ID
        val ou = EncryptUtils.WILAS_OU
        val type = EncryptUtils.WILAS_TYPE_GENERATE_OTP
        val encryptData: String = EncryptUtils.encrypt(data, EncryptUtils.WILAS_ENCRYPT_KEY)
        // Newlines are removed from the encrypted text, so the presenter receives it as a single
        // line.
        mPresenter.onGenerateOTP(token, ou, type, encryptData.replace("\n", ""))
    }

    private fun initAfterView() {
        // The first check chooses between the request layout (introduction shown as legacy-mode
        // HTML, button clickable) and the result layout (stored passcode shown, button locked).
        if (GenerateOTPUtils.isEnableGenerate(this)) {
            findViewById<RelativeLayout>(R.id.rlResult).visibility = View.GONE
            findViewById<TextView>(R.id.tvHeaderIntroduction).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvHeaderIntroduction).text = HtmlCompat.fromHtml(getString(R.string.generate_otp_title_introduction), HtmlCompat.FROM_HTML_MODE_LEGACY)
            findViewById<Button>(R.id.btnGenerateOTP).run{
                isSelected = false
                isClickable = true
                text = getString(R.string.generate_otp_btn_generate_otp)
            }
        } else {
            findViewById<Button>(R.id.btnGenerateOTP).run {
                elevation = 0f
                stateListAnimator = null
                isSelected = true
                isClickable = false
                text = getString(R.string.generate_otp_btn_generate_new_passcode)
            }
            findViewById<RelativeLayout>(R.id.rlResult).visibility = View.VISIBLE
            val currentOTP: String = SharePreferencesUtils.getCurrentOTP(this@GenerateOTPActivity)
            findViewById<TextView>(R.id.tvTitleOTPValue).text = if (TextUtils.isEmpty(currentOTP)) "" else currentOTP
            findViewById<TextView>(R.id.tvHeaderIntroduction).visibility = View.GONE
        }
        // The second check is independent of the first: it only hides or shows warnings, and with
        // no network it locks the button even if the first branch enabled it.
        if (GenerateOTPUtils.isTimesGenerateValid(this)) {
            findViewById<TextView>(R.id.tvWarningIncorrectSSID).visibility = View.GONE
            if (NetworkUtil.isNetworkAvailable(this)) {
                findViewById<TextView>(R.id.tvWarningNoNetwork).visibility = View.GONE
            } else {
                findViewById<Button>(R.id.btnGenerateOTP).run {
                    elevation = 0f
                    stateListAnimator = null
                    isSelected = true
                    isClickable = false
                }
                findViewById<TextView>(R.id.tvWarningNoNetwork).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvWarningNoNetwork).text = getText(R.string.generate_otp_network_error)
            }
            findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.generate_otp_tv_header)
        } else {
            findViewById<TextView>(R.id.tvWarningIncorrectSSID).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvWarningIncorrectSSID).text = getText(R.string.generate_otp_ssid)
        }
    }
}
