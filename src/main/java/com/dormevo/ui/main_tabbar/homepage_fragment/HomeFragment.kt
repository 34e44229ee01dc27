/*
 * Drives the home tab. It shows a header that depends on login state, loads What's New banners and
 * a business banner through a presenter, and lists the promotions whose end date has not passed.
 * Data arrives two ways: the presenter calls the HomeContract.View methods, and the host
 * HomeActivity pushes map data through a listener set in initView. That map data is cached in
 * dataResponse so that a rebuilt view and later clicks can reuse it. EventBus registration lasts
 * from onStart to onStop, so notification and home-update events can refresh the bell icon or
 * rerun afterViews while the fragment is started.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.NotificationIcon
import com.dormevo.data.model.BannerHome
import com.dormevo.data.model.UpdateDataHome
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentHomeBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.generateotp.GenerateOTPActivity
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.main_tabbar.StartMarginItemDecoration
import com.dormevo.ui.notification.NotificationFragment
import com.dormevo.ui.promotion.PromotionDetailActivity
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.webview.WebviewActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.DialogUtil
import com.dormevo.utils.DisplayUtils
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.RemoteConfigUtils
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<FragmentHomeBinding>(), HomeContract.View {

    /**
     * Assigned in initView; afterViews, checkNotification and dummyDataCreate all read it, so none
     * of them may run before initView, or the lateinit access throws.
     */
    lateinit var mSharePref: SharePref
    /**
     * Parsed from the stored user JSON in afterViews; when nothing is parsed it keeps its previous
     * value, and while null the greeting name is left as it is.
     */
    private var user: UserInfoResponse? = null

    private var mHomePresenter: HomePresenter? = null

    /**
     * Last map data pushed by the host activity; it is replayed by initView and passed on by The
     * Top, promo and promotion-detail clicks, which do nothing or pass null until the first
     * delivery.
     */
    private var dataResponse: MapDataResponse? = null
    /**
     * Backing list shared with PromotionAdapter, so it is refilled in place rather than replaced.
     */
    private val promotionList: MutableList<MapDataResponse.Offer> = mutableListOf()
    private var promotionAdapter: PromotionAdapter? = null

    /**
     * Set only when a business banner arrives; until then the business image click does nothing.
     */
    private var mBusinessBanner: BannerHome? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the framework adds the returned root
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the @Subscribe handlers below only receive
        // events while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        mSharePref = SharePrefUtils(requireContext())
        // The callback drops data while the fragment is not visible or when the data is null,
        // because initDataPromotion reaches the view through requireView.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setListener(object :
                HomeActivity.GetDataWhatNewListener {
                override fun onGetDataWhatNewSuccess(dataWhatNewResponse: MapDataResponse?) {
                    if (isVisible && dataWhatNewResponse != null) {
                        onGetDataMapSuccess(dataWhatNewResponse)
                    }

                }
            })
        }

        // When initView runs again on an instance that already received map data, the promotions
        // are rebuilt from the cached value without waiting for a new delivery.
        dataResponse?.let { obj -> onGetDataMapSuccess(obj) }
        afterViews()
        initHeader()
    }


    /**
     * Promotions are rendered from the argument before caching it; the click listener reads the
     * field only at click time, so it still sees this new value.
     */
    private fun onGetDataMapSuccess(dataResponse: MapDataResponse) {
        initDataPromotion(dataResponse.offers)
        this.dataResponse = dataResponse
    }

    private fun initDataPromotion(offers: List<MapDataResponse.Offer>?) {
        // Cleared and refilled in place because the adapter from the previous call holds this same
        // list instance.
        promotionList.clear()
        promotionList.addAll(getDataPromotionActive(offers))
        // One flag drives the list, the see-all link and the section title, so the whole section
        // hides when no offer is active.
        val isVisible = promotionList.isNotEmpty()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPromotion)
            .handleGoneVisibility(isVisible)
        requireView().findViewById<TextView>(R.id.textViewSeeAll).handleGoneVisibility(isVisible)
        requireView().findViewById<TextView>(R.id.textViewPromotion)
            .handleGoneVisibility(isVisible)
        // A fresh adapter and layout manager are attached on every refresh instead of notifying
        // the old adapter.
        createVoucherAdapter()
    }

    private fun createVoucherAdapter() {
        val promotionClickListener = object : PromotionAdapter.PromotionClickListener {
            override fun onClick(promotion: MapDataResponse.Offer) {
                // Tracking only fires when the offer has at least one title, and it sends the
                // first title's value with the code 3.
                promotion.titles?.let {
                    if (it.isNotEmpty()) {
                        FirebaseTrackingHelper.trackingClickView(
                            requireContext(),
                            3,
                            it[0].value
                        )
                    }
                }
                // The points of interest are copied into an ArrayList for the intent; if no map
                // data is cached, null is passed instead.
                requireActivity().startActivity(
                    PromotionDetailActivity.newInstance(
                        requireContext(),
                        promotion,
                        dataResponse?.pois?.let { ArrayList(it) })
                )
            }
        }
        promotionAdapter = PromotionAdapter(requireContext(), promotionList, promotionClickListener)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPromotion).adapter =
            promotionAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPromotion).layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        // Stops the horizontal list from taking part in nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(
            requireView().findViewById(R.id.recyclerViewPromotion),
            false
        )
    }

    /**
     * An offer is kept only when it is active and its end date is at or after the current time.
     * For example, an end date equal to the current timestamp compares as 0 and stays. An
     * unparsable end date, or a null current date, drops the offer. A null or empty input returns
     * an empty list.
     */
    private fun getDataPromotionActive(offers: List<MapDataResponse.Offer>?): List<MapDataResponse.Offer> {
        val dataObj: MutableList<MapDataResponse.Offer> = mutableListOf()
        if (offers == null || offers.isEmpty()) {
            return dataObj
        }
        val currentDate = DateTimeUtils.getCurrentDateTimeFormatted("yyyy-MM-dd'T'HH:mm:ss")
        offers.forEach { offer ->
            val endDate = DateTimeUtils.getDateFromString(offer.endDate, "yyyy-MM-dd'T'HH:mm:ss")
            val isEndDate =
                endDate != null && currentDate != null && endDate.compareTo(currentDate) >= 0
            if (offer.active && isEndDate) {
                dataObj.add(offer)
            }
        }
        return dataObj
    }

    private fun initHeader() {
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
        }
        // The bell shows the "new" icon when any stored notification has checkStatus set; the
        // EventBus handler below repeats this choice.
        requireView().findViewById<ImageView>(R.id.imgNotification).setImageResource(if (checkNotification()) R.drawable.ic_notification_new else R.drawable.ic_icon_notification)
    }

    private fun checkNotification(): Boolean {
        // Returns on the first stored notification with checkStatus set; an empty list yields
        // false.
        mSharePref.getNotify().iterator().forEach { item ->
            if (item.checkStatus) {
                return true
            }
        }
        return false
    }


    fun afterViews() {
        // Only a stored string longer than 10 characters is parsed; anything shorter counts as no
        // user.
        if (mSharePref.userInfo().length > 10) {
            user = Gson().fromJson(
                mSharePref.userInfo(),
                object : TypeToken<UserInfoResponse>() {}.type
            )
        }

        // A new presenter and repository chain is built on each call, and afterViews runs again on
        // every UpdateDataHome event; the view is bound before any request goes out.
        mHomePresenter = HomePresenter(
            ToppenRepositoryImpl(ToppenRemoteDataSource(ToppenServiceClient.getInstance()))
        )

        mHomePresenter?.let { presenter ->
            presenter.setView(this)
            // Offline, no banner request is made and the banner areas keep their current state,
            // while the header and campaign check below still run.
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                presenter.getBanner()
                presenter.getBusinessBanner()
            }
        }
        dummyDataCreate()
        checkShowCampaign()
    }

    private fun checkShowCampaign() {
        RemoteConfigUtils.getInstance()
            .getRemoteConfig(requireActivity(), object : RemoteConfigUtils.OnGetRemoteConfigListener {
                override fun onSuccess(task: Task<Boolean>) {
                    // The remote config result can arrive after the fragment is detached, and
                    // childFragmentManager needs it attached.
                    if (!isAdded) return
                    // Both the remote flag and the stored preference must be true. The preference
                    // is turned off only inside the dialog's callback, so the dialog keeps
                    // returning on later loads until that callback runs.
                    if (RemoteConfigUtils.getInstance().isShowCampaign && mSharePref.isShowDialogMerdeka()) {
                        DialogUtil.showCampaignDialog(childFragmentManager) {
                            mSharePref.setIsShowDialogMerdeka(false)
                            DialogUtil.showCampaignSuccessDialog(childFragmentManager)
                        }
                    }
                }

                override fun onFailure(e: Exception) {

                }
            })
    }

    private fun dummyDataCreate() {
        binding.apply {
            // When logged in, the name, reward text and time-based greeting are filled; otherwise
            // only the guest header is shown.
            if (mSharePref.isLogin()) {
                rlAlreadyLogin.visible()
                homeHeaderNoLogin.gone()
                user?.let {
                    tvHelloName.text =
                        getString(R.string.tv_home_hello_user, it.givenName ?: "")
                }
                tvMemberReward.text = getString(R.string.reward_for_you)
                val hours: Int = DateTimeUtils.getHours()
                showGreeting(hours)
            } else {
                rlAlreadyLogin.gone()
                homeHeaderNoLogin.visible()
            }
            // The book-the-top block is hidden in both login states.
            llBookTheTop.root.gone()
        }
    }

    private fun showGreeting(hour: Int) {
        // Worked cases: 12 gives the morning text, 13 the afternoon text and 18 the plain
        // greeting; 0, or any hour outside 1..23, falls to the else branch.
        requireView().findViewById<TextView>(R.id.tvGreeting).text = when (hour) {
            in 1..12 -> getString(R.string.good_morning) // Early morning
            in 13..17 -> getString(R.string.good_after_noon) // After noon
            in 18..23 -> getString(R.string.greeting) // Night
            else -> getString(R.string.hello) // Midnight
        }
    }

    private fun onDataWhatNewResponse(data: List<BannerHome>) {
        initViewPagerWhatNew(data)
    }

    private fun initViewPagerWhatNew(data: List<BannerHome>) {
        // Presenter responses can arrive after the fragment is detached, when requireContext would
        // throw.
        if (!isAdded) return
        binding.apply {
            rcWhatNew.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The adapter gets its own mutable copy of the banner list.
            val whatNewAdapter = WhatNewAdapter(data.toMutableList())
            whatNewAdapter.setListener(object :
                WhatNewAdapter.BannerClickListener {
                override fun onClick(bannerHome: BannerHome) {
                    FirebaseTrackingHelper.trackingClickView(requireContext(), 1)
                    // A screenApp of "1" opens the banner URL in a web view when it is non-empty,
                    // and "2" asks the host for the store booking screen. Any other value, or
                    // null, only records the tracking event with code 1.
                    bannerHome.screenApp?.let { screenApp ->
                        if (screenApp == "1") {
                            if (bannerHome.url != null && bannerHome.url!!.isNotEmpty()) {
                                bannerHome.url?.let {
                                    startWebViewActivity(
                                        it, "What's New"
                                    )
                                }
                            }
                        } else if (screenApp == "2") {
                            if (requireActivity() is HomeActivity) {
                                (requireActivity() as HomeActivity).gotoStoreBookingScreen()
                            }
                        }
                    }
                }

            })
            binding.rcWhatNew.adapter = whatNewAdapter
            // The list is rebuilt on every banner reload; add the margin only once
            if (rcWhatNew.itemDecorationCount == 0) {
                rcWhatNew.addItemDecoration(
                    StartMarginItemDecoration(
                        DisplayUtils.convertDpToPx(
                            requireContext(),
                            12f
                        )
                    )
                )
            }
            rcWhatNew.isNestedScrollingEnabled = false
        }
    }

    /**
     * Merges active offers and events into WhatNew entries, using the same end-date rule as
     * getDataPromotionActive and marking each entry's source in fromEvent. Each list is skipped
     * when null.
     */
    private fun getBannerHome(data: MapDataResponse): List<MapDataResponse.WhatNew> {
        val whatNewList: MutableList<MapDataResponse.WhatNew> = mutableListOf()
        val currentDate = DateTimeUtils.getCurrentDateTimeFormatted("yyyy-MM-dd'T'HH:mm:ss")
        data.offers?.forEach { item ->
            val endDate = DateTimeUtils.getDateFromString(item.endDate, "yyyy-MM-dd'T'HH:mm:ss")
            val isEndDate =
                endDate != null && currentDate != null && endDate.compareTo(currentDate) >= 0
            if (item.active && isEndDate) {
                val whatNew = MapDataResponse.WhatNew()
                whatNew.titles = item.titles
                whatNew.medias = item.medias
                whatNew.id = item.id
                whatNew.startDate = item.startDate
                whatNew.fromEvent = false
                whatNewList.add(whatNew)
            }
        }
        data.events?.forEach { item ->
            val endDate = DateTimeUtils.getDateFromString(item.endDate, "yyyy-MM-dd'T'HH:mm:ss")
            val isEndDate =
                endDate != null && currentDate != null && endDate.compareTo(currentDate) >= 0
            if (item.active && isEndDate) {
                val whatNew = MapDataResponse.WhatNew()
                whatNew.titles = item.titles
                whatNew.medias = item.medias
                whatNew.id = item.id
                whatNew.startDate = item.startDate
                whatNew.fromEvent = true
                whatNewList.add(whatNew)
            }
        }
        // Orders the merged entries by parsed start date, earliest first.
        whatNewList.sortWith { p0, p1 ->
            Objects.requireNonNull(
                DateTimeUtils.getDateFromString(
                    p0.startDate,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
            )
                .compareTo(
                    DateTimeUtils.getDateFromString(
                        p1.startDate,
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                )
        }
        return whatNewList
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            imgNotification.safeClick {
                gotoNotificationScreen()
            }
            rlVouchers.safeClick { navigateReward() }
            cardViewMemberRewards.safeClick { navigateReward() }
            // The Top and both promotion entry points do nothing until the host has delivered map
            // data.
            rlTheTop.safeClick {
                if (requireActivity() is HomeActivity) {
                    dataResponse?.let { (requireActivity() as HomeActivity).showTheTopScreen(it) }
                }
            }
            imgPromotion.safeClick {
                if (requireActivity() is HomeActivity) {
                    dataResponse?.let { (requireActivity() as HomeActivity).showThePromo(it) }
                }
            }
            textViewSeeAll.safeClick {
                if (requireActivity() is HomeActivity) {
                    dataResponse?.let {
                        (requireActivity() as HomeActivity).showThePromo(it)
                    }
                }
            }
            // Sign-in and sign-up are pushed onto the current base fragment, and the header is
            // then re-synced for the new screen.
            llSignIn.safeClick {
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).getCurrentBaseFragment().addFragment(
                        LoginFragment.newInstance(""),
                        true
                    )
                    (requireActivity() as HomeActivity).setHeaderFollowFragment()
                }
            }
            tvSignUp.safeClick {
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).getCurrentBaseFragment().addFragment(
                        SignUpFragment.newInstance(
                            null, null, true, ""
                        ),
                        true
                    )
                    (requireActivity() as HomeActivity).setHeaderFollowFragment()
                }
            }
            // Unlike most shortcuts here, this one starts its activity directly and does not
            // depend on the host type.
            layoutHomeFreeWifi.imgGenerateOTP.safeClick {
                startActivity(
                    Intent(
                        requireContext(),
                        GenerateOTPActivity::class.java
                    )
                )
            }
            imgForYourBusiness.safeClick {
                mBusinessBanner?.let {
                    if (!it.url.isNullOrEmpty()) {
                        startActivity(
                            WebviewActivity.newInstance(
                                requireContext(),
                                "For your business",
                                it.url,
                                null
                            )
                        )
                    }
                }
            }
            // Hide the shortcut labels once the page is scrolled down
            scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val inView = scrollY > 10
                // Worked case: scrollY of 10 keeps the labels, while 11 hides all three.
                binding.tvVoucher.handleGoneVisibility(!inView)
                binding.tvPromotion.handleGoneVisibility(!inView)
                binding.tvTheTop.handleGoneVisibility(!inView)
            }

            requireView().findViewById<TextView>(R.id.tvMemberReward).safeClick {
                if (requireActivity() is HomeActivity) {

                }
            }
        }
    }

    /**
     * All reward shortcuts pass false to the host's navigateReward.
     */
    private fun navigateReward() {
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).navigateReward(false)
        }
    }

    /**
     * Pushes the notification screen through the host and then re-syncs the header, the same way
     * sign-in does.
     */
    private fun gotoNotificationScreen() {
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).getCurrentBaseFragment().addFragment(
                NotificationFragment(),
                true
            )
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
        }
    }

    /**
     * Presenter callbacks hand off to private handlers that check isAdded before touching views.
     */
    override fun onBannerResponse(data: List<BannerHome>) {
        onDataWhatNewResponse(data)
    }

    override fun onBusinessBannerResponse(data: BannerHome) {
        onDataBusinessResponse(data)
    }

    private fun onDataBusinessResponse(data: BannerHome?) {
        if (!isAdded) return
        // A null banner leaves the section untouched. Otherwise the image load starts, the section
        // is shown and the banner is kept for the click handler.
        data?.let {
            Glide.with(requireActivity()).load(data.image)
                .into(binding.imgForYourBusiness)
            binding.llForYourBusiness.visible()
            mBusinessBanner = data
        }
    }

    /**
     * Errors are dropped when the fragment is detached or the host is not HomeActivity.
     */
    override fun onErrorResponse(message: String) {
        if (isAdded) {
            if (requireActivity() is HomeActivity) {
                (requireActivity() as HomeActivity).showErrorMessageDialog(
                    message,
                    "",
                    false,
                    "",
                    ""
                )
            }
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, so it updates the bell
     * from the stored notification list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventUpdateIconNotification(eventNotification: NotificationIcon) {
        requireView().findViewById<ImageView>(R.id.imgNotification)
            .setImageResource(if (checkNotification()) R.drawable.ic_notification_new else R.drawable.ic_icon_notification)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHomeContent(updateDataHome: UpdateDataHome) {
        // Only a true status triggers the full reload in afterViews, which builds a new presenter
        // and requests the banners again.
        if (updateDataHome.status) {
            afterViews()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Clears the presenter's reference to this fragment before its views are destroyed.
        mHomePresenter?.setView(null)
        super.onDestroyView()
    }

}
