/*
 * Runs the screen where a shopper types or receives a six-digit tenant code to redeem one voucher,
 * and sends the redeem call through a presenter built over two repositories. When the arguments
 * carry a six-digit numeric code, the fragment redeems it at once; otherwise it focuses the PIN
 * field and waits for the Redeem button. Redeem results, token refreshes and voucher loads come
 * back through the contract's view callbacks. Several boolean flags link the stages: which call to
 * repeat after a 401 token refresh, whether the current redeem is already a retry, and whether
 * saving the transaction record should open the success screen.
 */
package com.dormevo.ui.voucher.redeem.redeemvoucher

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieAnimationView
import com.chaos.view.PinView
import com.dormevo.BaseFragment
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
import com.dormevo.databinding.FragmentRedeemVoucherBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.visible
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.ui.voucher.redeem.redeemerror.GenericErrorFragment
import com.dormevo.ui.voucher.redeem.redeemsuccessful.RedeemSuccessFulFragment
import com.dormevo.ui.voucher.redeem.redeemunsucessful.RedeemUnSuccessFragment
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.KeyboardUtil
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.extensions.onCommonError
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.view.OnSafeClickListener

import java.util.Calendar

/**
 * Implements the contract's view callbacks. The presenter must exist before the base class sets up
 * the view, because initView can start a redeem straight away.
 */
class RedeemVoucherFragment : BaseFragment<FragmentRedeemVoucherBinding>() , RedeemVoucherContract.View{
    /**
     * Mirrors the enabled look last set by setBtnRedeemEnable; the click handler checks it, so a
     * grey button ignores taps.
     */
    private var btnRedeemEnable = false
    /**
     * True while a redeem is in flight; the "scan QR instead" link does nothing while it is set.
     */
    private var isVerifying = false
    private var isError = false
    private var mPresenter: RedeemVoucherPresenter? = null
    private lateinit var voucherId: String
    private lateinit var voucherName: String
    /**
     * Store name shown on the success screen, taken from the redeem response or from the first
     * checked voucher.
     */
    private var voucherNameStore = ""
    /**
     * Holds "null" as text when the first voucher in the response has no number, because toString
     * is called on a nullable value.
     */
    private var voucherNo = ""
    /**
     * Set only when a redeem response carries vouchers; once the transaction record has been saved
     * or has failed to save, it decides whether the success screen opens.
     */
    private var statusRedeemAndValidateSuccess = false
    private var voucherCode = ""
    /**
     * The next two flags say which request onRequestTokenResponse repeats after a new token
     * arrives: the redeem or the voucher load.
     */
    private var statusLoadAgainRedeem = false
    private var statusLoadingAgainVoucher = false
    /**
     * Marks that the redeem in flight is the one repeated after a token refresh, so a second 401
     * ends in the common error path instead of looping.
     */
    private var isRedeemRetried = false
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Focuses the PIN field and opens the soft keyboard; initView posts it 200 ms later, and
     * onDestroy removes it if it is still pending.
     */
    private val runnable = Runnable  {
        val pinView = requireView().findViewById<PinView>(R.id.pinView)
        pinView?.let {
            it.requestFocus()
            KeyboardUtil.showSoftKeyboard(requireContext(),it)
        }
    }
    /**
     * Starts true so the first initView with a valid code redeems automatically; after that it is
     * false, so a later initView on this instance only fills the field.
     */
    private var isAutoRedeem = true
    private var isShowKeyBoard = true
    /**
     * Uses the same file name as the direct getSharedPreferences calls below, so both read the
     * same token and shopper id.
     */
    val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    }


    /**
     * handle Redeem button when user enter the code or verifying
     */
    private fun setBtnRedeemEnable(enable: Boolean) {
        // The label and loader are reset on every call, so leaving the verifying state always
        // restores the plain "Redeem" text.
        requireView().findViewById<TextView>(R.id.tvRedeem).text = getString(R.string.redeem)
        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
        if (enable) {
            requireView().findViewById<LinearLayout>(R.id.btnRedeem).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_pink_corner)
            requireView().findViewById<TextView>(R.id.tvRedeem).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.btnRedeem).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_disable)
            requireView().findViewById<TextView>(R.id.tvRedeem).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.alto)
            )
        }
        btnRedeemEnable = enable
    }

    private fun setVerifying(isVerifying: Boolean) {
        if (isVerifying) {
            // Resets the button to disabled first, then paints it pink with a loader, so it looks
            // active while btnRedeemEnable stays false and taps are ignored.
            setBtnRedeemEnable(false)
            requireView().findViewById<TextView>(R.id.tvRedeem).text = getString(R.string.verifying)
            val loadingProgress = requireView().findViewById<LottieAnimationView>(R.id.loading)
            loadingProgress.visible()
            requireView().findViewById<LinearLayout>(R.id.btnRedeem).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_pink_corner)
            requireView().findViewById<TextView>(R.id.tvRedeem).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        } else {
            // After verifying, the button is enabled only if exactly six characters are in the
            // field, e.g. five characters leave it grey.
            setBtnRedeemEnable(requireView().findViewById<PinView>(R.id.pinView).text?.length == MAX_LENGTH_TENANT_CODE)
        }
        this.isVerifying = isVerifying
    }

    /**
     * Shows or hides the error text; an error also greys out the button until the text changes.
     */
    private fun setError(isTakingError: Boolean) {
        val tvError = requireView().findViewById<TextView>(R.id.tvError)
        tvError.handleGoneVisibility(isTakingError)

        if (isTakingError) {
            setBtnRedeemEnable(false)
        }
        isError = isTakingError
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing name key falls back to "", which is later passed to the result screens and
            // the notification.
            it.getString(VOUCHER_NAME_EXTRA, "").let { name ->
                voucherName = name
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRedeemVoucherBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize the presenter before the base class sets up the view
        initPresenter()
        super.onViewCreated(view, savedInstanceState)
    }



    override fun initView() {
        val binding = this.binding
        requireView().findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.redeem_title)
        requireView().findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        val font = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold)
        // Only the tenant-code part of the guide text is set in the bold font.
        binding.redeemGuide.text = TextLinkUtil.setFontFamily(binding.redeemGuide,getString(R.string.tenant_code),font)


        val bundle = arguments
        if (bundle != null) {
            // Missing keys give "", which saveDataShopper later converts to an integer.
            voucherId = bundle.getString(VOUCHER_ID_EXTRA,"")
            voucherCode = bundle.getString(REDEEM_CODE_EXTRA , "")
            // Read without a default, so a missing code is null and the auto-redeem block is
            // skipped.
            val code = bundle.getString(REDEEM_CODE_EXTRA)
            try {
                // For example, "123456" passes the digit check and is redeemed; "12a456" makes
                // parseInt throw, so it falls into the catch and the keyboard opens; a
                // five-character code skips the block and keeps the default keyboard behaviour.
                if (code != null && code.length == 6) {
                    // A non-digit character throws and disables the auto redeem
                    for (char in code) {
                        Integer.parseInt(char.toString())
                    }

                    // With a code supplied, the scan link is hidden and the field is prefilled so
                    // the request can read it from the view.
                    requireView().findViewById<TextView>(R.id.tvScanQRInstead).visibility = View.GONE
                    requireView().findViewById<PinView>(R.id.pinView).setText(code)
                    setVerifying(true)

                    if (isAutoRedeem) {
                        // Offline, the error screen is opened while the button stays in the
                        // verifying state, and isShowKeyBoard stays true.
                        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
                            redeemVoucher()
                            isAutoRedeem = false
                            isShowKeyBoard = false
                        } else {
                            if (requireActivity() is RedeemActivity) {
                                (requireActivity() as RedeemActivity).startFragment(
                                    R.id.contentFrame,
                                    GenericErrorFragment.getInstance(),
                                    true
                                )
                            }
                        }
                    } else {
                        // Reached only on a later initView after the first auto redeem: the code
                        // stays in the field, the button returns to normal and the keyboard is
                        // shown.
                        setVerifying(false)
                        isAutoRedeem = false
                        isShowKeyBoard = true
                    }
                }
            } catch (e: Exception) {
                isAutoRedeem = false
                isShowKeyBoard = true
            }

        }

        // The delay lets the view be laid out before it is focused; the keyboard is skipped only
        // after a successful auto-redeem start.
        if (isShowKeyBoard) {
            handler.postDelayed(runnable, 200)
        }

    }



    override fun initListener() {
        // System back and the header back arrow both finish the hosting activity instead of
        // popping a fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener(object : OnSafeClickListener(){
            override fun onSafeClick(v: View?) {
                requireActivity().finish()
            }

        })

        // Makes the whole scan-link text clickable in the light font; taps open the scanner only
        // on a RedeemActivity host and not while verifying.
        TextLinkUtil.enableTextClick(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.ikano_sans_light
            ), requireView().findViewById<TextView>(R.id.tvScanQRInstead), { _ ->
                if (!isVerifying && requireActivity() is RedeemActivity) {
                    (requireActivity() as RedeemActivity).startScanner()
                }
            }, requireView().findViewById<TextView>(R.id.tvScanQRInstead).text.toString(), 0, requireView().findViewById<TextView>(R.id.tvScanQRInstead).text.length, false
        )
        requireView().findViewById<PinView>(R.id.pinView).addTextChangedListener(object  : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // No operation needed here
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit hides the error message left from the last failed attempt.
                this@RedeemVoucherFragment.setError(false)

            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    // Enables the button at exactly six characters, so deleting one digit disables
                    // it again.
                    setBtnRedeemEnable(it.length == MAX_LENGTH_TENANT_CODE)
                }

            }

        })

        requireView().findViewById<LinearLayout>(R.id.btnRedeem).setOnClickListener(object : OnSafeClickListener(){
            override fun onSafeClick(v: View?) {
             // The network check comes first; offline, the error screen opens only if the button
             // was enabled, so a tap on a grey button does nothing either way.
             if (NetworkUtil.isNetworkAvailable(requireActivity())) {
                 if (btnRedeemEnable) {
                     setVerifying(true)
                     redeemVoucher()
                 }
             } else {
                 if (requireActivity() is RedeemActivity && btnRedeemEnable) {
                     (requireActivity() as RedeemActivity).startFragment(
                         R.id.contentFrame,
                         GenericErrorFragment.getInstance(),
                         true
                     )
                 }
             }
            }

        })


    }


    /**
     * Each repository wraps a remote data source over a service client obtained from getInstance;
     * setView registers this fragment to receive the results.
     */
    private fun initPresenter() {
        val servicerClient = ShoptimaShopperServiceClient.getInstance()
        val service = ShoptimaShopperRemoteDataSource(servicerClient)
        val shoptimaShopperRepos: ShoptimaShopperRepository = ShoptimaShopperRepositoryImpl(service)

        val servicerClientToppen = ToppenServiceClient.getInstance()
        val serviceToppen = ToppenRemoteDataSource(servicerClientToppen)
        val toppenRepos: ToppenRepository = ToppenRepositoryImpl(serviceToppen)

        mPresenter = RedeemVoucherPresenter(shoptimaShopperRepos, toppenRepos)
        mPresenter?.setView(this)
    }

    companion object {
    private const val VOUCHER_ID_EXTRA = "VOUCHER_ID_EXTRA"
    private const val VOUCHER_NAME_EXTRA = "VOUCHER_NAME_EXTRA"
    private const val REDEEM_CODE_EXTRA = "REDEEM_CODE_EXTRA"
    /**
     * Keys in the shared preferences file that hold the shopper id and the two tokens used for
     * authorised calls.
     */
    const val KEY_PREF_SHOPPER_ID = "shopperId"
    const val KEY_PREF_ACCESS_TOKEN = "accessToken"
    const val KEY_PREF_REFRESH_TOKEN = "refreshToken"
    const val PREF_FILE_NAME = "SharePref"
    const val MALL_CODE = "TPN"
    const val MAX_LENGTH_TENANT_CODE = 6
    /**
     * Error codes are compared as strings: against the code in onErrorResponse and against the
     * message in showErrorVoucherSuccess.
     */
    const val ERROR_STORE_NOT_APPLICABLE = "422"
    const val AUTHORIZED = "401"
        /**
         * Null arguments are left out of the bundle, so the fragment falls back to "" for id and
         * name and to null for the code.
         */
        @JvmStatic
        fun getInstance(
            voucherId: String?,
            code: String?,
            voucherName: String?
        ): RedeemVoucherFragment {
            val bundle = Bundle()
            voucherId?.let {  bundle.putString(VOUCHER_ID_EXTRA, it) }
            voucherName?.let { bundle.putString(VOUCHER_NAME_EXTRA, it) }
            code?.let  { bundle.putString(REDEEM_CODE_EXTRA, it) }
            val redeemVoucherFragment = RedeemVoucherFragment()
            redeemVoucherFragment.arguments = bundle
            return redeemVoucherFragment
        }
    }

    private fun redeemVoucher() {
        // A missing token or shopper id gives "", which produces the header "Bearer " and an empty
        // shopper id.
        val sharePreferences = requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        sharePreferences.getString(KEY_PREF_ACCESS_TOKEN, "")?.let { accessToken ->
            sharePreferences.getString(KEY_PREF_SHOPPER_ID, "")?.let { shopperId ->
                mPresenter?.redeemVoucher(
                    "Bearer $accessToken", shopperId,
                    ReddemedRequest(
                        0,
                        listOf(RedeemVoucherRequest(voucherId)),
                        requireView().findViewById<PinView>(R.id.pinView).text.toString(),
                        MALL_CODE
                    )
                )
            }
        }
    }

    override fun onRedeemSuccess(redeemResponse: RedeemResponse?) {
        // Only a response with at least one voucher triggers the saved record; the screen change
        // then waits for the save callbacks.
        redeemResponse?.let {
            if (!it.vouchers.isNullOrEmpty()) {
                voucherNameStore = it.storeName ?: ""
                voucherNo = it.vouchers[0]?.voucherNumber.toString()
                statusRedeemAndValidateSuccess = true
                // Positional arguments put the store name in nameStore and the voucher number in
                // the voucherCode slot of the record.
                saveDataShopper(getString(R.string.success_redeem),voucherNameStore, voucherNo)
            }
        }
        // Cleared on success so a later 401 on a new redeem is allowed one token refresh again.
        isRedeemRetried = false
        setVerifying(false)
    }

    /**
     * apply() writes to disk later, but the in-memory values change at once, so the retry below
     * already reads the new access token. Each retry flag is cleared before its retry, so a later
     * token response does not repeat it.
     */
    override fun onRequestTokenResponse(response: TokenResponse) {
        val  sharedPref = requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString(KEY_PREF_ACCESS_TOKEN, response.accessToken)
        editor.putString(KEY_PREF_REFRESH_TOKEN, response.refreshToken)
        editor.apply()
        if (statusLoadAgainRedeem) {
            statusLoadAgainRedeem = false
            isRedeemRetried = true
            redeemVoucher()
        }

        // Reached when showErrorVoucherSuccess got a 401; the voucher load is repeated with the
        // new token.
        if (statusLoadingAgainVoucher) {
            statusLoadingAgainVoucher = false
            loadVoucher()
        }
    }

    private fun loadVoucher() {
        // Reads through the lazy prefs, which sees the token just written by apply().
        prefs.getString(KEY_PREF_ACCESS_TOKEN, "")?.let { accessToken ->
            mPresenter?.doLoadVoucher("Bearer $accessToken")
        }
    }

    /**
     * setVerifying(false) runs after setError(true), so with six digits entered the button is
     * enabled again while the error text stays visible. A first 401 clears the error, marks a
     * redeem retry and requests a new token; a 401 on the retry is handled as a common error.
     * Hosts other than RedeemActivity only get the error display.
     */
    override fun onErrorResponse(code: String?, errorResponse: SignUpErrorResponse) {
        // The retry flag is read and cleared before any branch, so every error outcome leaves it
        // reset.
        val retried = isRedeemRetried
        isRedeemRetried = false
        setError(true)
        setVerifying(false)
        requireActivity().let {activity ->
            if(activity is RedeemActivity){
                when(code) {
                    AUTHORIZED -> {
                        if (retried) {
                            activity.onCommonError()
                        } else {
                            setError(false)
                            statusLoadAgainRedeem = true
                            //handle get refresh token
                            val sharePreferences = requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                            sharePreferences.getString(KEY_PREF_REFRESH_TOKEN, "")?.let {
                                mPresenter?.doRetrieveToken(it)
                            }
                        }
                    }
                    // A 422 shows the unsuccessful screen and records a failed transaction;
                    // statusRedeemAndValidateSuccess is not set here, so the save callbacks do not
                    // open the success screen.
                    ERROR_STORE_NOT_APPLICABLE -> {
                        (activity as RedeemActivity).addFragment(
                            RedeemUnSuccessFragment.newInstance(voucherName),
                            R.id.contentFrame,
                            true
                        )
                        // Only the first errorDetails entry is used, joined as "message | code |
                        // field | detail". A null or empty list gives "message | null | null | null".
                        val messageError = "${errorResponse.errorMessage} | ${errorResponse.errorDetails?.getOrNull(0)?.errorCode} | ${errorResponse.errorDetails?.getOrNull(0)?.errorField} | ${errorResponse.errorDetails?.getOrNull(0)?.errorMessage}"
                        saveDataShopper(getString(R.string.failed_redeem), voucherCode = voucherCode, messageError = messageError)

                    }
                    else -> {
                        // Every other code, including null, goes to the shared error handling of
                        // the activity.
                        activity.onCommonError()
                    }
                }
            }
        }
    }

    override fun onErrorTokenResponse(message: String?) {
        // A failed refresh goes straight to the shared error handling; the redeem or load that
        // waited for it is not repeated.
        requireActivity().onCommonError()

    }

    override fun loadViewVoucherSuccess(myVoucher: MyVoucherResponse?) {
        myVoucher?.let {
            // Passes the id from the arguments and the loaded list to the presenter for matching.
            mPresenter?.checkVoucherId(voucherId, it.vouchers)
        }
    }

    override fun showErrorVoucherSuccess(message: String?) {
        // On "401" the error is cleared and a token refresh is requested, after which the voucher
        // load is repeated; any other message is recorded as a load error.
        if (message == AUTHORIZED) {
            setError(false)
            val sharePreferences = requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
            statusLoadingAgainVoucher = true
            sharePreferences.getString(KEY_PREF_REFRESH_TOKEN, "")?.let {
                mPresenter?.doRetrieveToken(it)
            }
        } else {
            saveDataShopper(getString(R.string.error_load), voucherCode = voucherCode, messageError = getString(R.string.error_load))
        }
    }

    override fun showViewVoucherCheckId(voucher: List<Voucher>) {
        if (voucher.isNotEmpty()) {
            // Takes the first voucher's store; a null store becomes the text "null".
            voucherNameStore = voucher[0].voucherRedeemAtStore.toString()
        }
    }

    override fun showErrorVoucherCheckId() {
        // A failed id check is recorded with the failed-redeem text as both status and message.
        saveDataShopper(getString(R.string.failed_redeem), voucherCode = voucherCode, messageError = getString(R.string.failed_redeem))

    }

    /**
     * Builds one transaction record per call; nothing is sent if the presenter has not been
     * created.
     */
    private fun saveDataShopper(statusRedeem : String, nameStore : String = "", voucherCode: String = "", messageError : String = ""){
        if (mPresenter != null) {
            mPresenter?.saveDataShopper(
                RewardTransactionRequest(
                    prefs.getString(KEY_PREF_SHOPPER_ID,"0")?.toInt(),
                    voucherId.toInt(),
                    voucherCode,
                    nameStore,
                    DateTimeUtils.getDateTimeFormatted(
                        Calendar.getInstance(),
                        "yyyy-MM-dd HH:mm"
                    ),
                    statusRedeem,
                    messageError,
                    requireView().findViewById<PinView>(R.id.pinView).text.toString()
                )
            )
        }
    }

    override fun onSaveDataTransactionRewardSuccess() {
        // Success and failure of the save call both lead to notifyScreenSuccess, so the next
        // screen does not depend on whether the record was stored.
        notifyScreenSuccess(statusRedeemAndValidateSuccess)
    }

    override fun onErrorSaveDataTransactionReward() {
        notifyScreenSuccess(statusRedeemAndValidateSuccess)
    }

    private fun notifyScreenSuccess(statusRedeemAndValidateSuccess : Boolean){
        // Does nothing unless a redeem succeeded with vouchers and the host is RedeemActivity.
        if (statusRedeemAndValidateSuccess) {
            requireActivity().let {
                if (it is RedeemActivity) {
                    // The local notification is set up only when isInitialized() returns true; the
                    // success screen opens either way.
                    if (isInitialized()) {
                        localNotificationHandler.setupTriggerNotification(
                            LocalNotificationTrigger.VoucherRedeemedSuccessTrigger,
                            voucherName = voucherName
                        )
                    }
                    it.startFragment(
                        R.id.contentFrame,
                        RedeemSuccessFulFragment.newInstance(voucherName, voucherNameStore, voucherNo),
                        true
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Lets the presenter stop its own work when the fragment stops.
        mPresenter?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a focus runnable that is still pending, since it calls requireView, which throws
        // once the view is gone.
        handler.removeCallbacks(runnable)
    }

    /**
     * Shows or hides the base class's loading dialog.
     */
    override fun onShowLoadingDialog(isShow: Boolean) {
         if (isShow) {
              showLoadingNewDialog()
         } else {
              dismissLoadingNewDialog()
         }
    }
}
