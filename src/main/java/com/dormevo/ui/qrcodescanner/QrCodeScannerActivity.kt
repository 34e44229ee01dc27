/*
 * Scans a six-digit code with the camera and uses it to redeem one voucher through
 * RedeemVoucherPresenter, then hands the outcome to RedeemActivity and closes itself. initView
 * reads the stored tokens and asks for camera permission, and once it is granted
 * setupQRCodeScanner starts the preview; a decoded value is checked by checkQrcodeInvalid and then
 * sent by redeemVoucher. The presenter answers through the View callbacks, and flag fields steer
 * them: a 401 triggers one token refresh and replay, and successes and 422 failures are recorded
 * with saveDataShopper before the result screen opens. A two-minute timer, restarted on each
 * onResume, leaves for RedeemActivity if nothing is scanned.
 */
package com.dormevo.ui.qrcodescanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.Voucher
import com.dormevo.data.source.ShoptimaShopperRepository
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.request.ReddemedRequest
import com.dormevo.data.source.remote.api.request.RedeemVoucherRequest
import com.dormevo.data.source.remote.api.request.RewardTransactionRequest
import com.dormevo.data.source.remote.api.response.MyVoucherResponse
import com.dormevo.data.source.remote.api.response.RedeemResponse
import com.dormevo.data.source.remote.api.response.SignUpErrorResponse
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.ActivityQrCodeScannerBinding
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.ui.voucher.redeem.redeemvoucher.RedeemVoucherContract
import com.dormevo.ui.voucher.redeem.redeemvoucher.RedeemVoucherPresenter
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.PermissionUtil
import com.dormevo.utils.view.OnSafeClickListener
import com.dormevo.widgets.scancode.AutoFocusMode
import com.dormevo.widgets.scancode.CodeScanner
import com.dormevo.widgets.scancode.CodeScannerView
import com.dormevo.widgets.scancode.DecodeCallback
import com.dormevo.widgets.scancode.ErrorCallback
import com.dormevo.widgets.scancode.ScanMode
import java.util.Calendar

class QrCodeScannerActivity : BaseActivity<ActivityQrCodeScannerBinding>(), RedeemVoucherContract.View {

    companion object {
        const val REDEEM_CODE_EXTRA = "REDEEM_CODE_EXTRA"
        const val SCREEN_NOTIFICATION = "SCREEN_NOTIFICATION"
        const val ERROR_COMMON = "ERROR_COMMON"
        const val SUCCESS = "SUCCESS"
        const val INVALID = "INVALID"
        const val FAILED = "FAILED"
        /**
         * Two minutes in milliseconds, the length of scanCountDownTimer.
         */
        const val SCAN_COUNT_DOWN_TIME = 120000L
        /**
         * Preferences key for the shopper id, stored as a string and converted to Int in
         * saveDataShopper.
         */
        const val KEY_PREF_SHOPPER_ID = "shopperId"

        /**
         * Callers must pass a non-null voucherId and voucherName, since onCreate leaves a lateinit
         * field unset for a null extra and reading it later throws.
         */
        @JvmStatic
        fun getInstance(context: Context, voucherId: String?, voucherName: String?, voucherNo: String?) = Intent(context, QrCodeScannerActivity::class.java).apply {
            putExtra("VOUCHER_ID_EXTRA", voucherId)
            putExtra("VOUCHER_NAME_EXTRA", voucherName)
            putExtra("VOUCHER_NO_EXTRA", voucherNo)
        }
    }

    /**
     * These three fields are set in onCreate only when the matching extra is present.
     */
    private lateinit var voucherId: String
    private lateinit var voucherName: String
    private lateinit var voucherCode: String
    private var codeScanner: CodeScanner? = null
    private var mPresenter: RedeemVoucherPresenter? = null
    /**
     * Set when redeem fails with 401; onRequestTokenResponse clears it and replays the redeem.
     */
    private var statusLoadAgainRedeem = false
    /**
     * True once the redeem has been replayed, so a second 401 shows ERROR_COMMON instead of
     * refreshing again.
     */
    private var isRedeemRetried = false
    /**
     * Set on a 422; after the transaction record returns, it selects the FAILED screen.
     */
    private var statusRedeemFailed = false
    /**
     * Two minutes without a scan opens the redeem screen with an empty voucher number and closes
     * the scanner. onPause cancels the timer and onResume starts it again, so each return to the
     * screen restarts the full 120000 ms.
     */
    private var scanCountDownTimer: CountDownTimer? = object: CountDownTimer(SCAN_COUNT_DOWN_TIME, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            runOnUiThread {
                startActivity(RedeemActivity.getInstance(this@QrCodeScannerActivity, voucherId, voucherName, ""))
                finish()
            }
        }
    }
    /**
     * Both are read from preferences in initView; refreshToken is what doRetrieveToken receives.
     */
    private lateinit var accessToken: String
    private lateinit var refreshToken: String
    /**
     * Voucher number from a successful redeem, passed to RedeemActivity as VOUCHER_NO_EXTRA.
     */
    private var voucherNo = ""
    /**
     * Set only when the redeem response lists vouchers; it selects the SUCCESS screen once the
     * record is saved.
     */
    private var statusRedeemAndValidateSuccess = false
    /**
     * Set when the voucher load fails with "401", so the token callback replays doLoadVoucher.
     */
    private var statusLoadingAgainVoucher = false
    /**
     * Store name from the redeem response or from the first voucher matched in
     * showViewVoucherCheckId.
     */
    private var voucherNameStore = ""
    private val prefs: SharedPreferences by lazy {
        getSharedPreferences("SharePref", MODE_PRIVATE)
    }
    /**
     * Last scanned value; it is replayed after a token refresh and sent as the final field of each
     * transaction record.
     */
    private var code: String = ""
    private var codeValid: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("VOUCHER_ID_EXTRA")?.let {
            this.voucherId = it
        }
        intent.getStringExtra("VOUCHER_NAME_EXTRA")?.let {
            this.voucherName = it
        }
        intent.getStringExtra("VOUCHER_NO_EXTRA")?.let {
            this.voucherCode = it
        }
    }

    /**
     * The binding is returned with a null parent group.
     */
    override fun getBinding(): Pair<ActivityQrCodeScannerBinding, ViewGroup?> {
        val binding = ActivityQrCodeScannerBinding.inflate(layoutInflater)

        return Pair(binding, null)
    }

    override fun initView() {
        accessToken = prefs.getString("accessToken", "").toString()
        refreshToken = prefs.getString("refreshToken", "").toString()
        requestPermission()
    }

    /**
     * The presenter gets this activity as its view here; the close button only finishes the
     * screen.
     */
    override fun initListener() {
        super.initListener()
        val shopperRepository: ShoptimaShopperRepository = (ShoptimaShopperRepositoryImpl(
                ShoptimaShopperRemoteDataSource(
                        ShoptimaShopperServiceClient.getInstance()
                )
        ))

        val toppenRepository: ToppenRepository = ToppenRepositoryImpl(
                ToppenRemoteDataSource(
                        ToppenServiceClient.getInstance()
                )
        )
        mPresenter = RedeemVoucherPresenter(shopperRepository, toppenRepository)
        mPresenter?.setView(this)
        findViewById<ImageView>(R.id.imvClose).setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View?) {
                finish()
            }
        })
    }

    // ---------- Check permission block
    private fun requestPermission() {
        // Granted goes straight to the scanner. If not granted and isPermissionNotAskAgain is
        // true, the request uses code 1002 and its answer arrives in onRequestPermissionsResult;
        // otherwise settings are opened and the screen closes.
        if (!PermissionUtil.isPermissionGranted(this@QrCodeScannerActivity, Manifest.permission.CAMERA)) {
            if (PermissionUtil.isPermissionNotAskAgain(this@QrCodeScannerActivity, Manifest.permission.CAMERA)) {
                PermissionUtil.requestPermissions(this@QrCodeScannerActivity, 1002, Manifest.permission.CAMERA)
            } else {
                PermissionUtil.openSettingWhenNotAskPermission(this@QrCodeScannerActivity)
                finish()
            }
        } else {
            setupQRCodeScanner()
        }
    }

    private fun setupQRCodeScanner() {
        codeScanner = CodeScanner(this@QrCodeScannerActivity, findViewById<CodeScannerView>(R.id.scannerView))
        codeScanner?.camera = -1
        codeScanner?.formats = CodeScanner.TWO_DIMENSIONAL_FORMATS
        codeScanner?.autoFocusMode = AutoFocusMode.SAFE
        codeScanner?.scanMode = ScanMode.SINGLE
        codeScanner?.isAutoFocusEnabled = true
        codeScanner?.isFlashEnabled = false
        // Decoded results are moved to the UI thread because handling them changes fields and
        // starts activities.
        codeScanner?.decodeCallback = DecodeCallback { result ->
            runOnUiThread {
                checkQrcodeInvalid(result)
            }
        }
        // Errors whose message is null are ignored; others are shown in a dialog.
        codeScanner?.errorCallback = ErrorCallback {
            it.message?.let { message ->
                showErrorMessageDialog(message, "", false, "", "")
            }
        }
        // onResume also calls startPreview, which does nothing while codeScanner is still null,
        // that is, before permission is granted.
        codeScanner?.startPreview()
    }

    // A valid code consists of exactly six digits
    private fun checkQrcodeInvalid(qrCodeValue: String) {
        codeValid = true
        code = qrCodeValue
        try {
            // "123456" passes. "12345a" throws on 'a' and "12345" fails the length check, so both
            // give INVALID.
            if (code.length == 6) {
                for (ele in code) {
                    ele.toString().toInt()
                }
            } else{
                codeValid = false
            }
        } catch (e: Exception) {
            codeValid = false
        }
        // An invalid code opens the INVALID screen without any network call or transaction record.
        if (!codeValid){
            showScreenRedeemScanCode(INVALID)
        } else {
            redeemVoucher(qrCodeValue)
        }
    }

    /**
     * Releasing the camera and cancelling the timer here pairs with startPreview and start in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        codeScanner?.releaseResources()
        scanCountDownTimer?.cancel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1002 matches the request in requestPermission; a denied or empty result closes the
        // screen.
        if (requestCode == 1002) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                setupQRCodeScanner()
            } else {
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mPresenter?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        codeScanner?.releaseResources()
        scanCountDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
        scanCountDownTimer?.start()
    }

    /**
     * The token is read from preferences rather than from the field, so a replay after a refresh
     * uses the newly stored token. A missing shopper id is sent as an empty string.
     */
    private fun redeemVoucher(qrCodeValue: String) {
        code = qrCodeValue
        prefs.getString("accessToken", "")?.let { token ->
            prefs.getString(KEY_PREF_SHOPPER_ID, "")?.let { shopperId ->
                mPresenter?.redeemVoucher("Bearer $token", shopperId, ReddemedRequest(0, listOf(RedeemVoucherRequest(voucherId)), qrCodeValue, "TPN"))
            }
        }
    }

    /**
     * A null response or an empty voucher list changes nothing. Otherwise the first voucher's
     * number is kept, reading "null" if it has none, and the success is recorded; the screen opens
     * only after the save callback.
     */
    override fun onRedeemSuccess(response: RedeemResponse?) {
        response?.let {
            if (!response.vouchers.isNullOrEmpty()) {
                voucherNameStore = response.storeName ?: ""
                voucherNo = response.vouchers?.get(0)?.voucherNumber.toString()
                statusRedeemAndValidateSuccess = true
                saveDataShopper(getString(R.string.success_redeem), voucherNameStore , voucherNo)
            }
        }
    }

    /**
     * Called only when replaying the voucher load after a token refresh.
     */
    private fun doLoadVoucher() {
        val token = prefs.getString("accessToken", "")
        if (token != null) {
            mPresenter?.doLoadVoucher("Bearer $token")
        }
    }

    override fun onShowLoadingDialog(isLoading: Boolean) {
        if (isLoading) {
            showLoadingNewDialog()
        } else {
            dismissLoadingNewDialog()
        }
    }

    /**
     * The new tokens are stored first, then each call that failed with 401 is replayed once: redeem
     * with the last scanned code, and/or the voucher load.
     */
    override fun onRequestTokenResponse(tokenResponse: TokenResponse) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // the replayed redeemVoucher reads the new access token.
        val editor = prefs.edit()
        editor.putString("accessToken", tokenResponse.accessToken)
        editor.putString("refreshToken", tokenResponse.refreshToken)
        editor.apply()
        // Both replays run if both flags are set, each flag being cleared before its call.
        if (statusLoadAgainRedeem) {
            statusLoadAgainRedeem = false
            isRedeemRetried = true
            redeemVoucher(code)
        }
        if (statusLoadingAgainVoucher) {
            statusLoadingAgainVoucher = false
            doLoadVoucher()
        }
    }

    /**
     * A failed refresh ends on the common error screen whichever call was waiting.
     */
    override fun onErrorTokenResponse(message: String?) {
        showScreenRedeemScanCode(ERROR_COMMON)
    }

    override fun onErrorResponse(errorCode: String?, errorResponse: SignUpErrorResponse) {
        // 401 refreshes the token and retries the redeem once; a 401 on the retry shows the common
        // error. 422 records a failed transaction and
        // shows FAILED once the save returns. Any other code goes straight to the common error
        // screen, with nothing recorded.
        when (errorCode) {
            "401" -> {
                if (isRedeemRetried) {
                    showScreenRedeemScanCode(ERROR_COMMON)
                } else {
                    statusLoadAgainRedeem = true
                    mPresenter?.doRetrieveToken(refreshToken)
                }
            }
            "422" -> {
                statusRedeemFailed = true
                // Joined as "message | code | field | message", using the first error detail. When
                // errorDetails is null or empty, those parts read "null".
                val messageError = errorResponse.errorMessage + " | " + errorResponse.errorDetails?.getOrNull(0)?.errorCode+ " | " + errorResponse.errorDetails?.getOrNull(0)?.errorField + " | " +errorResponse.errorDetails?.getOrNull(0)?.errorMessage
                // The store name is left at its empty default for failures.
                saveDataShopper(getString(R.string.failed_redeem), voucherCode = voucherCode, messageError = messageError)
            }
            else -> {
                showScreenRedeemScanCode(ERROR_COMMON)
            }
        }
    }

    /**
     * A null response is ignored; the voucher list goes to the presenter's checkVoucherId together
     * with this screen's voucherId.
     */
    override fun loadViewVoucherSuccess(voucher: MyVoucherResponse?) {
        voucher?.let {
            val listVoucher = voucher.vouchers
            mPresenter?.checkVoucherId(voucherId, listVoucher)
        }
    }

    override fun showErrorVoucherSuccess(message: String?) {
        // The error arrives as a string, so only the exact text "401" starts a refresh.
        if (message == "401") {
            statusLoadingAgainVoucher = true
            mPresenter?.doRetrieveToken(refreshToken)
        } else {
            saveDataShopper(getString(R.string.error_load), voucherCode = voucherCode, messageError = getString(R.string.error_load))
        }
    }

    override fun showViewVoucherCheckId(listVoucher: List<Voucher>) {
        if(listVoucher.isNotEmpty()){
            // Only the first voucher is used, and a null store value becomes the text "null".
            voucherNameStore = listVoucher[0].voucherRedeemAtStore.toString()
        }
    }

    override fun showErrorVoucherCheckId() {
        saveDataShopper(getString(R.string.failed_redeem), voucherCode = voucherCode, messageError = getString(R.string.failed_redeem))
    }

    /**
     * The shopper id, "0" if missing, and voucherId are parsed with toInt, so a non-numeric value
     * throws NumberFormatException. The time uses the pattern yyyy-MM-dd HH:mm.
     */
    private fun saveDataShopper(statusRedeem: String, nameStore: String = "", voucherCode: String = "", messageError: String = "") {
        mPresenter?.saveDataShopper(RewardTransactionRequest(prefs.getString(KEY_PREF_SHOPPER_ID, "0")?.toInt(), voucherId.toInt(), voucherCode, nameStore, DateTimeUtils.getDateTimeFormatted(Calendar.getInstance(), "yyyy-MM-dd HH:mm"), statusRedeem, messageError, code))
    }

    /**
     * The same choice as onErrorSaveDataTransactionReward, so a failed save still shows the
     * result; with neither flag set, nothing opens.
     */
    override fun onSaveDataTransactionRewardSuccess() {
        if (statusRedeemAndValidateSuccess) {
            showScreenRedeemScanCode(SUCCESS)
        }
        if (statusRedeemFailed) {
            showScreenRedeemScanCode(FAILED)
        }
    }

    /**
     * Mirrors the success callback, so the outcome screen does not depend on the record being
     * stored.
     */
    override fun onErrorSaveDataTransactionReward() {
        if (statusRedeemAndValidateSuccess) {
            showScreenRedeemScanCode(SUCCESS)
        }
        if (statusRedeemFailed) {
            showScreenRedeemScanCode(FAILED)
        }
    }

    /**
     * VOUCHER_NO_EXTRA is put after getInstance builds the intent, so it holds voucherNo whatever
     * that call stored under the key. The scanner then finishes.
     */
    private fun showScreenRedeemScanCode(nameScreenScan: String) {
        startActivity(RedeemActivity.getInstance(this@QrCodeScannerActivity, voucherId, voucherName , "").apply {
            putExtra("VOUCHER_NAME_STORE_REDEEMED", voucherNameStore)
            putExtra("VOUCHER_NO_EXTRA", voucherNo)
            putExtra(SCREEN_NOTIFICATION, nameScreenScan)
        })
        finish()
    }
}
