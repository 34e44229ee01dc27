/*
 * Base activity that gives every screen a shared set of behaviour: fullscreen layout, loading and
 * error dialogs, fragment transactions, hiding the keyboard on a tap outside a focused EditText,
 * forced logout on HTTP 401, and an in-app notification pipeline. Subclasses supply a view binding
 * through getBinding(), and onCreate builds the shared helpers before calling initView() and
 * initListener(). Notifications reach the screen as a local broadcast, which is only received
 * between onResume and onPause. Each broadcast pops one entry from a queue stored in preferences
 * and shows it over the layout that getBinding() returns, then chains to the next entry when the
 * popup is clicked or auto-dismissed. The local notification service is bound in onStart and
 * unbound in onStop.
 */
package com.dormevo

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.data.model.NotificationQueue.NotificationData
import com.dormevo.data.model.User
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.ui.dialog.LoadingDialogFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.utils.CommonUtils
import com.dormevo.utils.DialogUtil
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.KeyboardUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.extensions.permission.RequestPermissionHandler
import com.dormevo.utils.localnotification.LocalNotificationDialog
import com.dormevo.utils.localnotification.LocalNotificationDisplayType
import com.dormevo.utils.localnotification.LocalNotificationHandler
import com.dormevo.utils.localnotification.LocalNotificationPopup
import com.dormevo.utils.localnotification.LocalNotificationService
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.receiver.NotificationComingReceiver
import com.dormevo.widgets.MessageDialogFragment

abstract class BaseActivity<B: ViewBinding> : AppCompatActivity(), OnBaseActivityListener, MessageDialogFragment.OnMessageDialogListener {

    private var mProgressDialog: ProgressDialog? = null
    private var mMessageDialogFragment: MessageDialogFragment? = null
    /**
     * Created when the activity is constructed and reused for every show and dismiss, so at most
     * one loading fragment belongs to this activity.
     */
    private var mLoadingDialogFragment = LoadingDialogFragment().apply {
        isCancelable = true
    }
    private var requestPermissionHandler: RequestPermissionHandler? = null
    /**
     * Screen position of the last ACTION_DOWN on a focused EditText, which dispatchTouchEvent
     * compares with the ACTION_UP position to tell a tap from a drag.
     */
    private var mFirstX: Float = 0.0f
    private var mFirstY: Float = 0.0f
    private lateinit var inAppNotificationVisibilityHandler: Handler
    private lateinit var notificationComingReceiver: NotificationComingReceiver

    // Service related
    private var localNotificationService: LocalNotificationService? = null
    /**
     * Set only in onServiceConnected.
     */
    private var isServiceBoundState: Boolean = false
    /**
     * True while a binding made in onStart is held; onStop unbinds only while this is true.
     */
    private var isServiceBindRequested: Boolean = false
    lateinit var localNotificationHandler: LocalNotificationHandler

    private lateinit var sharePref: SharePref

    /**
     * The cast in onServiceConnected assumes the service returns its LocalBinder, meaning it runs
     * in the same process.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocalNotificationService.LocalBinder
            localNotificationService = binder.service
            isServiceBoundState = true
            // A RuntimeException from starting the service is printed and otherwise ignored, so
            // the binding and the stored service reference stay in place.
            try {
                localNotificationService?.startService(Intent(applicationContext, LocalNotificationService::class.java))
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            localNotificationService = null
            isServiceBoundState = false
        }
    }

    /**
     * The first element's root becomes the content view. The second element is the container for
     * in-app notification popups, and returning null for it turns popup display off for that
     * screen.
     */
    abstract fun getBinding(): Pair<B, ViewGroup?>

    /**
     * The helpers and the ProgressDialog are assigned before initView() and initListener() run, so
     * subclass overrides of those hooks can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().first.root)
        this.sharePref = SharePrefUtils(this)
        this.localNotificationHandler = LocalNotificationHandler(this)
        notificationComingReceiver = NotificationComingReceiver(object : NotificationComingReceiver.NotificationComingReceiverListener {
            override fun onReceive() {
                handleShowInAppNotification()
            }
        })
        inAppNotificationVisibilityHandler = Handler(Looper.getMainLooper())
        this.requestPermissionHandler = RequestPermissionHandler(this)

        // The dialog is indeterminate and cannot be dismissed by back or outside taps, so only
        // dismissLoadingMessageDialog closes it.
        this.mProgressDialog = ProgressDialog(this, R.style.ProgressDialog)
        this.mProgressDialog?.setIndeterminate(true)
        this.mProgressDialog?.setCancelable(false)
        this.mProgressDialog?.setCanceledOnTouchOutside(false)

        hiddenStatusBar()
        initView()
        initListener()
    }

    /**
     * Applies fullscreen in two ways: the window flag and the deprecated decor-view system UI
     * flag.
     */
    private fun hiddenStatusBar() {

        //Hide status bar
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.apply {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    open fun initView() {}
    open fun initListener() {}

    /**
     * Skips showing while the activity is finishing. Any exception from show() is swallowed, so
     * callers get no error signal.
     */
    override fun showLoadingMessageDialog() {
        try {
            if (!this.isFinishing && mProgressDialog != null) {
                this.mProgressDialog?.show()
            }
        } catch (e: Exception) {

        }
    }

    override fun dismissLoadingMessageDialog() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Removing the fragment in the same transaction before show() clears any stale instance. The
     * isAdded check stops a second show while one is already attached.
     */
    fun showLoadingNewDialog() {
        try {
            if (!mLoadingDialogFragment.isAdded) {
                val fm = this.supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.remove(mLoadingDialogFragment)
                mLoadingDialogFragment.show(transaction, mLoadingDialogFragment.tag)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Dismisses the fragment's underlying Dialog rather than the fragment itself, and only while
     * the fragment is added and its dialog exists.
     */
    fun dismissLoadingNewDialog() {
        try {
            val dialog = mLoadingDialogFragment.dialog
            if (mLoadingDialogFragment.isAdded && dialog != null) {
                dialog.dismiss()
            }
        } catch (e: Exception) {

        }
    }


    /**
     * super runs first, so child views always get the event and its result is returned unchanged.
     * The keyboard logic only reacts to it afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(event)
        when {
            else -> {
                val view = currentFocus
                when {
                    view is EditText -> {
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                mFirstX = event.x
                                mFirstY = event.y
                            }

                            MotionEvent.ACTION_UP -> {
                                val curX = event.x
                                val curY = event.y
                                val dx = Math.abs(curX - mFirstX)
                                val dy = Math.abs(curY - mFirstY)
                                when {
                                    // Movement is measured as dx + dy. For example, a down at
                                    // (100,200) and an up at (108,205) gives 8 + 5 = 13, which is
                                    // under 20 and counts as a tap. A move to (115,210) gives 25,
                                    // which counts as a drag and leaves the keyboard open.
                                    dx + dy < TOUCH_POINT -> {
                                        checkToHideKeyboard(view, event)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Converts the touch's screen coordinates into the view's parent coordinates so they can be
     * compared with left/right/top/bottom. For example, with left=50, right=250, screen origin
     * x=60 and rawX=300, xx = 50 + 300 - 60 = 290, which is at or past right, so the keyboard is
     * hidden and focus is cleared.
     */
    private fun checkToHideKeyboard(view: View, event: MotionEvent) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val xx = view.left + event.rawX - location[0]
        val yy = view.top + event.rawY - location[1]
        when {
            xx < view.left || xx >= view.right || yy < view.top || yy > view.bottom -> {
                KeyboardUtil.hideKeyboard(this)
                view.clearFocus()
            }
        }
    }


    /**
     * One MessageDialogFragment is created on first use and reused afterwards, and its listener is
     * set only at creation. Each call overwrites all five fields before onShow, so no value from
     * an earlier call survives.
     */
    override fun showErrorMessageDialog(message: String, titleMessage: String, imageDialog: Boolean, buttonText: String, typeMessage: String) {
        try {
            if (mMessageDialogFragment == null) {
                mMessageDialogFragment = MessageDialogFragment()
                mMessageDialogFragment?.mOnMessageDialogListener = this
            }
            mMessageDialogFragment?.let {
                it.mMessage = message
                it.mTitleMessage = titleMessage
                it.isImageDialog = imageDialog
                it.mButtonText = buttonText
                it.isTypeMessage = typeMessage
                it.onShow(this)
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Adds the fragment on top of the container. The slide animations are set only when the
     * transaction goes on the back stack, and they are set before add() so they apply to it.
     * executePendingTransactions makes the fragment attached by the time this returns, even if
     * state has been saved.
     */
    fun addFragment(fragment: Fragment, containerViewId: Int, isAddToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if(isAddToBackStack){
            fragmentTransaction.addToBackStack(fragment.tag)
            fragmentTransaction.setCustomAnimations(R.animator.slide_left_in, 0, 0, R.animator.slide_left_out)
        }
        fragmentTransaction.add(containerViewId, fragment)
        fragmentTransaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Replaces the container content under the fixed tag "homeFragment". Unlike the other helpers,
     * it uses commit(), so it runs asynchronously and throws if called after the activity state is
     * saved.
     */
    fun startFragment(containerView: Int, fragment: Fragment, isAddBackStack: Boolean) {
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        transaction.replace(containerView, fragment, "homeFragment")
        if (isAddBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    /**
     * Performs the same steps as addFragment with the parameters in a different order.
     */
    fun startFragmentWithAnimation(containerView: Int, fragment: Fragment, isAddBackStack: Boolean) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (isAddBackStack) {
            transaction.addToBackStack(fragment.tag)
            transaction.setCustomAnimations(
                    R.animator.slide_left_in,
                    0,
                    0,
                    R.animator.slide_left_out
            )
        }
        transaction.add(containerView, fragment)
        transaction.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Does nothing once the FragmentManager is destroyed. Otherwise it behaves like
     * startFragmentWithAnimation but replaces the container content instead of adding to it.
     */
    fun replaceFragmentWithAnimation(containerView: Int, fragment: Fragment, isAddBackStack: Boolean) {
        if (!supportFragmentManager.isDestroyed) {
            val transaction = supportFragmentManager.beginTransaction()
            if (isAddBackStack) {
                transaction.addToBackStack(fragment.tag)
                transaction.setCustomAnimations(
                        R.animator.slide_left_in,
                        0,
                        0,
                        R.animator.slide_left_out
                )
            }
            transaction.replace(containerView, fragment)
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }
    }


    /**
     * The user must actually be a UserInfoResponse. Otherwise the cast throws after HomeActivity
     * has already been started but before the user is saved and this activity finishes.
     */
    fun signupSuccess(user : User, context: Context){
        this.dismissLoadingMessageDialog()
        val intent = Intent(this, HomeActivity::class.java)
        this.startActivity(intent)
        SharePreferencesUtils.saveUser(context, user as UserInfoResponse)
        this.finish()
    }


    override fun onDismissClick() {
    }

    companion object {
        /**
         * Pixel threshold for the summed x and y movement below which a gesture on a focused
         * EditText counts as a tap.
         */
        protected const val TOUCH_POINT = 20F
    }

    fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.error_no_internet_access))
        builder.setTitle(getString(R.string.error_no_internet_access_title))
        // The click handler is empty, and the AlertDialog closes itself when the button is
        // pressed.
        builder.setPositiveButton(getString(R.string.general_ok)) { dialog, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * True once onCreate has assigned localNotificationHandler. This guards code that may run
     * before onCreate.
     */
    fun isInitialized(): Boolean = ::localNotificationHandler.isInitialized

    /**
     * Only 401 triggers logout. A null code or any other code is ignored.
     */
    fun handleServerError(errorCode: Int?) {
        when {
            errorCode == 401 -> {
                forceUserLogout()
            }
        }
    }

    /**
     * Clears all preferences but restores the device token and the onboarding flag. It then
     * cancels pending birthday work and starts HomeActivity in a fresh task, which removes this
     * activity and the rest of the back stack.
     */
    private fun forceUserLogout() {
        val sharedPref = SharePrefUtils(this)
        val deviceToken = sharedPref.deviceToken()
        val isShowOnBoardingScreen = sharedPref.isShowOnBoardingScreen()
        sharedPref.clear()
        sharedPref.setDeviceToken(deviceToken)
        sharedPref.setIsShowOnBoardingScreen(isShowOnBoardingScreen)
        if (isInitialized()) {
            localNotificationHandler.cancelAllWork(LocalNotificationTrigger.BirthdayTrigger)
        }
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
    }

    /**
     * Marks the app as in the foreground and starts listening for notification broadcasts. onPause
     * reverses both, so notifications are only pulled from the queue while this screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        sharePref.saveAppState(true)

        // Notification related
        LocalBroadcastManager.getInstance(this).registerReceiver(
                notificationComingReceiver,
                IntentFilter("ACTION_NOTIFICATION_COMING_BROADCAST")
        )
    }

    override fun onPause() {
        sharePref.saveAppState( false)

        // Notification related
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationComingReceiver)
        super.onPause()
    }

    /**
     * The result of bindService is stored so that onStop only unbinds a binding that was actually
     * made.
     */
    override fun onStart() {
        super.onStart()
        val intent = Intent(this, LocalNotificationService::class.java)
        isServiceBindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    open fun onReceiveNewNotification() {
        // Override this method if needed
    }

    /**
     * Drops any pending 10-second auto-dismiss so it cannot touch the popup after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        inAppNotificationVisibilityHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Resetting both flags here keeps the next onStart from unbinding twice.
     */
    override fun onStop() {
        if (isServiceBindRequested) {
            unbindService(serviceConnection)
            isServiceBindRequested = false
            isServiceBoundState = false
        }
        super.onStop()
    }

    /**
     * Runs only when getBinding() supplies a popup container. An entry is popped from the queue
     * only while no popup is showing, so a broadcast that arrives during a visible popup leaves
     * the queue untouched. onReceiveNewNotification is called whether or not anything was shown.
     */
    protected open fun handleShowInAppNotification() {
        val inAppNotification = LocalNotificationPopup.newInstance(this)
        val layout = getBinding().second

        layout?.let {
            if (::inAppNotificationVisibilityHandler.isInitialized) {
                var shouldAutoDismiss = false
                val notificationData =
                    if (!inAppNotification.isShowing) popNotificationQueue() else null
                val shouldReadNotification: Boolean

                shouldReadNotification = notificationData?.let data@{ data ->
                    val showedNotification: Boolean
                    // An unknown type gives a null display type, so the entry is consumed from the
                    // queue but no popup appears.
                    val displayType = LocalNotificationDisplayType.getType(data.type)

                    showedNotification = displayType?.let {
                        // Only non-Popup display types close themselves. A Popup stays up until
                        // the user clicks it.
                        shouldAutoDismiss = displayType != LocalNotificationDisplayType.Popup
                        val shown = inAppNotification.show(
                            layout,
                            data.title,
                            data.body,
                            displayType,
                            data.eventCode,
                            data.icon,
                            data.imageUrl
                        )

                        // A click cancels the pending auto-dismiss and routes the event only when
                        // eventCode is non-null. It then closes the popup and recurses to show the
                        // next queued entry.
                        inAppNotification.setListener(object : LocalNotificationPopup.LocalNotificationPopupListener {
                            override fun onClickPopup() {
                                inAppNotificationVisibilityHandler.removeCallbacksAndMessages(null)
                                data.eventCode?.let {
                                    onNotificationClicked(data.eventCode, data.landingPage, data.landingTitle)
                                }
                                inAppNotification.close()
                                handleShowInAppNotification()
                            }
                        })

                        shown
                    } ?: run {
                        shouldAutoDismiss = false
                        false
                    }

                    // An image URL also opens an image dialog, independently of whether the popup
                    // was shown. FestiveWishes passes promotionId as the navigation data, and
                    // every other type passes landingPage.
                    if(data.imageUrl.isNotEmpty()){
                        showImageNotification(data.imageUrl,
                                data.eventCode ?: "",
                                if (data.eventCode == LocalNotificationTrigger.FestiveWishes.type) data.promotionId else data.landingPage,data.title, data.landingTitle)
                    }

                    showedNotification
                } ?: run {
                    false
                }

                // Schedules a close after 10000 ms, followed by a recursive call, so shown
                // non-Popup entries drain from the queue one by one. If the popup is already gone
                // when the timer fires, nothing happens.
                if (shouldReadNotification && shouldAutoDismiss) {
                    inAppNotificationVisibilityHandler.postDelayed({
                        if (inAppNotification.isShowing) {
                            inAppNotification.close()
                            handleShowInAppNotification()
                        }
                    }, 10000L)
                }

                onReceiveNewNotification()
            }
        }
    }

    /**
     * Clicking the dialog goes through the same routing as a popup click, using the event code and
     * data given here.
     */
    fun showImageNotification(url: String, eventCode: String, data: String?, title: String? = "", landingTitle: String? = "") {
        DialogUtil.showImageNotification(supportFragmentManager, url,
                object : LocalNotificationDialog.OnClickDialogListener{
                    override fun onClickDialog() {
                        onNotificationClicked(eventCode, data, title, landingTitle)
                    }
                })
    }

    /**
     * Routes by event code. Most actions run only when this activity is a HomeActivity, and
     * VoucherRedeemedSuccess runs only in a RedeemActivity. Codes that match no branch, or that
     * arrive on a different activity type, do nothing.
     */
    private fun onNotificationClicked(it: String, data: String?, title: String? = "", landingTitle: String? = "") {
        when {
            it == LocalNotificationTrigger.NewAppVersionAvailableTrigger.type -> {
                CommonUtils.gotoGooglePlay(packageName, this)
            }
            it == LocalNotificationTrigger.WeekendActivityReminderTrigger.type || it == LocalNotificationTrigger.ForMajorCampaign.type || it == LocalNotificationTrigger.TenantsPromoTrigger.type -> {
                if (this is HomeActivity) {
                    // The weekend reminder, major campaign and tenants promo codes are all tracked
                    // under the ForMajorCampaign type. The promo is shown only if map data has
                    // loaded.
                    trackingNotification(title, LocalNotificationTrigger.ForMajorCampaign.type)
                    if(this.mapDataResponse != null) this.showThePromo(this.mapDataResponse!!)
                }
            }
            it == LocalNotificationTrigger.FestiveWishes.type -> {
                if (this is HomeActivity) {
                    trackingNotification(title, LocalNotificationTrigger.FestiveWishes.type)
                    this.navigateToDetailPromotion(data ?: "")
                }
            }
            it == LocalNotificationTrigger.NewOutletOpeningTrigger.type -> {
                if (this is HomeActivity) this.navigateDirectory()
            }
            it == LocalNotificationTrigger.VoucherExpiringTrigger.type || it == LocalNotificationTrigger.BirthdayTrigger.type -> {
                if (this is HomeActivity) this.navigateReward(true)
            }
            it == LocalNotificationTrigger.VoucherRedeemedSuccessTrigger.type -> {
                if (this is RedeemActivity) this.goToMyRewardsScreen()
            }
            it == LocalNotificationTrigger.UserInactiveForThreeMonthTrigger.type -> {
                if (this is HomeActivity) this.navigateReward(false, true)
            }
            it == LocalNotificationTrigger.VisaPartnership.type -> {
                if (this is HomeActivity) {
                    trackingNotification(title, LocalNotificationTrigger.VisaPartnership.type)
                    this.navigateWebVisaPartnership(data)
                }
            }
            it == LocalNotificationTrigger.LandingPage.type -> {
                if (this is HomeActivity) {
                    trackingNotification(title, LocalNotificationTrigger.LandingPage.type)
                    this.navigateWebLandingPage(landingTitle, data)
                }
            }
        }
    }

    /**
     * Tracks only for a logged-in user. shopperId falls back to "" when absent.
     */
    private fun trackingNotification(notificationTitle: String?, notificationType: String) {
        val sharePref = SharePrefUtils(this)
        sharePref.apply {
            when {
                this.isLogin() -> {
                    val pref = getSharedPreferences("SharePref", Context.MODE_PRIVATE)
                    val shopperId: String = pref.getString("shopperId", "") ?: ""
                    val userInfoLength = sharePref.userInfo().length

                    when {
                        // Stored user info of 10 characters or fewer is treated as absent, and
                        // nothing is tracked. Longer strings are parsed with Gson as
                        // UserInfoResponse so mobile and email can be sent.
                        userInfoLength > 10 -> {
                            val userInfoToken = object : TypeToken<UserInfoResponse>() {}.type
                            val userInfoResponse = Gson().fromJson<UserInfoResponse>(sharePref.userInfo(), userInfoToken)

                            FirebaseTrackingHelper.trackClickNotification(
                                    this@BaseActivity,
                                    notificationTitle,
                                    notificationType,
                                    userInfoResponse.mobile,
                                    userInfoResponse.email,
                                    shopperId
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Reads the stored queue, removes one entry and writes the queue back, so the removal persists
     * and the same entry is not shown twice. An empty queue returns null without writing.
     */
    private fun popNotificationQueue(): NotificationData? {
        var notificationData: NotificationData? = null

        val notificationQueue = sharePref.notificationQueue

        if (!notificationQueue.queue.isEmpty()) {
            notificationData = notificationQueue.queue.pop()
            sharePref.saveNotificationQueue(notificationQueue)
        }

        return notificationData
    }

}
