/*
 * Runs the flow for changing the account's mobile number inside one screen. The `User` arrives
 * packed in the launching intent by `newInstance` and is read back in `onCreate`. The input
 * fragment goes into `contentFrame` first. Fragments then call `goToVerifyOTP` and
 * `goToUpdateSuccessScreen` to add the next steps to `contentFrame`. The close icon routes through
 * `onBackPressed`, so it behaves like the system back key.
 */
package com.dormevo.ui.updatephonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.databinding.ActivityUpdatePhoneNumberBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.updatephonenumber.inputnewphone.UpdatePhoneNumberFragment
import com.dormevo.ui.updatephonenumber.updatephonenumbersuccess.UpdatePhoneNumberSuccessFragment
import com.dormevo.ui.updatephonenumber.verifyOTP.VerifyOTPUpdatePhoneNumberFragment

open class UpdatePhoneNumberActivity : BaseActivity<ActivityUpdatePhoneNumberBinding>() {
    private val BUNDLE_EXTRA: String = "BUNDLE_EXTRA"
    private val USER_EXTRA: String = "USER_EXTRA"
    var user: User? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys here must equal the literal strings used in `newInstance`. If the bundle or
        // parcel is missing, `user` stays null and `goToVerifyOTP` then does nothing.
        val bundle = intent?.getBundleExtra(BUNDLE_EXTRA)
        bundle?.let {
            user = bundle.getParcelable(USER_EXTRA)
        }
    }

    override fun getBinding(): Pair<ActivityUpdatePhoneNumberBinding, ViewGroup?> {
        val activityBinding = ActivityUpdatePhoneNumberBinding.inflate(layoutInflater)
        return Pair(activityBinding, null)
    }

    override fun initView() {
        super.initView()
        startFragment(R.id.contentFrame, UpdatePhoneNumberFragment(), false)
        setSupportActionBar(findViewById(R.id.header_bar))
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.tv_update_new_phone_number_update_mobile_number)
        findViewById<View>(R.id.header_bar).setBackgroundResource(R.drawable.bg_bottom_line)
    }

    override fun initListener() {
        super.initListener()
        val imgClose = findViewById<ImageView>(R.id.imgClose)
        imgClose.safeClick({
            onBackPressed()
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, user: User): Intent {
            val intent = Intent(context, UpdatePhoneNumberActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("USER_EXTRA", user)
            intent.putExtra("BUNDLE_EXTRA", bundle)
            return intent
        }
    }

    /**
     * Writes the new number into the activity's own `user` object before handing it to the OTP
     * fragment. For example, country code 65 is stored as "65". When `user` is null, no navigation
     * happens.
     */
    open fun goToVerifyOTP(phoneNumber: String, countryCode: Int) {
        user?.let {
            it.mobile = phoneNumber
            it.mobileCountryPrefix = countryCode.toString()
            addFragment(VerifyOTPUpdatePhoneNumberFragment.newInstance(it), R.id.contentFrame, true)
        }
    }

    /**
     * Adds the success screen in `contentFrame` with the same flag as the OTP step.
     */
    open fun goToUpdateSuccessScreen() {
        addFragment(UpdatePhoneNumberSuccessFragment(), R.id.contentFrame, true)
    }
}
