/*
 * Shows one list that merges notifications stored on the device with notifications fetched from
 * the server, and routes taps on them to the matching screen. Each onResume builds a new
 * presenter, reloads the stored entries and, for a logged-in user, requests the server list; the
 * presenter's success callback appends the converted server entries and re-sorts everything by
 * time. Swipe-delete and click arrive through the adapter listener. Entries with idFirebase 0 are
 * written back to SharePref, while the others are reported to the server through the presenter.
 * The notifications list, shopperId and sharePref are shared by all these paths.
 */
package com.dormevo.ui.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.NotificationIcon
import com.dormevo.data.model.LocalNotification
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.request.NotificationStatusRequest
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.response.NotificationFirebaseResponse
import com.dormevo.data.source.remote.api.response.NotificationStatusResponse
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentNotificationBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.promotion.PromotionDetailActivity
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.MapShopUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.convertTimeToLong
import com.dormevo.utils.formatDateFromDateStringWithLocaleDefault
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.ScreenDestination
import kotlinx.android.synthetic.main.fragment_notification.*
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class NotificationFragment: BaseFragment<FragmentNotificationBinding>(),
        NotificationFirebaseContract.View {

    /**
     * Rebuilt on every onResume and stopped in onStop; nullable so that calls made before the
     * first resume do nothing.
     */
    private var notificationPresenter: NotificationFirebaseContract.Presenter? = null
    /**
     * Assigned in onResume; the listener callbacks and trackingNotification read it, so they
     * depend on a resume having happened first.
     */
    private lateinit var sharePref: SharePref
    /**
     * Cached across calls: if the stored user info is 10 characters or shorter,
     * trackingNotification keeps whatever user was parsed earlier, possibly none.
     */
    private var user : UserInfoResponse? = null
    private var adapter =
        NotificationsAdapter()
    /**
     * Single in-memory list holding both local entries (idFirebase 0) and server entries; this
     * same list is handed to the adapter.
     */
    private val notifications = arrayListOf<LocalNotification>()
    /**
     * Read from preferences only while logged in and otherwise stays empty;
     * setStatusReadNotification sends 0 in place of an empty value.
     */
    private var shopperId: String = ""

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater parameter; views
     * are then reached through the synthetic ids.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentNotificationBinding.inflate(layoutInflater).root

    override fun initView() {
        super.initView()
        FirebaseTrackingHelper.trackingViewScreen(requireContext(),7)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached with setView before any request, so its callbacks land on this
        // fragment instance.
        sharePref = SharePrefUtils(requireContext())
        notificationPresenter = NotificationFirebasePresenter(
                ToppenRepositoryImpl(ToppenRemoteDataSource(ToppenServiceClient.getInstance())))
        notificationPresenter?.setView(this)
        // call api get list notification firebase
        if (sharePref.isLogin()) {
            // If getString returns null, the elvis keeps the previous shopperId.
            shopperId = requireContext().getSharedPreferences("SharePref", Context.MODE_PRIVATE)
                .getString("shopperId", "") ?: shopperId
            // Server entries are appended later in onGetListNotificationSuccess, on top of the
            // local list reloaded just below.
            notificationPresenter?.getListNotification(shopperId)
        }
        initRecyclerView()
        // Clearing drops everything from the previous resume, server entries included, so a second
        // resume does not duplicate them; they are fetched again.
        notifications.clear()
        notifications.addAll(sharePref.getNotify())
        showViewHideView(notifications.isEmpty())
        adapter.injectData(notifications)
    }

    /**
     * A true value means the list is empty: the recycler is hidden and the three empty-state views
     * are shown. False does the reverse.
     */
    private fun showViewHideView(value: Boolean) {
        recyclerView.handleGoneVisibility(!value)
        tvNoTitle.handleGoneVisibility(value)
        tvContentNotification.handleGoneVisibility(value)
        imgNotification.handleGoneVisibility(value)
    }

    private fun initRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
        )
        // Disabled so the list does not take part in nested scrolling with an enclosing scroll
        // container.
        recyclerView.isNestedScrollingEnabled = false
    }

    override fun initListener() {
        super.initListener()
        adapter.setListener(object : NotificationsAdapter.OnListenerSwipe {

            // The entry leaves the in-memory list first. A logged-in user with a non-zero id, null
            // included, gets a server delete. Otherwise the stored list is rewritten with the
            // remaining local entries: deleting local A from [A, server 12] saves [].
            override fun onItemDelete(notification: LocalNotification, idFirebase: Int?) {
                notifications.remove(notification)
                // call api delete notification by id notification
                if (sharePref.isLogin() &&
                        idFirebase != 0) {
                    val notificationStatusRequest = NotificationStatusRequest(
                        shopperId.toInt(),
                        idFirebase
                    )
                    notificationPresenter?.postDeleteNotification(notificationStatusRequest)
                }else{
                    sharePref.saveNotify(notifications.filter {
                        it.idFirebase == 0
                    })
                }
                // When the last item goes, a NotificationIcon event tells subscribers to update,
                // and the empty state is shown.
                if (notifications.isEmpty()) {
                    EventBus.getDefault().post(NotificationIcon())
                    showViewHideView(true)
                } else {
                    showViewHideView(false)
                }
            }

            override fun onClickItem(
                tag: String?,
                idNotification: String?,
                idFirebase: Int?,
                landingPage: String?,
                promotionId: String?,
                notificationTitle: String?,
                landingTitle: String?
            ) {
                // Read status is updated only when the tapped item carries an idNotification.
                idNotification?.let {
                    setStatusReadNotification(idNotification, idFirebase)
                }

                // Routing depends solely on the tag string. A tag matching none of these branches
                // only gets the read-status update above.
                if (tag == LocalNotificationTrigger.NewAppVersionAvailableTrigger.tag) {
                    // Leaves HomeActivity via back, then opens this app's own Play Store page.
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).onBackPressed()
                    }
                    val uri =
                        "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    startActivity(intent)
                } else if (tag == LocalNotificationTrigger.WeekendActivityReminderTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.WeekendActivityReminderTrigger)
                } else if (tag == LocalNotificationTrigger.UserInactiveForThreeMonthTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.UserInactiveForThreeMonthTrigger)
                } else if (tag == LocalNotificationTrigger.NewOutletOpeningTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.NewOutletOpeningTrigger)
                } else if (tag == LocalNotificationTrigger.TenantsPromoTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.TenantsPromoTrigger)
                } else if (tag == LocalNotificationTrigger.VoucherExpiringTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.VoucherExpiringTrigger)
                } else if (tag == LocalNotificationTrigger.BirthdayTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.BirthdayTrigger)
                } else if (tag == LocalNotificationTrigger.VoucherRedeemedSuccessTrigger.tag) {
                    navigateScreen(LocalNotificationTrigger.VoucherRedeemedSuccessTrigger)
                } else if (tag == LocalNotificationTrigger.ForMajorCampaign.tag) {
                    // Tracking is sent before navigation, using an empty title when none is given.
                    trackingNotification(notificationTitle?:"", LocalNotificationTrigger.ForMajorCampaign.type)
                    navigateScreen(LocalNotificationTrigger.ForMajorCampaign)
                } else if (tag == LocalNotificationTrigger.FestiveWishes.tag) {
                    trackingNotification(notificationTitle?:"", LocalNotificationTrigger.FestiveWishes.type)
                    // Does anything only when hosted by HomeActivity. It looks up the promotion
                    // among the cached map offers and opens its detail with all POIs, falling back
                    // to the ForMajorCampaign destination when there is no id or no match.
                    if (requireActivity() is HomeActivity) {
                        if (promotionId != null) {
                            val mapData =
                                MapShopUtil.getMapData(SharePrefUtils(requireContext()))
                            val listPoi = arrayListOf<MapDataResponse.Pois>()
                            mapData.pois?.let { listPoi.addAll(it) }
                            val promotion = mapData.offers?.firstOrNull {
                                it.id == promotionId
                            }
                            if (promotion != null) {
                                startActivity(
                                    PromotionDetailActivity.newInstance(
                                        requireContext(),
                                        promotion,
                                        listPoi
                                    )
                                )
                            } else {
                                navigateScreen(LocalNotificationTrigger.ForMajorCampaign)
                            }
                        }else {
                            navigateScreen(LocalNotificationTrigger.ForMajorCampaign)
                        }
                    }
                } else if (tag == LocalNotificationTrigger.VisaPartnership.tag) {
                    trackingNotification(notificationTitle?:"", LocalNotificationTrigger.VisaPartnership.type)
                    // VisaPartnership forwards only the landing page; LandingPage below also
                    // forwards its title.
                    navigateScreen(LocalNotificationTrigger.VisaPartnership, "", landingPage?:"")
                } else if (tag == LocalNotificationTrigger.LandingPage.tag) {
                    trackingNotification(notificationTitle?:"", LocalNotificationTrigger.LandingPage.type)
                    navigateScreen(LocalNotificationTrigger.LandingPage, "", landingPage?:"", landingTitle?:"")
                }
            }
        })
    }

    /**
     * Parses the stored user JSON only when it is longer than 10 characters; no event is sent
     * while user is null.
     */
    private fun trackingNotification(notificationTitle: String, notificationType: String){
        if (sharePref.userInfo().length > 10) {
            val gson = Gson()
            val type = object : TypeToken<UserInfoResponse>() {}.type
            user = gson.fromJson(sharePref.userInfo(), type)
        }
        user?.let {
            FirebaseTrackingHelper.trackClickNotification(requireContext(),notificationTitle, notificationType, it.mobile, it.email, shopperId)
        }
    }

    /**
     * Only local entries with a matching idNotification are marked read in memory (checkStatus
     * false). Server entries keep their flag locally and are reported instead, including when
     * idFirebase is null.
     */
    fun setStatusReadNotification(idNotification: String, idFirebase: Int?) {
        notifications.forEach {
            if (it.idNotification == idNotification) {
                if (it.idFirebase == 0) {
                    it.checkStatus = false
                }
            }
        }

        if (idFirebase != 0) {
            val notificationStatusRequest =
                NotificationStatusRequest(
                    if (shopperId.isEmpty())  0 else  shopperId.toInt(),
                    idFirebase
                )
            notificationPresenter?.postReadNotification(notificationStatusRequest)
        } else {
            // Only local entries are persisted; server entries are rebuilt from the API on every
            // resume.
            sharePref.saveNotify(
                notifications.filter { localNotification ->
                    localNotification.idFirebase == 0
                }
            )
        }
        // The adapter is refilled from the in-memory list, which holds both local and server entries.
        adapter.injectData(notifications)
        // Posted on every tap so subscribers can refresh the notification icon.
        EventBus.getDefault().post(NotificationIcon())
    }

    /**
     * Resolves the destination value for the trigger, then restarts HomeActivity with it. NEW_TASK
     * with CLEAR_TASK discards the current task, this fragment included.
     */
    fun navigateScreen(
        trigger: LocalNotificationTrigger,
        image: String = "",
        landingPage: String = "",
        title: String = ""
    ) {
        val screenDestination =
            ScreenDestination.getScreenDestination(
                trigger
            ).value
        val intent = HomeActivity.getScreenDestinationIntent(
            requireContext(),
            screenDestination,
            image,
            landingPage = landingPage, landingPageTitle = title
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Each server item becomes a LocalNotification with a fresh random UUID and checkStatus true.
     * Its time is reformatted for display, and null fields become "" or 0. A null id becomes 0,
     * which makes that entry behave as local in delete and read.
     */
    override fun onGetListNotificationSuccess(response: NotificationFirebaseResponse) {
        val notificationFirebases = arrayListOf<LocalNotification>()
        // A null or empty result leaves the list and the views untouched.
        if (!response.result.isNullOrEmpty()) {
            response.result?.forEach {
                notificationFirebases.add(
                    LocalNotification(
                        UUID.randomUUID().toString(),
                        it.title ?: "",
                        it.content ?: "",
                        if (it.type == LocalNotificationTrigger.FestiveWishes.type)
                            R.drawable.ic_general_celebration else R.drawable.ic_anouncement,
                        formatDateFromDateStringWithLocaleDefault(
                            "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy hh:mm a", it.datePushed ?: ""
                        ),
                        true,
                        when (it.type) {
                            // Types map to their tags. Any unrecognised type, null included, falls
                            // to the VisaPartnership tag and is routed that way on click.
                            LocalNotificationTrigger.ForMajorCampaign.type -> {
                                LocalNotificationTrigger.ForMajorCampaign.tag
                            }
                            LocalNotificationTrigger.FestiveWishes.type -> {
                                LocalNotificationTrigger.FestiveWishes.tag
                            }
                            LocalNotificationTrigger.LandingPage.type -> {
                                LocalNotificationTrigger.LandingPage.tag
                            }
                            else -> {
                                LocalNotificationTrigger.VisaPartnership.tag
                            }
                        },
                        it.id ?: 0,
                        it.status ?: "",
                        it.landingPage ?: "",
                        it.promotionId ?: "",
                        it.campaignTitle ?: ""
                    )
                )
            }
            // Sorting parses the display string back with the same pattern, so the order relies on
            // convertTimeToLong reading that format.
            if(notificationFirebases.size > 1) {
                val sort = notificationFirebases.sortedByDescending {
                    convertTimeToLong(it.time, "MMMM dd, yyyy hh:mm a")
                }
                notificationFirebases.clear()
                notificationFirebases.addAll(sort)
            }
            notifications.addAll(notificationFirebases)
            // The merged local and server list is re-sorted newest first.
            if(notifications.size > 1){
                val sortAll = notifications.sortedByDescending {
                    convertTimeToLong(it.time, "MMMM dd, yyyy hh:mm a")
                }
                notifications.clear()
                notifications.addAll(sortAll)
            }
            showViewHideView(notifications.isEmpty())
            adapter.injectData(notifications)
        }
    }

    /**
     * Fetch failures surface as an error dialog; the local entries already shown stay visible.
     */
    override fun onGetListNotificationError(errorMessage: String) {
        showErrorMessageDialog(errorMessage, "", false, "")
    }

    /**
     * Nothing to do: read state was already applied in memory before the request.
     */
    override fun onPostReadNotificationSuccess(response: NotificationStatusResponse) {}
    /**
     * The presenter drives the loading dialog around its requests.
     */
    override fun onShowLoadingDialog(isLoading: Boolean) {
        if(isLoading) showLoadingNewDialog() else dismissLoadingNewDialog()
    }

    override fun onPostReadNotificationError(errorMessage: String) {
        showErrorMessageDialog(errorMessage, "", false, "")
    }

    /**
     * The item was already removed from the list before the request was sent.
     */
    override fun onPostDeleteNotificationSuccess(response: NotificationStatusResponse) {}

    override fun onPostDeleteNotificationError(errorMessage: String) {
        showErrorMessageDialog(errorMessage, "", false, "")
    }

    override fun onStop() {
        super.onStop()
        // The presenter is stopped here and replaced with a new one on the next onResume.
        notificationPresenter?.onStop()
    }
}
