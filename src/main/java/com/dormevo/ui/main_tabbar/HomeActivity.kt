/*
 * Hosts the four-tab main screen and coordinates what runs around it: header and tab bar state,
 * back navigation, map data loading, user and notification sync, a delayed survey and a free Wi-Fi
 * login flow. When online, initView requests release info, whose presenter callbacks end in
 * sendDataMap; sendDataMap runs any redirect from the launch intent and, one second later, passes
 * the map data to registered listeners. setHeaderFollowFragment recomputes the header from the
 * fragment on top of the current tab's container. Each return to the foreground restarts the Wi-Fi
 * chain of permission, SSID, MAC and session steps. onDestroy cancels the shared subscriptions and
 * both handlers' pending work.
 */
package com.dormevo.ui.main_tabbar

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.BaseActivity
import com.dormevo.BaseContainerFragment
import com.dormevo.OwnerLifecycleListener
import com.dormevo.R
import com.dormevo.data.model.HomePageItem
import com.dormevo.data.source.FreeWiFiRepositoryImpl
import com.dormevo.data.source.MapShopRepositoryImpl
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.FreeWiFiRemoteDataSource
import com.dormevo.data.source.remote.MapRemoteDataSource
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey
import com.dormevo.data.source.remote.api.request.RatingRequestSurvey
import com.dormevo.data.source.remote.api.request.SkipRatingRequestSurvey
import com.dormevo.data.source.remote.api.request.ToppenUserSyncRequest
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.response.NpsCheckActiveSurvey
import com.dormevo.data.source.remote.api.response.NpsRatingSurvey
import com.dormevo.data.source.remote.api.response.NpsSkipSurvey
import com.dormevo.data.source.remote.api.response.ReleaseResponse
import com.dormevo.data.source.remote.api.response.ToppenUserSyncResponse
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.MapShopClient
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.data.source.remote.api.service.WilasServiceClient
import com.dormevo.databinding.ActivityHomeBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.container.DirectoryContainerFragment
import com.dormevo.ui.container.HomeContainerFragment
import com.dormevo.ui.container.ProfileContainerFragment
import com.dormevo.ui.container.ServiceContainerFragment
import com.dormevo.ui.dialog.DialogForcedLogoutFragment
import com.dormevo.ui.edituser.EditUserFragment
import com.dormevo.ui.edituser.changepassword.ChangePasswordFragment
import com.dormevo.ui.generateotp.ConnectIPCFreeWiFiSuccessActivity
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.main_tabbar.homepage_fragment.HomeFragment
import com.dormevo.ui.mapshop.MapShopContact
import com.dormevo.ui.mapshop.MapShopPresenter
import com.dormevo.ui.mapshop.WayfindingWebview
import com.dormevo.ui.menu.FAQsFragment
import com.dormevo.ui.menu.MenuFragment
import com.dormevo.ui.menu.SettingFragment
import com.dormevo.ui.notification.NotificationFragment
import com.dormevo.ui.nps.NpsSurveyDialogFragment
import com.dormevo.ui.nps.SurveySubmitDialogFragment
import com.dormevo.ui.promotion.DetailPromotionFragment
import com.dormevo.ui.promotion.PromotionDetailActivity
import com.dormevo.ui.promotion.PromotionFragment
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.storedetail.StoreDetailFragment
import com.dormevo.ui.storesbooking.StoresBookingFragment
import com.dormevo.ui.the_topp.TheToppFragment
import com.dormevo.ui.verifyOTP.VerifyOTPFragment
import com.dormevo.ui.voucher.MyVoucherDetailFragment
import com.dormevo.ui.voucher.RewardFragment
import com.dormevo.ui.webview.WebviewActivity
import com.dormevo.ui.webview.WebviewFragment
import com.dormevo.utils.BlurScreenUtils
import com.dormevo.utils.CommonUtils
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.EncryptUtils
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.MapShopUtil
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.eventbus.event.ClickDirectoryStoreGuide
import com.dormevo.utils.eventbus.event.UserCreateAt
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.NotifyTriggerFragment
import com.dormevo.utils.localnotification.ScreenDestination
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import com.dormevo.widgets.NonSwipeViewPager
import com.dormevo.widgets.TabBar
import java.util.Calendar
import kotlin.Pair
import org.greenrobot.eventbus.EventBus
import rx.subscriptions.CompositeSubscription

/**
 * Serves as the view for both the map presenter and the survey presenter, and as a process
 * lifecycle listener registered in defineFreeWiFiRepository. Results from all three come back
 * through the callback methods below, with network results observed on the UI scheduler.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), MapShopContact.View,
    OwnerLifecycleListener, HomeNpsSurveyConstract.View {

    /**
     * Preferences wrapper created at the start of initView; reading it before initView runs
     * throws, as with any unassigned lateinit property.
     */
    lateinit var mSharePref: SharePrefUtils

    companion object {
        /**
         * Request code shared by the runtime location permission request and the app settings
         * screen opened from the rationale dialog; onRequestPermissionsResult runs the Wi-Fi flow
         * only for this code.
         */
        const val REQUEST_PERMISSION_LOCATION = 1210
        /**
         * Delay in milliseconds between a sendDataMap call and delivery of the data to the
         * registered listeners.
         */
        const val TIME_DELAY = 1000
        /**
         * Keys of the nested bundle that getScreenDestinationIntent writes and initView reads back
         * one by one.
         */
        private const val SCREEN_DESTINATION_DATA = "SCREEN_DESTINATION_DATA"
        private const val SCREEN_DESTINATION_EXTRA = "SCREEN_DESTINATION_EXTRA"
        private const val IMAGE_DATA = "IMAGE_DATA"
        private const val LANDING_PAGE = "LANDING_PAGE"
        private const val PROMOTION_ID = "PROMOTION_ID"
        private const val LANDING_PAGE_TITLE = "LANDING_PAGE_TITLE"

        fun newInstance(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        /**
         * Builds a launch intent that carries a redirect target plus its optional image, landing
         * page, promotion id and title in one nested bundle. initView unpacks it and
         * handleRedirectNotify acts on it once map data arrives. Omitted optional values are
         * stored as empty strings rather than nulls, so they fail the isNotEmpty checks in
         * handleRedirectNotify.
         */
        fun getScreenDestinationIntent(
            context: Context,
            screenDestination: String,
            image: String?,
            landingPage: String = "",
            promotionId: String = "",
            landingPageTitle: String = ""
        ): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            val bundle = Bundle()
            bundle.putString(SCREEN_DESTINATION_DATA, screenDestination)
            bundle.putString(IMAGE_DATA, image)
            bundle.putString(LANDING_PAGE, landingPage)
            bundle.putString(PROMOTION_ID, promotionId)
            bundle.putString(LANDING_PAGE_TITLE, landingPageTitle)
            intent.putExtra(SCREEN_DESTINATION_EXTRA, bundle)
            return intent
        }
    }

    /**
     * Repository used for user sync, notifications and SSID lookup, and handed to the survey
     * presenter for the survey calls.
     */
    private lateinit var userRepository: ToppenRepositoryImpl
    /**
     * Holds every Rx subscription this screen starts; it is cleared in onDestroy so late responses
     * no longer reach the views.
     */
    private lateinit var mCompositeSubscription: CompositeSubscription
    private lateinit var mSchedulerProvider: BaseSchedulerProvider
    private var mPagerAdapter: PagerAdapter? = null
    /**
     * Pages in tab order. onBackPressed indexes this list with TabBar.TabName.TAB_HOME, so the
     * order set in initViewPager must match the tab constants.
     */
    private val tabItems = mutableListOf<HomePageItem>()
    /**
     * Redirect target from the launch intent. handleRedirectNotify sets it back to null once
     * handled, so later map updates do not repeat the redirect.
     */
    private var screenDestination: String? = null
    private var imageNotification: String? = null
    private var landingPageNotification: String? = null
    private var promotionId: String? = null
    private var landingPageTitle: String? = null
    /**
     * Main-thread handler for the delayed listener delivery in sendDataMap; runnable holds the
     * last posted task so onDestroy can remove it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private lateinit var mMapShopPresenter: MapShopPresenter
    private var listenerPromotion: GetDataPromotionListener? = null
    private var listenerEvent: GetDataEventListener? = null
    private var listenerWhatNew: GetDataWhatNewListener? = null
    private var listenerStoreGuide: GetDataStoreGuideListener? = null
    /**
     * Parsed from stored user info in syncUser. It stays null when nothing was parsed, and then
     * the survey check sends empty name, email and phone parts.
     */
    private var user: UserInfoResponse? = null
    private lateinit var freeWiFiRepository: FreeWiFiRepositoryImpl
    /**
     * SSID returned by the server; onVerifySSID compares it with the network the device is
     * connected to.
     */
    private var currentSSID: String? = null
    /**
     * Last map data passed through sendDataMap, readable from outside this class.
     */
    var mapDataResponse: MapDataResponse? = null
    /**
     * Result of the last survey check, kept so doRating and doSkipRating can send its survey id
     * back.
     */
    private var npsCheckSurvey: NpsCheckActiveSurvey? = null
    private var npsRunnable: Runnable? = null
    /**
     * Separate main-thread handler for the delayed survey check; npsRunnable holds its task so
     * onDestroy can remove it.
     */
    private val redirectHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * 30000 ms, so the survey check runs 30 seconds after an online start that has no forced
     * logout.
     */
    private val NPS_SURVEY_POST_DELAY_TIME = 30000L
    private lateinit var mHomeNpsPresenter: HomeNpsSurveyPresenter

    /**
     * Each view getter below calls findViewById on every access instead of caching the view, so it
     * works only after the layout is set and does a tree search each time.
     */
    private val contentLayout: FrameLayout get() = findViewById(R.id.contentLayout)
    private val viewPager: NonSwipeViewPager get() = findViewById(R.id.viewPager)
    private val tabBar: TabBar get() = findViewById(R.id.tabBar)
    private val headBar: View get() = findViewById(R.id.headBar)
    private val tvHeaderTitle: TextView get() = findViewById(R.id.tvHeaderTitle)
    private val rlToolBar: RelativeLayout get() = findViewById(R.id.rlToolBar)
    private val shadow: FrameLayout get() = findViewById(R.id.shadow)
    private val tvShownMap: TextView get() = findViewById(R.id.tvShownMap)
    private val imgBack: ImageView get() = findViewById(R.id.imgBack)
    private val imgClose: ImageView get() = findViewById(R.id.imgClose)
    private val imgNotification: ImageView get() = findViewById(R.id.imgNotification)

    /**
     * Returns a freshly inflated binding paired with the contentLayout container.
     */
    override fun getBinding(): Pair<ActivityHomeBinding, ViewGroup> {
        return Pair(
            ActivityHomeBinding.inflate(layoutInflater),
            findViewById(R.id.contentLayout)
        )
    }

    /**
     * Reads the launch redirect fields, creates the repositories and presenters, and builds the
     * pager before any network work starts. When online, it shows a loading dialog that the map
     * callbacks dismiss, then starts release info, user sync, notification sync and the
     * forced-logout or survey step. When offline, it shows only the no-internet dialog and replays
     * cached map data. The Wi-Fi observer is registered in both cases.
     */
    override fun initView() {
        super.initView()
        mSharePref = SharePrefUtils(this)
        // Each field below stays null when the activity was started without the nested extra, for
        // example through newInstance.
        screenDestination =
            intent?.getBundleExtra(SCREEN_DESTINATION_EXTRA)
                ?.getString(SCREEN_DESTINATION_DATA)
        imageNotification =
            intent?.getBundleExtra(SCREEN_DESTINATION_EXTRA)
                ?.getString(IMAGE_DATA)
        landingPageNotification =
            intent?.getBundleExtra(SCREEN_DESTINATION_EXTRA)
                ?.getString(LANDING_PAGE)
        promotionId =
            intent?.getBundleExtra(SCREEN_DESTINATION_EXTRA)
                ?.getString(PROMOTION_ID)
        landingPageTitle =
            intent?.getBundleExtra(SCREEN_DESTINATION_EXTRA)
                ?.getString(LANDING_PAGE_TITLE)

        val toppenApi = ToppenServiceClient.getInstance()
        val remoteDataSource = ToppenRemoteDataSource(toppenApi)
        userRepository = ToppenRepositoryImpl(remoteDataSource)
        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()

        val mapResource =
            MapRemoteDataSource(MapShopClient.getInstance())
        mMapShopPresenter =
            MapShopPresenter(MapShopRepositoryImpl(mapResource))
        // setView is called right after construction so callbacks such as onGetReleaseInfoSuccess
        // have a view to report to.
        mMapShopPresenter.setView(this)

        mHomeNpsPresenter = HomeNpsSurveyPresenter(userRepository)
        mHomeNpsPresenter.setView(this)

        // Runs before the network calls below because their callbacks and the redirect code reach
        // the tabs through getCurrentBaseFragment, which needs the adapter set here.
        initViewPager()

        if (NetworkUtil.isNetworkAvailable(this)) {
            showLoadingMessageDialog()
            mMapShopPresenter.getReleaseInfo()
            syncUser()
            syncNotification()
            showForcedLogout()
        } else {
            showNoInternetDialog()
            MapShopUtil.getMapData(mSharePref)?.let {
                sendDataMap(it)
            }
        }
        defineFreeWiFiRepository()
    }

    /**
     * Shows a non-cancelable forced logout dialog when the stored flag is set and otherwise
     * schedules the survey check. The two outcomes exclude each other, so a user being forced out
     * never gets the survey from this start.
     */
    private fun showForcedLogout() {
        if (mSharePref.isForcedLogout()) {
            DialogForcedLogoutFragment.newInstance().apply {
                isCancelable = false
            }.show(supportFragmentManager, "")
        } else {
            npsRunnable = Runnable {
                checkNpsActiveSurvey()
            }
            // npsRunnable is kept so onDestroy can cancel the check if the activity ends within
            // the 30 seconds.
            redirectHandler.postDelayed(npsRunnable!!, NPS_SURVEY_POST_DELAY_TIME)
        }
    }

    /**
     * Asks the survey presenter whether a survey is active, and only for logged-in users; the
     * answer arrives in onShowCheckSurveySuccess. The timestamp is taken from the device clock
     * when the delayed task fires.
     */
    private fun checkNpsActiveSurvey() {
        if (mSharePref.isLogin()) {
            mHomeNpsPresenter.doCheckSurvey(
                CheckRequestSurvey(
                    DateTimeUtils.getDateTimeFormatted(
                        Calendar.getInstance(),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    mSharePref.shopperId(),
                    getUserFullName(),
                    getUserEmail(),
                    getUserPhoneNumber()
                )
            )
        }
    }

    /**
     * Family name, a space, then given name: family A and given B give "A B". With user null the
     * result is a single space.
     */
    private fun getUserFullName() = "${user?.familyName ?: ""} ${user?.givenName ?: ""}"

    /**
     * Country prefix and number joined with no separator, so "+60" and "123456" give "+60123456";
     * a null part becomes empty.
     */
    private fun getUserPhoneNumber() =
        "${user?.mobileCountryPrefix ?: ""}${user?.mobile ?: ""}"

    private fun getUserEmail() = user?.email ?: ""

    /**
     * Disables the content views only when the blur was actually applied, so a blur that fails
     * never leaves the screen untouchable.
     */
    private fun showBlur() {
        if (BlurScreenUtils.showBlurScreen(this, contentLayout)) {
            BlurScreenUtils.disableEnableViews(contentLayout, false)
        }
    }

    /**
     * Re-enables the views and then removes the blur, reversing showBlur; it is public so code
     * outside this class can call it.
     */
    fun removeBlur() {
        BlurScreenUtils.disableEnableViews(contentLayout, true)
        BlurScreenUtils.removeBlur(contentLayout)
    }

    /**
     * Sets the bell icon from the server's notification list. Logged-out users get the empty icon
     * without a request, and a failed request leaves the icon as it was.
     */
    private fun syncNotification() {
        if (!mSharePref.isLogin()) {
            setNumberNotification(true)
            return
        }
        val observable =
            userRepository.getNotifications(mSharePref.deviceToken())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                    { t ->
                        val isNotify = t.isEmpty()
                        // isNotify is true for an empty list, which selects the empty-bell icon in
                        // setNumberNotification; one or more notifications select the filled icon.
                        setNumberNotification(isNotify)
                    },
                    object : RequestError() {
                        override fun onRequestError(error: BaseException) {
                        }
                    }
                )
        mCompositeSubscription.add(observable)
    }

    /**
     * Runs for a user who is logged in, just signed up or just signed in. It loads user from the
     * stored JSON, fills the sync request from it and sends it; when no user was loaded, the
     * request is sent with none of its fields set. doPushToUpdateUser stores the response.
     */
    private fun syncUser() {
        if (mSharePref.isLogin() || mSharePref.isJustSignUp() || mSharePref.isJustSignIn()) {
            val typeToken =
                object : TypeToken<UserInfoResponse>() {}
            // Stored user info is parsed only when it is longer than 10 characters; otherwise user
            // keeps its previous value.
            if (mSharePref.userInfo().length > 10) {
                user = Gson().fromJson(mSharePref.userInfo(), typeToken.type)
            }
            val request = ToppenUserSyncRequest()
            user?.let {
                request.setEmail(it.email ?: "")
                request.setDeviceToken(mSharePref.deviceToken())
                request.setPhoneType("android")
                request.setFullName(
                    String.format(
                        "%s %s",
                        it.familyName ?: "",
                        it.givenName ?: ""
                    )
                )
                request.setPhone(
                    String.format(
                        "%s%s",
                        it.mobileCountryPrefix,
                        it.mobile
                    )
                )
                request.setShopperId(mSharePref.shopperId())
            }
            mCompositeSubscription.add(userRepository.doSyncUser(request)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).subscribe({ t ->
                    Log.d("ToppenUserSyncRequest", "${t.userToppen?.createdAt}")
                    doPushToUpdateUser(t)
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        onGetSSIDError(error.message)
                    }
                }))
            // Clears the just-signed-in flag right after subscribing. The request is asynchronous,
            // so this happens before any response arrives.
            mSharePref.setIsJustSignIn(false)
        }
    }

    /**
     * Stores the account creation time and access token from the sync response, with a missing
     * token saved as an empty string, then posts UserCreateAt on the default EventBus.
     */
    private fun doPushToUpdateUser(response: ToppenUserSyncResponse) {
        mSharePref.setAccountCreatedAt(response.userToppen!!.createdAt)
        mSharePref.setAccessTokenUser(response.userToppen?.accessToken ?: "")
        EventBus.getDefault().post(
            UserCreateAt(response.userToppen?.createdAt)
        )
    }

    /**
     * Creates one container fragment per tab in the order home, directory, service, profile and
     * links the pager with the tab bar. offscreenPageLimit equals the page count, so the pager
     * keeps every tab's container alive and each one keeps its own back stack while the user
     * switches tabs.
     */
    private fun initViewPager() {
        tabItems.add(HomePageItem(HomeContainerFragment()))
        tabItems.add(HomePageItem(DirectoryContainerFragment()))
        tabItems.add(HomePageItem(ServiceContainerFragment()))
        tabItems.add(HomePageItem(ProfileContainerFragment()))
        mPagerAdapter = PagerAdapter(supportFragmentManager, tabItems)
        viewPager.setVerticalScrollBarEnabled(false)
        viewPager.adapter = mPagerAdapter
        viewPager.offscreenPageLimit = tabItems.size
        viewPager.currentItem = 0
        tabBar.viewPager = viewPager
        tabBar.setChooseSelected(0)
        // The listener reacts to tab clicks by resetting the tab's container where needed and then
        // updating the header.
        tabBar.onTabBarListener = object : TabBar.OnTabBarListener {

            override fun onTabClick(tab: Int) {
                when (tab) {
                    TabBar.TabName.TAB_HOME -> {
                        // Tapping Home while the home container is current resets its inner pager
                        // before the header is recomputed.
                        if (getCurrentBaseFragment() is HomeContainerFragment) {
                            getCurrentBaseFragment().resetPageViewPager()
                        }
                        setHeaderFollowFragment()
                        return
                    }

                    TabBar.TabName.TAB_DIRECTORY -> {
                        FirebaseTrackingHelper.trackingViewScreen(this@HomeActivity, 4)
                        // The directory tab gets a fixed header with its title and the map button,
                        // instead of going through setHeaderFollowFragment.
                        controlHeader(isCloseDisplay = false, isBackDisplay = false, isLogoDisplay = false, headerName = getString(
                            R.string.navigation_directory), isShowMap = true)
                        return
                    }

                    TabBar.TabName.TAB_SERVICE -> {
                        setHeaderFollowFragment()
                        return
                    }

                    TabBar.TabName.TAB_MORE -> {
                        // Tapping More while the profile container is current replaces whatever it
                        // shows with a new MenuFragment, so the tab reopens on the menu.
                        if (getCurrentBaseFragment() is ProfileContainerFragment)
                            getCurrentBaseFragment().replaceFragment(MenuFragment(), false)
                        setHeaderFollowFragment()
                        return
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Switches to the home tab, drops one fragment when the container holds more than one, then
     * pushes the store booking screen and sets its header directly. For example, a stack of 3
     * drops to 2 and the new screen brings it back to 3.
     */
    fun gotoStoreBookingScreen() {
        tabBar.setChooseSelected(TabBar.TabName.TAB_HOME)
        getCurrentBaseFragment().apply {
            if (this.numberFragment() > 1) {
                this.popFragment()
            }
            this.addFragment(StoresBookingFragment(), true)
        }
        controlHeader(
            isCloseDisplay = false, isBackDisplay = true, isLogoDisplay = false, headerName = getString(R.string.naviagtion_toppen_beast_eat), isShowMap = false
        )
    }

    /**
     * In logo mode the title bar and title are hidden and headerName is ignored. Otherwise the
     * title shows headerName and the shadow is shown, pink only while the profile container shows
     * MenuFragment. The map, back and close buttons are set in both modes, each one shown only
     * when its flag is true.
     */
    fun controlHeader(
        isCloseDisplay: Boolean,
        isBackDisplay: Boolean,
        isLogoDisplay: Boolean,
        headerName: String,
        isShowMap: Boolean
    ) {
        if (isLogoDisplay) {
            headBar.gone()
            tvHeaderTitle.gone()
            rlToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorToolBar))
        } else {
            headBar.visible()
            displayAndSetValueHeader(headerName)
            shadow.visible()
            shadow.setBackgroundResource(
                when {
                    getCurrentBaseFragment() is ProfileContainerFragment &&
                            ((getCurrentBaseFragment() as ProfileContainerFragment).currentFragment is MenuFragment) -> R.drawable.bg_shadow_pink_top
                    else -> R.drawable.bg_shadow_top
                }
            )
        }
        tvShownMap.handleGoneVisibility(isShowMap)
        controlBackButton(isBackDisplay)
        controlCloseButton(isCloseDisplay)
    }


    private fun controlBackButton(isBackDisplay: Boolean) {
        imgBack.handleGoneVisibility(isBackDisplay)
    }

    private fun controlCloseButton(isCloseDisplay: Boolean) {
        imgClose.handleGoneVisibility(isCloseDisplay)
    }

    private fun displayAndSetValueHeader(headerValue: String) {
        tvHeaderTitle.visible()
        tvHeaderTitle.text = headerValue
    }

    /**
     * Clears all stored preferences except the device token and the onboarding flag, which are
     * read before the clear and written back after it. It then starts a new HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, cancels pending birthday work when the handler is ready, and
     * finishes this instance.
     */
    fun logout() {
        val savedToken = mSharePref.deviceToken()
        val savedValueShowOnboardingScreen = mSharePref.isShowOnBoardingScreen()
        mSharePref.clear()
        mSharePref.setDeviceToken(savedToken)
        mSharePref.setIsShowOnBoardingScreen(savedValueShowOnboardingScreen)
        startActivity(newInstance(this).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        if (isInitialized()) {
            localNotificationHandler.cancelAllWork(LocalNotificationTrigger.BirthdayTrigger)
        }
        finish()
    }

    /**
     * First lets the current tab's container pop its own stack. When nothing was popped, the home
     * container falls back to the system default, and any other tab returns to the home tab,
     * trimming the home stack to its root unless one of the listed screens is on top. The header
     * is recomputed in every case except the early return when the home container is not added.
     */
    override fun onBackPressed() {
        val currentBaseFragment = getCurrentBaseFragment()
        if (!currentBaseFragment.popFragment()) {
            if (currentBaseFragment is HomeContainerFragment) {
                super.onBackPressed()
            } else {
                (tabItems[TabBar.TabName.TAB_HOME].fragment as HomeContainerFragment).let { fragment ->
                    if (!fragment.isAdded) {
                        // A home container that is not attached cannot be navigated, so the back
                        // press ends here without a header update.
                        return
                    }
                    // For these screens the home tab is selected and its pager reset, but the home
                    // stack is left as it is.
                    when (fragment.currentFragment) {
                        is RewardFragment,
                        is PromotionFragment,
                        is DetailPromotionFragment,
                        is TheToppFragment,
                        is StoresBookingFragment,
                        is StoreDetailFragment,
                        is LoginFragment,
                        is NotificationFragment
                        -> {
                            navigateToHomeContainer(fragment)
                        }

                        else -> {
                            fragment.childFragmentManager
                                .let { childFragmentManager ->
                                    if (childFragmentManager.backStackEntryCount > 1) {
                                        // Enqueues one pop for each entry above the root. With 4
                                        // entries the loop runs for i = 3, 2, 1 and leaves only
                                        // the first. popBackStack is asynchronous, so the pops
                                        // take effect after this method returns.
                                        for (i in childFragmentManager.backStackEntryCount - 1 downTo 1) {
                                            childFragmentManager.popBackStack()
                                        }
                                    }
                                }
                            navigateToHomeContainer(fragment)
                        }
                    }
                }
            }
        }
        setHeaderFollowFragment()
    }

    /**
     * Selects the home tab, hides back and close, and resets the home container's inner pager.
     */
    private fun navigateToHomeContainer(homeContainerFragment: HomeContainerFragment) {
        tabBar.setChooseSelected(TabBar.TabName.TAB_HOME)
        controlBackButton(false)
        controlCloseButton(false)
        homeContainerFragment.resetPageViewPager()
    }

    /**
     * Derives the header from the current tab's container and the fragment on top of it, and does
     * nothing when the container is not added. In the profile and service cases, fragments not
     * listed leave the header untouched; the home case has an else that falls back to the logo
     * header. Some branches also show or hide the tab bar, and the others leave it as it was.
     */
    fun setHeaderFollowFragment() {
        val currentFragment = getCurrentBaseFragment()
        if (!currentFragment.isAdded) {
            return
        }
        when (currentFragment) {
            is ProfileContainerFragment ->
                when (val profileFragment = currentFragment.currentFragment) {
                    is MenuFragment -> {
                        controlHeader(isCloseDisplay = false, isBackDisplay = true, isLogoDisplay = false, headerName = getString(R.string.navigation_menu), isShowMap = false)
                        tabBar.visible()
                    }

                    is FAQsFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_menu_faqs_header),
                        isShowMap = false
                    )

                    is ChangePasswordFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.title_change_password),
                            isShowMap = false
                        )
                        tabBar.visible()
                    }

                    is NotificationFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_notification_title),
                        isShowMap = false
                    )

                    is LoginFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = true,
                        headerName = getString(R.string.tv_signin_header_title),
                        isShowMap = false
                    )

                    is SignUpFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_signup_header_title),
                        isShowMap = false
                    )

                    is VerifyOTPFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_verification_verify_title),
                        isShowMap = false
                    )

                    is EditUserFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.edit_user_tv_header_edit_profile),
                            isShowMap = false
                        )
                        tabBar.gone()
                    }

                    is SettingFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_menu_setting),
                        isShowMap = false
                    )
                }

            is ServiceContainerFragment -> {
                if (currentFragment.currentFragment is WebviewFragment) {
                    controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = false,
                        isLogoDisplay = false,
                        headerName = getString(R.string.service),
                        isShowMap = false
                    )
                }
            }

            is HomeContainerFragment ->
                if (currentFragment.numberFragment() == 1) {
                    // A home container holding a single fragment is at its root, which gets the
                    // logo header whatever that fragment is.
                    controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = false,
                        isLogoDisplay = true,
                        headerName = "",
                        isShowMap = false
                    )
                } else when (val homeFragment = currentFragment.currentFragment) {
                    is HomeFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = false,
                        isLogoDisplay = false,
                        headerName = "",
                        isShowMap = false
                    )

                    is LoginFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = true,
                        headerName = getString(R.string.tv_signin_header_title),
                        isShowMap = false
                    )

                    is NotificationFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_notification_title),
                        isShowMap = false
                    )

                    is SignUpFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_signup_header_title),
                        isShowMap = false
                    )

                    is VerifyOTPFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.tv_verification_verify_title),
                        isShowMap = false
                    )

                    is RewardFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.rewards_title),
                            isShowMap = false
                        )
                        // Reward uses the normal back arrow and voucher detail uses the down icon.
                        // No other branch sets the icon, so it stays as last set until one of
                        // these two runs again.
                        changeIconBack(false)
                    }

                    is MyVoucherDetailFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.history_reward),
                            isShowMap = false
                        )
                        changeIconBack(true)
                    }

                    is StoresBookingFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.toppen_best_eat),
                        isShowMap = false
                    )

                    is StoreDetailFragment -> controlHeader(
                        isCloseDisplay = false,
                        isBackDisplay = true,
                        isLogoDisplay = false,
                        headerName = getString(R.string.toppen_best_eat),
                        isShowMap = false
                    )

                    is TheToppFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.the_topp),
                            isShowMap = false
                        )
                    }

                    is PromotionFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.promotions),
                            isShowMap = false
                        )
                        tabBar.visible()
                    }

                    is DetailPromotionFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = false,
                            isLogoDisplay = true,
                            headerName = "",
                            isShowMap = false
                        )
                        // Promotion detail hides the tab bar behind a logo header; returning to
                        // PromotionFragment shows the tab bar again.
                        tabBar.gone()
                    }

                    is NotifyTriggerFragment -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = true,
                            isLogoDisplay = false,
                            headerName = getString(R.string.notification_trigger),
                            isShowMap = false
                        )
                        tabBar.visible()
                    }

                    else -> {
                        controlHeader(
                            isCloseDisplay = false,
                            isBackDisplay = false,
                            isLogoDisplay = true,
                            headerName = "",
                            isShowMap = false
                        )
                    }
                }
        }
    }

    /**
     * Swaps the back button image: true picks the down arrow and false the standard back icon.
     */
    private fun changeIconBack(isChange: Boolean) {
        if (isChange) {
            imgBack.setImageResource(R.drawable.ic_down)
        } else {
            imgBack.setImageResource(R.drawable.ic_icon_back)
        }
    }

    /**
     * Asks the adapter for the page at the current index and casts it to a container. The cast
     * throws while the adapter is unset, so callers need initViewPager to have run.
     */
    fun getCurrentBaseFragment() = viewPager.adapter
        ?.instantiateItem(viewPager, viewPager.currentItem) as BaseContainerFragment<*>

    override fun initListener() {
        super.initListener()
        // The map button logs a screen view and opens the wayfinding page without a location
        // argument.
        tvShownMap.safeClick {
            FirebaseTrackingHelper.trackingViewScreen(this, 5)
            WayfindingWebview.getLocation(this, null)
        }

        // Back and close both go through onBackPressed, so they pop the same stacks and refresh
        // the header the same way.
        imgBack.safeClick {
            onBackPressed()
        }

        imgClose.safeClick {
            onBackPressed()
        }

        // Shows notifications by replacing the current container's top fragment, then refreshes
        // the header so it shows the notification title.
        imgNotification.safeClick {
            getCurrentBaseFragment().run {
                replaceFragment(NotificationFragment(), true)
            }
            setHeaderFollowFragment()
        }
    }

    /**
     * Switches to the directory tab and posts a directory event for all floors on the default
     * EventBus.
     */
    fun onZoneRefreshByPage(zoneId: Int) {
        tabBar.setChooseSelected(TabBar.TabName.TAB_DIRECTORY)
        EventBus.getDefault()
            .post(ClickDirectoryStoreGuide("", "All Floors", 0, false))
    }

    /**
     * After the base class handles the dismiss, clears the just-sign-up flag so it no longer
     * counts toward the syncUser condition.
     */
    override fun onDismissClick() {
        super.onDismissClick()
        if (mSharePref.isJustSignUp()) {
            mSharePref.setIsJustSignUp(false)
        }
    }

    /**
     * Creates the free Wi-Fi repository and registers this activity with the process lifecycle,
     * which drives onMoveToForeground; onDestroy removes the observer.
     */
    private fun defineFreeWiFiRepository() {
        freeWiFiRepository =
            FreeWiFiRepositoryImpl(FreeWiFiRemoteDataSource(WilasServiceClient.getInstance()))
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * First network step after the SSID matches. It encrypts the device's Wi-Fi IP as an ip=
     * parameter and asks the Wi-Fi service for the matching MAC address. Only the first element of
     * the response is read: on success the retry counter is reset and the MAC moves on to
     * onGetMacFromIPSuccess, on error the result and code are only logged to analytics, and any
     * other status does nothing.
     */
    private fun callWilasAfterSuccessSSID() {
        val encodeIP = "ip=${NetworkUtil.getLocalIPFromWifiConnected(this)}"
        val profileInfo = EncryptUtils.WILAS_TOKEN_ID
        val token = EncryptUtils.WILAS_OU
        val encrypt: String =
            EncryptUtils.encrypt(encodeIP, EncryptUtils.WILAS_ENCRYPT_KEY)
                .replace("\n", "")
        mCompositeSubscription.add(
            freeWiFiRepository.getMacFromIP(profileInfo, token, encrypt)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe({ t ->
                    if (t[0].status == "error") {
                        FirebaseTrackingHelper.trackCallWilasAfterSuccessSSID(
                            this,
                            t[0].result,
                            t[0].code
                        )
                    } else if (t[0].status == "success") {
                        SharePreferencesUtils.saveTimesRetry(this, 0)
                        onGetMacFromIPSuccess(t[0].result)
                    }
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                    }
                })
        )
    }

    /**
     * Second step: encrypts the MAC, profile id and app id as one query-style string and asks the
     * service to update the session. Success opens the connected screen. On error the details are
     * logged and the same MAC goes to retryToConnectAgain, which calls this method again.
     */
    private fun onGetMacFromIPSuccess(macAddress: String?) {
        FirebaseTrackingHelper.trackGetMacFromIPSuccess(this)
        val mac = "mac=$macAddress"
        val profileid = "&profileid=2"
        val appId = "&appid=${CommonUtils.id(this)}"
        // For a MAC aa:bb and an app id X, the text before encryption is
        // "mac=aa:bb&profileid=2&appid=X".
        val encodeRawData = mac + profileid + appId
        val profileInfo = EncryptUtils.WILAS_TOKEN_ID
        val token = EncryptUtils.WILAS_OU
        val encrypt: String = EncryptUtils
            .encrypt(encodeRawData, EncryptUtils.WILAS_ENCRYPT_KEY)
            .replace("\n", "").trim()
        mCompositeSubscription.add(
            freeWiFiRepository.updateSession(profileInfo, token, encrypt)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe({ t ->
                    if (t[0].status == "error") {
                        FirebaseTrackingHelper.trackGetMacFromIPFail(
                            this,
                            t[0].result,
                            t[0].code,
                            macAddress
                        )
                        retryToConnectAgain(macAddress)
                    } else if (t[0].status == "success") {
                        onGetSessionUpdateSuccess()
                    }
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                    }
                })
        )
    }

    /**
     * Limits session retries with a counter kept in preferences. The counter is 0 after a
     * successful MAC lookup, and each failure that finds it at 3 or below raises it by one and
     * retries: 0→1, 1→2, 2→3, 3→4, and at 4 it stops. That gives four retries after the first
     * attempt.
     */
    private fun retryToConnectAgain(currentMacAddress: String?) {
        var currentTimeAlreadyRetry = SharePreferencesUtils.getTimesRetry(this)
        Log.d("currentTimeAlreadyRetry", "$currentTimeAlreadyRetry")
        if (currentTimeAlreadyRetry > 3) return
        currentTimeAlreadyRetry += 1
        SharePreferencesUtils.saveTimesRetry(this, currentTimeAlreadyRetry)
        onGetMacFromIPSuccess(currentMacAddress)
    }

    /**
     * Last step: logs success, resets the retry counter and opens the connected screen with
     * CLEAR_TOP, so any activities above an existing instance of that screen are cleared.
     */
    private fun onGetSessionUpdateSuccess() {
        FirebaseTrackingHelper.trackGetSessionUpdateSuccess(this)
        SharePreferencesUtils.saveTimesRetry(this, 0)
        startActivity(
            Intent(this, ConnectIPCFreeWiFiSuccessActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
    }

    override fun onMoveToBackground() {
        Log.d("SampleLifecycle", "Moving to background…")
    }

    /**
     * Each return of the app to the foreground restarts the Wi-Fi flow from the permission check.
     */
    override fun onMoveToForeground() {
        Log.d("SampleLifecycle", "Returning to foreground…")
        onGetLocationPermission()
    }

    /**
     * Forwards every result to EditUserFragment when it is on top of the profile tab, then handles
     * the location request. Granted permissions start the Wi-Fi flow, and a denial that still
     * allows a rationale goes back through requestPermission, which then shows the rationale
     * dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (getCurrentBaseFragment() is ProfileContainerFragment) {
            (getCurrentBaseFragment() as ProfileContainerFragment).run {
                this.currentFragment?.run {
                    (this as? EditUserFragment)?.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                }
            }
        }

        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            // Checks the current grant state of the requested names rather than reading
            // grantResults.
            if (hasPermissions(*permissions)) {
                onConnectFreeWiFi()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                requestPermission()
            }
        }
    }

    /**
     * True when none of the given permissions is denied; an empty argument list also gives true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        return permissions.none {
            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Runs only with a network: it fetches the expected SSID from the server and passes it to
     * onGetSSIDSuccess. Without a network the flow stops here until the next foreground return.
     */
    private fun onConnectFreeWiFi() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mCompositeSubscription.add(
                userRepository.getSSID()
                    .subscribeOn(mSchedulerProvider.io())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe({ t ->
                        onGetSSIDSuccess(t.ssid)
                    },
                        object : RequestError() {
                            override fun onRequestError(error: BaseException) {
                                onGetSSIDError(error.message)
                            }
                        }
                    )
            )
        }
    }

    private fun onGetSSIDError(error: String?) {

    }

    /**
     * Both paths leave currentSSID set and continue in onVerifySSID.
     */
    private fun onGetSSIDSuccess(ssid: String?) {
        // Without an SSID in the response the default network name is used
        if (TextUtils.isEmpty(ssid)) {
            currentSSID = "#WIFI@TOPPEN"
            onVerifySSID()
            return
        }
        currentSSID = ssid
        onVerifySSID()
    }

    /**
     * Requests location permission only when both fine and coarse location are denied; holding
     * either one is enough to go straight to the Wi-Fi flow.
     */
    private fun onGetLocationPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission()
        } else {
            onConnectFreeWiFi()
        }
    }

    /**
     * Shows the rationale dialog when the system reports that one should be shown and the activity
     * is not finishing. Otherwise it asks for fine location directly, and the result arrives in
     * onRequestPermissionsResult.
     */
    private fun requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (!this.isFinishing) {
                displayRequestPermissionRationale()
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_PERMISSION_LOCATION
            )
        }
    }

    /**
     * Agree opens this app's system settings page, where location can be granted, and the next
     * foreground return checks the permission again. Dismissing the dialog any other way does
     * nothing further.
     */
    private fun displayRequestPermissionRationale() {
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setTitle(R.string.app_name)
            .setMessage("TOPPEN will require access to your device's location to provide you with a recommendation.")
            .setPositiveButton("Agree") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent()
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.parse("package:$packageName")
                startActivityForResult(intent, REQUEST_PERMISSION_LOCATION)
            }
            .show()
    }

    /**
     * Compares the SSID of the current Wi-Fi connection, with double quotes removed, to
     * currentSSID and continues only on an exact match. A name reported inside quote marks
     * therefore compares equal to the bare name.
     */
    private fun onVerifySSID() {
        val ssid = NetworkUtil.getConnectFreeWifiIPC(applicationContext)
        val replaceSSID = ssid.replace("\"", "")
        if (replaceSSID == currentSSID) {
            callWilasAfterSuccessSSID()
        }
    }

    /**
     * true selects the empty bell and false the filled one.
     */
    private fun setNumberNotification(isNotify: Boolean) {
        imgNotification.setImageResource(
            if (isNotify) R.drawable.ic_notification_empty else R.drawable.ic_notification
        )
    }

    /**
     * Saves the release info, then chooses between cache and network. With cached map data,
     * isGetMapData decides whether to fetch fresh data or deliver the cache at once and close the
     * loading dialog; without a cache it fetches. In the fetch paths the loading dialog stays open
     * until onGetDataMapSuccess or onGetDataMapFailed.
     */
    override fun onGetReleaseInfoSuccess(releaseResponse: ReleaseResponse) {
        MapShopUtil.saveReleaseInfo(releaseResponse, mSharePref)
        MapShopUtil.getMapData(mSharePref)?.let {
            if (MapShopUtil.isGetMapData(releaseResponse, it)) {
                mMapShopPresenter.getMapData()
            } else {
                dismissLoadingMessageDialog()
                sendDataMap(it)
            }
        } ?: mMapShopPresenter.getMapData()
    }

    /**
     * Closes the loading dialog, caches the fresh map data for offline starts, delivers it, and
     * sets up the new outlet notification trigger when the local notification handler is ready.
     */
    override fun onGetDataMapSuccess(mapDataResponse: MapDataResponse) {
        dismissLoadingMessageDialog()
        MapShopUtil.saveMapData(mapDataResponse, mSharePref)
        sendDataMap(mapDataResponse)
        if (isInitialized()) {
            localNotificationHandler.setupTriggerNotification(
                LocalNotificationTrigger.NewOutletOpeningTrigger
            )
        }
    }

    /**
     * Only closes the loading dialog. No map data is delivered, so the listeners and the launch
     * redirect wait for a later delivery.
     */
    override fun onGetDataMapFailed() {
        dismissLoadingMessageDialog()
    }

    /**
     * Keeps the check result for the rating calls and, only when result.active is true, blurs the
     * screen and shows a non-cancelable survey dialog. A null result, a null active value or false
     * shows nothing.
     */
    override fun onShowCheckSurveySuccess(npsCheckActiveSurvey: NpsCheckActiveSurvey) {
        npsCheckSurvey = npsCheckActiveSurvey
        if (npsCheckActiveSurvey.result != null) {
            npsCheckActiveSurvey.result?.active?.run {
                if (this) {
                    showBlur()
                    val surveyFragment = NpsSurveyDialogFragment.newInstance()
                    surveyFragment.isCancelable = false
                    surveyFragment.show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * Sends the score and comment for the survey from the last check, timestamped now. Nothing is
     * sent when that check or its survey data is missing, and a missing survey id is sent as "0".
     */
    fun doRating(score: Int, comment: String) {
        if (npsCheckSurvey != null
            && null != npsCheckSurvey?.result
            && null != npsCheckSurvey?.result?.surveyData) {
            mHomeNpsPresenter.doRatingSurvey(
                RatingRequestSurvey(
                    DateTimeUtils.getDateTimeFormatted(
                        Calendar.getInstance(),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    mSharePref.shopperId(), npsCheckSurvey?.result?.surveyData?.id?.toString()
                        ?: "0",
                    score,
                    comment
                )
            )
        }
    }

    /**
     * Clears the survey blur and applies a new one behind the success dialog.
     */
    override fun onShowRatingSurveySuccess(npsRatingSurvey: NpsRatingSurvey) {
        removeBlur()
        showBlur()
        val surveyFragment = SurveySubmitDialogFragment.newInstance("SURVEY_SUBMIT_SUCCESS")
        surveyFragment.isCancelable = false
        surveyFragment.show(supportFragmentManager, "")
    }

    /**
     * Reports that the user skipped the survey, under the same conditions and survey id rule as
     * doRating.
     */
    fun doSkipRating() {
        if (npsCheckSurvey != null
            && null != npsCheckSurvey?.result
            && null != npsCheckSurvey?.result?.surveyData) {
            mHomeNpsPresenter.doSkipSurvey(
                SkipRatingRequestSurvey(
                    DateTimeUtils.getDateTimeFormatted(
                        Calendar.getInstance(),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    mSharePref.shopperId(), npsCheckSurvey?.result?.surveyData?.id?.toString()
                        ?: "0"
                )
            )
        }
    }

    override fun onShowSkipSurveySuccess(npsSkipSurvey: NpsSkipSurvey) {

    }

    /**
     * A failed survey call replaces the blur and shows the failure dialog, which back and outside
     * touches cannot dismiss.
     */
    override fun onShowError() {
        removeBlur()
        showBlur()
        val surveyFragment = SurveySubmitDialogFragment.newInstance("SURVEY_SUBMIT_FAILED")
        surveyFragment.isCancelable = false
        surveyFragment.show(supportFragmentManager, "")
    }

    /**
     * Maps the survey presenter's loading state onto the loading dialog.
     */
    override fun onHandleLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingNewDialog()
        } else {
            dismissLoadingNewDialog()
        }
    }

    /**
     * Delivers the given map data, which also runs any pending redirect, then pushes the screen
     * onto the current tab's container; showThePromo does the same for the promotion list.
     */
    fun showTheTopScreen(mapDataResponse: MapDataResponse) {
        sendDataMap(mapDataResponse)
        getCurrentBaseFragment().addFragment(TheToppFragment(), true)
    }

    fun showThePromo(dataResponse: MapDataResponse) {
        sendDataMap(dataResponse)
        getCurrentBaseFragment().addFragment(PromotionFragment(), true)
    }

    fun handleDisplayNavigation(value: Boolean) {
        findViewById<View>(R.id.content).findViewById<TabBar>(R.id.tabBar).handleGoneVisibility(value)
    }

    /**
     * Cancels the delayed listener delivery and survey check, stops the presenters and clears
     * subscriptions so no callback reaches a destroyed screen. The isInitialized guards cover an
     * activity destroyed before initView assigned these fields. The process lifecycle observer has
     * to be removed here because the process owner outlives this activity.
     */
    override fun onDestroy() {
        runnable?.run {
            handler.removeCallbacks(this)
        }
        npsRunnable?.run {
            redirectHandler.removeCallbacks(this)
        }
        if (::mMapShopPresenter.isInitialized) {
            mMapShopPresenter.onStop()
        }
        if (::mHomeNpsPresenter.isInitialized) {
            mHomeNpsPresenter.onStop()
        }
        if (::mCompositeSubscription.isInitialized) {
            mCompositeSubscription.clear()
        }
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }


    /**
     * Stores the data, runs the launch redirect, then schedules delivery to the four listeners
     * after TIME_DELAY, 1000 ms. Listeners registered before the task fires receive the data, and
     * any unset listener is skipped.
     */
    private fun sendDataMap(mapDataResponse: MapDataResponse) {
        this.mapDataResponse = mapDataResponse
        handleRedirectNotify()
        runnable = Runnable {
            listenerPromotion?.onGetDataPromotionSuccess(mapDataResponse)
            listenerEvent?.onGetDataEventSuccess(mapDataResponse)
            listenerStoreGuide?.onGetDataStoreGuideSuccess(mapDataResponse)
            listenerWhatNew?.onGetDataWhatNewSuccess(mapDataResponse)
        }
        handler.postDelayed(runnable!!, TIME_DELAY.toLong())
    }

    /**
     * Runs at most once per launch intent: it returns at once when there is no target and clears
     * the target at the end. Destinations with an image go through showImageNotification, and the
     * others switch tabs or open a web view. A target that matches no case is cleared without
     * navigating.
     */
    private fun handleRedirectNotify() {
        this.screenDestination ?: return
        when {
            // The store guide target only switches to the directory tab.
            screenDestination == ScreenDestination.WebsiteStoreGuide.value -> navigateDirectory()

            screenDestination == ScreenDestination.WhatNewPromoAndEvent.value -> {
                tabBar.setChooseSelected(TabBar.TabName.TAB_HOME)
                if (getCurrentBaseFragment().isAdded)
                    getCurrentBaseFragment().addFragment(PromotionFragment(), true)
            }

            screenDestination == ScreenDestination.Reward.value -> navigateReward(false)

            screenDestination == ScreenDestination.MyReward.value -> navigateReward(true)

            screenDestination == ScreenDestination.RewardR5Voucher.value -> navigateReward(false, true)

            // Promo detail needs an image; without one nothing is shown.
            screenDestination == ScreenDestination.PromoDetail.value -> {
                imageNotification?.also { image ->
                    showImageNotification(
                        image,
                        LocalNotificationTrigger.FestiveWishes.type,
                        promotionId.orEmpty()
                    )
                }
            }

            screenDestination == ScreenDestination.Notification.value -> {
                // A non-empty image shows the campaign image; otherwise the home tab opens the
                // promotion list.
                if ((imageNotification != null) && imageNotification!!.isNotEmpty()) {
                    imageNotification?.also { image ->
                        showImageNotification(image, LocalNotificationTrigger.ForMajorCampaign.type, null)
                    }
                } else {
                    tabBar.setChooseSelected(TabBar.TabName.TAB_HOME)
                    if (getCurrentBaseFragment().isAdded)
                        getCurrentBaseFragment().addFragment(PromotionFragment(), true)
                }
            }

            screenDestination == ScreenDestination.VisaPartnership.value -> {
                // The image path needs both a non-empty image and a non-empty landing page; if
                // either is missing, the partnership page opens directly in a web view.
                if ((imageNotification != null) && (imageNotification!!.isNotEmpty()) && (landingPageNotification != null) && (landingPageNotification!!.isNotEmpty())) {
                    imageNotification?.also { image ->
                        showImageNotification(
                            image,
                            LocalNotificationTrigger.VisaPartnership.type,
                            landingPageNotification
                        )
                    }
                } else {
                    navigateWebVisaPartnership(landingPageNotification.orEmpty())
                }
            }

            screenDestination == ScreenDestination.LandingPage.value -> {
                // Same rule as the partnership case, with the landing page title passed along to
                // the image and web view paths.
                if ((imageNotification != null) && (imageNotification!!.isNotEmpty()) && (landingPageNotification != null) && (landingPageNotification!!.isNotEmpty())) {
                    imageNotification?.also { image ->
                        showImageNotification(
                            image,
                            LocalNotificationTrigger.LandingPage.type,
                            landingPageNotification, "", landingPageTitle
                        )
                    }
                } else {
                    navigateWebLandingPage(landingPageTitle.orEmpty(), landingPageNotification.orEmpty())
                }
            }
        }
        screenDestination = null
    }

    /**
     * Looks up the offer with the given id in the cached map data and opens its detail screen
     * together with all cached stores; when no offer matches, nothing happens.
     */
    fun navigateToDetailPromotion(promotionId: String = "") {
        var promotion: MapDataResponse.Offer? = null
        val mapData = MapShopUtil.getMapData(mSharePref)
        val listStore = arrayListOf<MapDataResponse.Pois>()
        mapData.pois?.run {
            listStore.addAll(this)
        }
        promotion = mapData.offers?.firstOrNull { it.id == promotionId }
        promotion?.run {
            startActivity(PromotionDetailActivity.newInstance(this@HomeActivity, this, listStore))
        }
    }

    /**
     * A null argument falls back to the landing page from the launch intent.
     */
    fun navigateWebVisaPartnership(ladingPage: String?) {
        startActivity(
            WebviewActivity.newInstance(
                this,
                ScreenDestination.VisaPartnership.value, ladingPage ?: landingPageNotification, null
            )
        )
    }

    /**
     * A null landing page falls back to the one from the launch intent; the title is passed
     * through as given.
     */
    fun navigateWebLandingPage(landingPageTitle: String?, landingPage: String?) {
        startActivity(
            WebviewActivity.newInstance(
                this, landingPageTitle, landingPage ?: this.landingPageNotification, null
            )
        )
    }

    fun navigateDirectory() {
        tabBar.setChooseSelected(TabBar.TabName.TAB_DIRECTORY)
    }

    /**
     * Switches to the home tab, pushes the reward screen with its two start flags when the
     * container is added, and refreshes the header.
     */
    fun navigateReward(isGoToMyReward: Boolean, isGoToRm5Voucher: Boolean = false) {
        tabBar.setChooseSelected(TabBar.TabName.TAB_HOME)
        if (getCurrentBaseFragment().isAdded)
            getCurrentBaseFragment().addFragment(RewardFragment().newInstance(isGoToMyReward, isGoToRm5Voucher), true)
        setHeaderFollowFragment()
    }

    /**
     * Each setListener overload keeps one listener per type, so a later call replaces the earlier
     * listener.
     */
    fun setListener(listener: GetDataPromotionListener) {
        listenerPromotion = listener
    }

    fun setListener(listener: GetDataEventListener) {
        listenerEvent = listener
    }

    fun setListener(listener: GetDataStoreGuideListener) {
        listenerStoreGuide = listener
    }

    fun setListener(listener: GetDataWhatNewListener) {
        listenerWhatNew = listener
    }

    /**
     * Receives map data from sendDataMap after the delay; the other three interfaces follow the
     * same pattern for their own sections.
     */
    interface GetDataPromotionListener {
        fun onGetDataPromotionSuccess(mapDataResponse: MapDataResponse?)
    }

    interface GetDataEventListener {
        fun onGetDataEventSuccess(mapDataResponse: MapDataResponse?)
    }

    interface GetDataWhatNewListener {
        fun onGetDataWhatNewSuccess(mapDataResponse: MapDataResponse?)
    }

    interface GetDataStoreGuideListener {
        fun onGetDataStoreGuideSuccess(mapDataResponse: MapDataResponse?)
    }
}
