/*
 * Runs the voucher redeem flow in one activity whose content frame swaps between fragments.
 * onCreate copies voucher details from intent extras into fields. It then shows a result screen
 * chosen by the SCREEN_NOTIFICATION extra or, when that extra is absent, the redeem form. Hosted
 * fragments call startRedeemVoucher, startScanner and goToMyRewardsScreen to move between the
 * form, the scanner and the rewards screen. onBackPressed checks which result fragment is present
 * to decide how leaving works.
 */
package com.dormevo.ui.voucher.redeem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.databinding.ActivityRedeemBinding
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.qrcodescanner.QrCodeScannerActivity
import com.dormevo.ui.voucher.redeem.invalidcode.InvalidCodeFragment
import com.dormevo.ui.voucher.redeem.redeemsuccessful.RedeemSuccessFulFragment
import com.dormevo.ui.voucher.redeem.redeemunsucessful.RedeemUnSuccessFragment
import com.dormevo.ui.voucher.redeem.redeemvoucher.RedeemVoucherFragment
import com.dormevo.utils.NavigatorUtils
import com.dormevo.utils.extensions.onCommonError
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.ScreenDestination

class RedeemActivity : BaseActivity<ActivityRedeemBinding>() {
    private var voucherId: String? = null
    private var voucherName: String? = null
    private var voucherNameStore: String? = null
    private var voucherNo: String? = null
    private var code: String? = null
    /**
     * Starts true and is cleared by any SCREEN_NOTIFICATION value, so at the end of onCreate it
     * decides whether the redeem form is shown.
     */
    private var codeValid = true

    override fun getBinding(): Pair<ActivityRedeemBinding, ViewGroup?> {
        return Pair(
            ActivityRedeemBinding.inflate(layoutInflater),
            findViewById<FrameLayout>(R.id.contentFrame)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is copied only when present, so a missing one leaves its field null.
        // getInstance never sets VOUCHER_NAME_STORE_REDEEMED, so voucherNameStore is null for
        // intents built there.
        intent?.getStringExtra("VOUCHER_ID_EXTRA")?.let {
            voucherId = it
        }
        intent?.getStringExtra("VOUCHER_NAME_EXTRA")?.let {
            voucherName = it
        }
        intent?.getStringExtra("VOUCHER_NAME_STORE_REDEEMED")?.let {
            voucherNameStore = it
        }
        intent?.getStringExtra("VOUCHER_NO_EXTRA")?.let {
            voucherNo = it
        }
        // A screen notification carries a known redeem result, shown instead of the redeem form
        intent?.getStringExtra("SCREEN_NOTIFICATION")?.let {
            codeValid = false
            when (it) {
                "INVALID" -> {
                    replaceFragmentWithAnimation(
                        findViewById<FrameLayout>(R.id.contentFrame).id, InvalidCodeFragment.getInstance(voucherId), true
                    )
                }

                "SUCCESS" -> {
                    // The redeemed notification is scheduled only when isInitialized() returns
                    // true, and a null voucher name is passed as an empty string.
                    if (isInitialized()) {
                        localNotificationHandler.setupTriggerNotification(
                            LocalNotificationTrigger.VoucherRedeemedSuccessTrigger,
                            voucherName = voucherName ?: ""
                        )
                    }
                    addFragment(
                        RedeemSuccessFulFragment.newInstance(
                            voucherName ?: "", voucherNameStore ?: "", voucherNo ?: ""
                        ),
                        R.id.contentFrame,
                        true
                    )
                }

                "FAILED" -> {
                    addFragment(
                        RedeemUnSuccessFragment.newInstance(voucherName ?: ""),
                        R.id.contentFrame,
                        true
                    )
                }

                else -> {
                    // An unrecognised value has already cleared codeValid, so onCommonError runs
                    // and the redeem form is not shown.
                    onCommonError()
                }

            }
        }
        // For example, with no SCREEN_NOTIFICATION extra codeValid stays true and the form is
        // shown, but "FAILED" leaves only the unsuccessful fragment.
        if (codeValid)
            startRedeemVoucher()
    }

    fun startRedeemVoucher() {
        replaceFragmentWithAnimation(
            findViewById<FrameLayout>(R.id.contentFrame).id, RedeemVoucherFragment.getInstance(
                voucherId, voucherNo, voucherName
            ), true
        )
    }

    /**
     * Opens the scanner with the same voucher details and finishes this activity, so going back
     * from the scanner does not return here.
     */
    fun startScanner() {
        this.run {
            startActivity(
                QrCodeScannerActivity.getInstance(
                    this, voucherId, voucherName, voucherNo
                )
            )
            finish()
        }
    }

    fun goToMyRewardsScreen() {
        // CLEAR_TASK together with NEW_TASK discards the current task, including this activity, so
        // Home opened at the My Reward destination becomes the new root.
        NavigatorUtils.startActivity(
            this, HomeActivity.getScreenDestinationIntent(
                this, ScreenDestination.MyReward.value, ""
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onBackPressed() {
        // The first result fragment found in the fragment manager's list decides how the screen
        // exits. If none matches, the default back handling runs.
        supportFragmentManager.fragments.forEach {
            if (it is RedeemSuccessFulFragment) {
                // After a success, finishAffinity also closes the activities beneath this one in
                // the task before a fresh Home is started.
                finishAffinity()
                NavigatorUtils.startActivity(this, HomeActivity.newInstance(this))
                return
            }
            if (it is InvalidCodeFragment) {
                finish()
                return
            }
            if (it is RedeemUnSuccessFragment) {
                // Returns RESULT_OK with the received intent, so a caller that started this
                // activity for a result gets its extras back.
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }
        }
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun getInstance(
            context: Context, voucherId: String, voucherName: String, voucherNo: String
        ): Intent {
            // The extra keys match the strings onCreate reads.
            return Intent(context, RedeemActivity::class.java).apply {
                putExtra("VOUCHER_ID_EXTRA", voucherId)
                putExtra("VOUCHER_NAME_EXTRA", voucherName)
                putExtra("VOUCHER_NO_EXTRA", voucherNo)
            }
        }
    }
}
