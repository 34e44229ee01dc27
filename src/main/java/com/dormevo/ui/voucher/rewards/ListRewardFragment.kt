/*
 * Shows one tab of the voucher screen: the catalogue of available rewards, the signed-in user's
 * vouchers, or their history, chosen by the tab string passed through newInstance. Each onResume
 * asks ListRewardPresenter for data. The presenter answers through the View callbacks here, which
 * chain further presenter steps (mapping, sorting, filtering) before a list reaches an adapter.
 * Every layout change goes through showViewAndHideView, which shows one of five layouts (login,
 * list, empty, error, coming soon) and hides the rest. Login state and tokens come from a private
 * shared-preferences file, and category filter names arrive over EventBus between initView and
 * onDestroyView.
 */
package com.dormevo.ui.voucher.rewards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.AvailableVoucher
import com.dormevo.data.model.Voucher
import com.dormevo.data.model.VoucherResponse
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.response.MyVoucherResponse
import com.dormevo.data.source.remote.api.response.RewardsResponse
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentListRewardBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.voucher.MyVoucherActivity
import com.dormevo.ui.voucher.MyVoucherDetailActivity
import com.dormevo.ui.voucher.MyVoucherDetailFragment
import com.dormevo.ui.voucher.RewardFragment
import com.dormevo.ui.voucher.adapter.MyRewardAdapter
import com.dormevo.ui.voucher.adapter.RewardAdapter
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.extensions.addFragmentToBaseFragment
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.TimeDelay
import com.dormevo.utils.view.OnSafeClickListener

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view and as the click listener for both adapters. The RewardAdapter is
 * created once and kept for the catalogue, while each my-rewards or history result gets a fresh
 * MyRewardAdapter.
 */
class ListRewardFragment : BaseFragment<FragmentListRewardBinding>(), ListRewardContract.View,
    RewardAdapter.OnListenerClick,
    MyRewardAdapter.OnListenerClick {

    /**
     * Lazy because requireContext throws before the fragment is attached; the first read happens
     * in lifecycle callbacks or presenter callbacks, after attach.
     */
    private val prefs by lazy {
        requireContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
    }

    val toppenRepository by lazy {
        ToppenRepositoryImpl(
            ToppenRemoteDataSource(
                ToppenServiceClient.getInstance()
            )
        )
    }

    private val bookingRepository by lazy {
        ShoptimaShopperRepositoryImpl(
            ShoptimaShopperRemoteDataSource(
                ShoptimaShopperServiceClient.getInstance()
            )
        )
    }

    /**
     * Built from both repositories on first use. Its view is set in initView, which the lifecycle
     * runs before the onResume that starts the first load.
     */
    private val listRewardPresenter by lazy {
        ListRewardPresenter(toppenRepository, bookingRepository)
    }

    /**
     * Defaults to the catalogue tab when no tab argument was given. It decides the title, which
     * presenter request is made and how every callback dispatches.
     */
    private var tab = GET_REWARDS_TAB

    /**
     * Last error code reported through onErrorRewards or onErrorCode, 0 until then. refresh
     * compares it with 401 to choose a token refresh over a plain refetch, and nothing here resets
     * it.
     */
    private var status: Int = 0

    private val voucherResponses = mutableListOf<AvailableVoucher>()
    private val adapterRewardAdapter = RewardAdapter(this)
    /**
     * Current category name, starting at ALL. It is stored even when the catalogue cache is empty
     * so that doRequestAvailableVoucher can apply it once data arrives.
     */
    private var filter: String = ALL
    /**
     * One-shot request to open the detail of the voucher titled TITLE_RM5_VOUCHER as soon as the
     * catalogue has loaded.
     */
    private var isGoToRm5Voucher = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a missing or null TAB_KEY the tab keeps its default. getBoolean yields false when
        // the flag is absent.
        arguments?.let {
            if (it.containsKey(TAB_KEY)) {
                it.getString(TAB_KEY)?.let { tabValue ->
                    tab = tabValue
                }
            }
            isGoToRm5Voucher = it.getBoolean(IS_GOTO_RM5_VOUCHER)
        }
    }

    /**
     * Offline, nothing is requested and whatever layout is showing stays. The catalogue tab goes
     * straight to the presenter, while the other two tabs go through fetchMyVoucher for its login
     * check.
     */
    private fun refreshLoadVoucher() {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            when (tab) {
                GET_REWARDS_TAB -> listRewardPresenter.doGetReward()
                else -> fetchMyVoucher()
            }
        }
    }

    override fun initView() {
        listRewardPresenter.setView(this)
        // Must be balanced by the unregister in onDestroyView. EventBus refuses a second
        // registration of the same subscriber, so a recreated view would fail here otherwise.
        EventBus.getDefault().register(this)
        showTitleRewards()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRewards).layoutManager =
            layoutManager
        // The catalogue adapter is installed first; createVoucherAdapter later swaps in a
        // MyRewardAdapter for the other tabs.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewRewards).adapter =
            adapterRewardAdapter
    }

    override fun initListener() {
        super.initListener()
        // Only a HomeActivity host reacts: it swaps its current base fragment for LoginFragment
        // and then updates its header.
        requireView().findViewById<TextView>(R.id.btnLogin).setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                val currentActivity = requireActivity()
                if (currentActivity is HomeActivity) {
                    currentActivity.getCurrentBaseFragment()
                        ?.replaceFragment(LoginFragment.newInstance("Voucher"), true)
                    currentActivity.setHeaderFollowFragment()
                }
            }
        })

        // Retry on the error layout uses refresh, not refreshLoadVoucher. That skips the network
        // check and handles a recorded 401.
        requireView().findViewById<Button>(R.id.btnRefreshError).setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                this@ListRewardFragment.refresh()
            }
        })

        // Delegates to the parent RewardFragment; under any other parent the tap does nothing.
        requireView().findViewById<TextView>(R.id.btnRefresh).setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                (parentFragment as? RewardFragment)?.getRewards()
            }
        })

        // Both known host types simply go back; any other host ignores the tap.
        requireView().findViewById<Button>(R.id.btnBackHome).setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                val currentActivity = requireActivity()
                if (currentActivity is MyVoucherActivity) {
                    currentActivity.onBackPressed()
                }
                if (currentActivity is HomeActivity) {
                    currentActivity.onBackPressed()
                }
            }
        })
    }

    /**
     * A tab value outside the three constants leaves the title as the layout defines it.
     */
    private fun showTitleRewards() {
        when (tab) {
            MY_REWARDS_TAB -> requireView().findViewById<TextView>(R.id.tvTitleRewards)
                .setText(getString(R.string.title_my_rewards))

            GET_REWARDS_TAB -> requireView().findViewById<TextView>(R.id.tvTitleRewards)
                .setText(getString(R.string.title_get_rewards))

            HISTORY_TAB -> requireView().findViewById<TextView>(R.id.tvTitleRewards)
                .setText(getString(R.string.title_history_rewards))
        }
    }

    /**
     * EventBus subscriber for String events, so any String posted on the default bus while this
     * fragment is registered lands here. On the catalogue tab, ALL redraws the cache without the
     * presenter, and other names filter the cache through the presenter (skipped while it is
     * empty). On the other tabs, a signed-in user gets a refetch for ALL and the empty layout for
     * any other name, and a signed-out user gets the login layout.
     */
    @Subscribe
    fun updateFilter(namefilter: String) {
        filter = namefilter
        if (tab == GET_REWARDS_TAB) {
            when (namefilter) {
                ALL -> {
                    showViewAndHideView(EVENT_SHOW_REWARD_LAYOUT)
                    adapterRewardAdapter.updateData(voucherResponses)
                }

                else -> {
                    if (voucherResponses.isNotEmpty()) {
                        listRewardPresenter.doFilterAvailableVoucher(
                            namefilter,
                            voucherResponses
                        )
                    }
                }
            }
        } else {
            if (prefs.getBoolean(KEY_PREF_IS_LOGIN, false)) {
                when (namefilter) {
                    ALL -> fetchMyVoucher()
                    else -> {
                        showViewAndHideView(EVENT_SHOW_EMPTY_LAYOUT)
                    }
                }
            } else {
                showViewAndHideView(EVENT_SHOW_LOGIN_LAYOUT)
            }
        }
    }

    /**
     * Shows the list layout before requesting, so a login or error layout from earlier does not
     * stay up while loading. Signed in, the stored access token is sent as a Bearer header. Signed
     * out, the login layout gets a note that depends on the tab, with the my-rewards text
     * formatted with an empty argument.
     */
    private fun fetchMyVoucher() {
        showViewAndHideView(EVENT_SHOW_REWARD_LAYOUT)
        if (prefs.getBoolean(KEY_PREF_IS_LOGIN, false)) {
            prefs.getString(KEY_PREF_ACCESS_TOKEN, "")?.let {
                listRewardPresenter.doMyAndHistoryReward("Bearer $it")
            }
        } else {
            showViewAndHideView(EVENT_SHOW_LOGIN_LAYOUT)
            if (tab == MY_REWARDS_TAB) {
                requireView().findViewById<TextView>(R.id.tvLoginNote)
                    .setText(getString(R.string.title_login, ""))
            } else if (tab == HISTORY_TAB) {
                requireView().findViewById<TextView>(R.id.tvLoginNote)
                    .setText(getString(R.string.title_login_history))
            }
        }
    }


    companion object {
        const val TAB_KEY = "TAB_KEY"
        const val GET_REWARDS_TAB = "GET_REWARDS_TAB"
        const val HISTORY_TAB = "HISTORY_TAB"
        const val MY_REWARDS_TAB = "MY_REWARDS_TAB"
        const val REWARDS = "Rewards"
        const val VOUCHERS = "E-vouchers"
        const val ALL = "All"
        /**
         * Voucher status values; of these, only UNUSED is compared in this class.
         */
        const val USED = "used"
        const val UNUSED = "unused"
        const val BURNT = "burnt"
        /**
         * Preference file and keys shared with whatever writes the login state;
         * onRequestTokenResponse writes both token keys here.
         */
        const val PREF_FILE_NAME = "SharePref"
        const val KEY_PREF_IS_LOGIN = "isLogin"
        const val KEY_PREF_ACCESS_TOKEN = "accessToken"
        const val KEY_PREF_REFRESH_TOKEN = "refreshToken"
        private const val IS_GOTO_RM5_VOUCHER = "IS_GOTO_RM5_VOUCHER"
        /**
         * Compared for exact equality with available voucher titles in onShowAvailableVoucher.
         */
        const val TITLE_RM5_VOUCHER = "RM5 for new sign up"
        /**
         * Codes that select the layout in showViewAndHideView; any other value changes nothing.
         */
        const val EVENT_SHOW_LOGIN_LAYOUT = 0
        const val EVENT_SHOW_REWARD_LAYOUT = 1
        const val EVENT_SHOW_EMPTY_LAYOUT = 2
        const val EVENT_SHOW_ERROR_LAYOUT = 3
        const val EVENT_SHOW_COMMING_REWARD_LAYOUT = 4

        @JvmStatic
        fun newInstance(tab: String, isGoToRm5: Boolean = false): ListRewardFragment {
            val fragment = ListRewardFragment()
            val bundle = Bundle().apply {
                putString(TAB_KEY, tab)
                putBoolean(IS_GOTO_RM5_VOUCHER, isGoToRm5)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentListRewardBinding.inflate(inflater, container, false)
        // Hands the binding to BaseFragment. showViewAndHideView and createVoucherAdapter read it,
        // so they only work while a view exists.
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the return from a voucher detail screen.
        refreshLoadVoucher()
    }

    /**
     * The catalogue tab always refetches. On the other tabs, a recorded 401 with a signed-in user
     * requests new tokens from the stored refresh token, and onRequestTokenResponse then saves
     * them and refetches. With 401 and no sign-in nothing happens, and any other status refetches
     * directly.
     */
    private fun refresh() {
        if (tab == GET_REWARDS_TAB) {
            listRewardPresenter.doGetReward()
        } else {
            if (status == 401) {
                if (prefs.getBoolean(KEY_PREF_IS_LOGIN, false)) {
                    prefs.getString(KEY_PREF_REFRESH_TOKEN, "")?.let {
                        listRewardPresenter.doRetrieveToken(it)
                    }
                }
            } else {
                fetchMyVoucher()
            }
        }
    }

    /**
     * Replaces the cache wholesale. A null response or null list leaves it empty and shows the
     * coming-soon layout. On the catalogue tab, a non-empty list is filtered with the current
     * filter so an earlier category choice persists. On other tabs, a non-empty list changes
     * nothing on screen.
     */
    override fun doRequestAvailableVoucher(voucherResponse: VoucherResponse?) {
        voucherResponses.clear()
        voucherResponse?.run {
            availableVoucher?.let {
                voucherResponses.addAll(it)
            }
        }
        if (voucherResponses.isEmpty()) {
            showViewAndHideView(EVENT_SHOW_COMMING_REWARD_LAYOUT)
        } else {
            if (tab == GET_REWARDS_TAB) {
                listRewardPresenter.doFilterAvailableVoucher(filter, voucherResponses)
            }
        }
    }

    /**
     * Both voucher tabs make the same presenter call; on the catalogue tab the result is ignored.
     */
    override fun doMyRewards(rewardResponse: VoucherResponse, voucher: MyVoucherResponse) {
        if (tab == MY_REWARDS_TAB) {
            listRewardPresenter.doRetrieveMyVoucherWithImageAvailable(voucher, rewardResponse)
        } else if (tab == HISTORY_TAB) {
            listRewardPresenter.doRetrieveMyVoucherWithImageAvailable(voucher, rewardResponse)
        }
    }

    /**
     * A null list and an empty list both end on the empty layout. A non-empty list is routed by
     * tab: my rewards go to the use-now filter, and history goes to date sorting, which
     * onShowMapSortDateHistoryVoucher follows with the used-and-expired filter.
     */
    override fun onShowMyAndRewards(voucher: MyVoucherResponse) {
        if (voucher.vouchers == null) {
            onShowEmpty()
            return
        }
        voucher.vouchers?.let {
            if (it.isEmpty()) {
                showViewAndHideView(EVENT_SHOW_EMPTY_LAYOUT)
                return
            } else {
                if (tab == MY_REWARDS_TAB) {
                    listRewardPresenter.doFilterVoucherUseNow(it)
                } else if (tab == HISTORY_TAB) {
                    listRewardPresenter.doMapSortDateHistoryVoucher(it)
                }
            }
        }
    }

    /**
     * The raw rewards response is mapped by the presenter before anything is shown.
     */
    override fun onShowRewards(rewardsResponse: RewardsResponse) {
        listRewardPresenter.doMapDataReward(rewardsResponse)
    }

    /**
     * A null code keeps the previous status, so an earlier 401 still steers the next retry.
     */
    override fun onErrorRewards(errorCode: Int?) {
        showViewAndHideView(EVENT_SHOW_ERROR_LAYOUT)
        errorCode?.let {
            status = it
        }
    }

    override fun onShowAvailableVoucher(listAvailableVoucher: List<AvailableVoucher>) {
        // The catalogue list is the cache the category filter runs against.
        voucherResponses.clear()
        voucherResponses.addAll(listAvailableVoucher)
        // This shows the whole list, whatever the current filter is.
        if (listAvailableVoucher.isEmpty()) {
            showViewAndHideView(EVENT_SHOW_COMMING_REWARD_LAYOUT)
        } else {
            showViewAndHideView(EVENT_SHOW_REWARD_LAYOUT)
            adapterRewardAdapter.updateData(listAvailableVoucher.toMutableList())
            // The jump only happens under RewardFragment. Every voucher whose title equals
            // TITLE_RM5_VOUCHER starts a detail activity, so two matches start two.
            if (parentFragment is RewardFragment) {
                if (isGoToRm5Voucher) {
                    listAvailableVoucher.map {
                        if (it.title == TITLE_RM5_VOUCHER) {
                            startActivity(
                                MyVoucherDetailActivity.newInstanceWithAvailableVoucher(
                                    requireContext(),
                                    it
                                )
                            )
                        }
                    }
                    // Cleared even when no title matched. Clearing the argument too stops a
                    // recreated fragment from jumping again.
                    isGoToRm5Voucher = false
                    arguments?.putBoolean(IS_GOTO_RM5_VOUCHER, false)
                }
            }
        }
    }

    override fun onErrorResponseAvailableVoucher(errorCode: Int?) {

    }

    /**
     * Both tokens are written in one edit, and a null response stores null for both.
     * fetchMyVoucher then reads the new access token. status is left unchanged.
     */
    override fun onRequestTokenResponse(tokenResponse: TokenResponse?) {
        prefs.edit {
            putString(KEY_PREF_ACCESS_TOKEN, tokenResponse?.accessToken)
            putString(KEY_PREF_REFRESH_TOKEN, tokenResponse?.refreshToken)
        }
        fetchMyVoucher()
    }

    override fun onErrorCode(errorCode: Int?) {
        showViewAndHideView(EVENT_SHOW_ERROR_LAYOUT)
        errorCode?.let {
            status = it
        }
    }

    override fun onErrorCodeRefereshToken(errorCode: Int) {
        // A failed token refresh is handed to handleServerError instead of showing the error
        // layout.
        handleServerError(errorCode)
    }

    /**
     * Each branch passes true to one layout and false to the other four, so one call is enough to
     * switch screens.
     */
    private fun showViewAndHideView(
        type: Int
    ) {
        with(binding) {
            when (type) {
                EVENT_SHOW_LOGIN_LAYOUT -> {
                    nestedScrollLogin.handleGoneVisibility(true)

                    layoutReward.handleGoneVisibility(false)
                    layoutEmpty.handleGoneVisibility(false)
                    layoutError.handleGoneVisibility(false)
                    layoutComingSoon.handleGoneVisibility(false)
                }
                EVENT_SHOW_EMPTY_LAYOUT -> {
                    layoutEmpty.handleGoneVisibility(true)

                    nestedScrollLogin.handleGoneVisibility(false)
                    layoutReward.handleGoneVisibility(false)
                    layoutError.handleGoneVisibility(false)
                    layoutComingSoon.handleGoneVisibility(false)
                }
                EVENT_SHOW_ERROR_LAYOUT -> {
                    layoutError.handleGoneVisibility(true)

                    nestedScrollLogin.handleGoneVisibility(false)
                    layoutReward.handleGoneVisibility(false)
                    layoutEmpty.handleGoneVisibility(false)
                    layoutComingSoon.handleGoneVisibility(false)
                }
                EVENT_SHOW_REWARD_LAYOUT -> {
                    layoutReward.handleGoneVisibility(true)


                    nestedScrollLogin.handleGoneVisibility(false)
                    layoutError.handleGoneVisibility(false)
                    layoutEmpty.handleGoneVisibility(false)
                    layoutComingSoon.handleGoneVisibility(false)
                }
                EVENT_SHOW_COMMING_REWARD_LAYOUT -> {
                    layoutComingSoon.handleGoneVisibility(true)

                    nestedScrollLogin.handleGoneVisibility(false)
                    layoutError.handleGoneVisibility(false)
                    layoutEmpty.handleGoneVisibility(false)
                    layoutReward.handleGoneVisibility(false)
                }
            }
        }
    }

    /**
     * A fresh adapter is created for each result, and the tag tells it which tab it serves. Expiry
     * notifications are scheduled only for the my-rewards tab and only when isInitialized() holds.
     */
    private fun createVoucherAdapter(tag: String, items: List<Voucher>) {
        val adapterMyRewards = MyRewardAdapter(tag, this)
        binding.recyclerViewRewards.adapter = adapterMyRewards
        binding.recyclerViewRewards.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapterMyRewards.updateData(items.toMutableList())

        // Set up notification for voucher expiry for my voucher tab
        if (tag == MY_REWARDS_TAB && isInitialized()) {
            setupTriggerMyVoucherExpire(items)
        }
    }

    /**
     * One trigger per voucher whose delay is positive; a delay of 0 or below, for example an
     * expiry already past, schedules nothing.
     */
    private fun setupTriggerMyVoucherExpire(items: List<Voucher>) {
        items.forEach {
            val timeDelayInMills =
                TimeDelay.getTimeDelayVoucherExpiring(it.voucherExpiryDate)

            if (timeDelayInMills > 0) {
                localNotificationHandler.setupTriggerNotification(
                    LocalNotificationTrigger.VoucherExpiringTrigger,
                    timeDelayInMills
                )
            }
        }
    }

    /**
     * An empty filter result shows the coming-soon layout, not the empty one.
     */
    override fun onFilterAvailableVoucher(availableVoucher: List<AvailableVoucher>) {
        if (availableVoucher.isEmpty()) {
            showViewAndHideView(EVENT_SHOW_COMMING_REWARD_LAYOUT)
        } else {
            showViewAndHideView(EVENT_SHOW_REWARD_LAYOUT)
            adapterRewardAdapter.updateData(availableVoucher.toMutableList())
        }
    }

    override fun onErrorFilterAvailableVoucher(nameFilter: String) {
    }

    /**
     * Same routing as onShowMyAndRewards, but for a plain list.
     */
    override fun onRetrieveMyVoucher(vouchers: List<Voucher>) {
        if (vouchers.isEmpty()) {
            showViewAndHideView(EVENT_SHOW_EMPTY_LAYOUT)
        } else {
            //My Rewards
            if (tab == MY_REWARDS_TAB) {
                listRewardPresenter.doFilterVoucherUseNow(vouchers)
            } else if (tab == HISTORY_TAB) { // History
                listRewardPresenter.doMapSortDateHistoryVoucher(vouchers)
            }
        }
    }

    override fun onErrorRetrieveMyVoucher(nameVoucher: String) {
        showViewAndHideView(EVENT_SHOW_ERROR_LAYOUT)
    }

    override fun onRetrieveVoucherUseNow(vouchers: List<Voucher>) { //My Rewards
        showFilterVoucher(vouchers, MY_REWARDS_TAB)
    }

    override fun onErrorFilterMyRewards(nameErrorMyRewards: String) {
        showViewAndHideView(EVENT_SHOW_ERROR_LAYOUT)
    }

    override fun onRetrieveVoucherUsedAndExpired(vouchers: List<Voucher>) {  // History Tab
        showFilterVoucher(vouchers, HISTORY_TAB)
    }

    /**
     * The tab parameter shadows the field, so the adapter tag comes from the callback that called
     * in: my rewards or history.
     */
    private fun showFilterVoucher(
        vouchers: List<Voucher>,
        tab: String
    ) {
        if (vouchers.size == 0) {
            showViewAndHideView(EVENT_SHOW_EMPTY_LAYOUT)
        } else {
            showViewAndHideView(EVENT_SHOW_REWARD_LAYOUT)
            createVoucherAdapter(tab, vouchers)
        }
    }

    override fun onErrorFilterHistoryRewards(nameErrorHistoryRewards: String) {
        showViewAndHideView(EVENT_SHOW_ERROR_LAYOUT)
    }

    override fun onShowMapSortDateHistoryVoucher(voucher: List<Voucher>) {
        // Second step of the history chain: the date-sorted list is filtered to used and expired
        // vouchers.
        listRewardPresenter.doFilterVoucherUsedAndExpired(voucher)
    }

    override fun onShowEmpty() {
        showViewAndHideView(EVENT_SHOW_EMPTY_LAYOUT)
    }

    override fun onLoading(isLoading: Boolean) {
        // The loading dialog belongs to the parent RewardFragment; under any other parent no
        // loading state is shown.
        if (parentFragment is RewardFragment) {
            (parentFragment as RewardFragment).showLoadingDialog(isLoading)
        }
    }

    override fun onErrorMessange(message: String) {

    }

    override fun onItemClick(voucherResponse: AvailableVoucher) {
        // The click is tracked only when a title exists, but the detail screen opens either way.
        voucherResponse.title?.let {
            FirebaseTrackingHelper.trackingClickView(
                requireContext(),
                2,
                it
            )
        }
        startActivity(
            MyVoucherDetailActivity.newInstanceWithAvailableVoucher(
                requireContext(),
                voucherResponse
            )
        )
    }

    override fun onItemMyHistoryRewards(voucher: Voucher) {
        voucher.voucherTitle?.let {
            FirebaseTrackingHelper.trackingClickView(
                requireContext(),
                2,
                it
            )
        }

        // A voucher with null status is tracked but not opened. Only an unused voucher with a
        // parseable expiry still in the future opens the detail activity. Used, burnt, expired,
        // undated or unparseable ones open MyVoucherDetailFragment inside the host instead.
        if (voucher.voucherStatus != null) {
            if (voucher.voucherStatus == UNUSED && voucher.voucherExpiryDate != null && !isVoucherExpired(
                    voucher.voucherExpiryDate
                )
            ) {
                startActivity(
                    MyVoucherDetailActivity.newInstanceWithVoucher(
                        requireContext(),
                        voucher
                    )
                )
            } else {
                requireActivity().addFragmentToBaseFragment(
                    MyVoucherDetailFragment.newInstance(
                        voucher
                    ), true
                )
            }
        }
    }

    /**
     * An expiry that does not parse with the pattern counts as expired. Otherwise the check is
     * strictly later: a current time equal to the expiry instant is still not expired.
     */
    private fun isVoucherExpired(expiredDay: String): Boolean {
        val expiredDate = DateTimeUtils.getDateFromString(expiredDay, "yyyy-MM-dd'T'HH:mm:ss")
        if (expiredDate == null) {
            return true
        }
        val currentDate = Calendar.getInstance().time
        return currentDate.time > expiredDate.time

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors setView and register from initView. The next view's initView registers again, so
        // the unregister must happen here.
        listRewardPresenter.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
