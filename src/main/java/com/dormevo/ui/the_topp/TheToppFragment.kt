/*
 * Shows two horizontal lists: zones loaded through a presenter, and upcoming events pushed by the
 * host HomeActivity. onCreate registers the event listener with the activity, and initView then
 * builds the presenter, sends the zone request when the network is available and shows the loading
 * state. Event data that reaches a visible fragment is filtered to active, unfinished events, and
 * then either the event list or an empty layout replaces the loading state. Zone results refill
 * the shared zone list, and the first zone, or any tapped zone, is shown in a child ZoneFragment.
 */
package com.dormevo.ui.the_topp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.Zone
import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentTheToppBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.visible
import com.dormevo.ui.childrenzone.ZoneFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import java.util.ArrayList

class TheToppFragment : BaseFragment<FragmentTheToppBinding>(),
    TheToppContract.View, AllZonesEventAdapter.OnListenerClick, UpCommingEventAdapter.OnListenerClick {

    private var mSharePref: SharePref? = null
    private lateinit var mPresenter: TheToppPresenter
    private lateinit var allZonesEventAdapter: AllZonesEventAdapter

    /**
     * Both lists are refilled in place by the callbacks below, and the click handlers index into
     * them by adapter position.
     */
    private val upcomingEvents: MutableList<MapDataResponse.EventCms> = mutableListOf()
    private val allZonesEvents: MutableList<Zone> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharePref = SharePrefUtils(requireContext())
        // This registration happens in onCreate, before the view exists, so the callback checks
        // isVisible before it touches any views.
        doRequestUpComingEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTheToppBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        super.initView()
        FirebaseTrackingHelper.trackingViewScreen(requireContext(), 3)
        afterViews()
    }

    fun afterViews() {
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
        }
        // Init presenter and attach view
        val remote = ToppenRemoteDataSource(ToppenServiceClient.getInstance())
        val repository: ToppenRepository = ToppenRepositoryImpl(remote)
        mPresenter = TheToppPresenter(repository)
        mPresenter.setView(this)
        // Without a network, both the zone request and the zone adapter are skipped, so the zone
        // list is never bound.
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            doRequestAPI()
        }
        // The progress container and loading animation are hidden again only in
        // onDataEventResponse, once event data reaches a visible fragment.
        requireView().findViewById<FrameLayout>(R.id.containerProgressDialog).visible()
        showHideViewLoading(true)
    }

    fun showHideViewLoading(value: Boolean) {
        // The scroll content and the loading animation always get opposite flags.
        requireView().findViewById<NestedScrollView>(R.id.nestScrollTheTop).handleGoneVisibility(!value)
        requireView().findViewById<LottieAnimationView>(R.id.lottieLoading).handleGoneVisibility(value)
    }

    private fun doRequestUpComingEvent() {
        (requireActivity() as HomeActivity).setListener(object : HomeActivity.GetDataEventListener {
            override fun onGetDataEventSuccess(mapDataResponse: MapDataResponse?) {
                // Null data, or data delivered while the fragment is not visible, is dropped, and
                // the loading state stays up until a later delivery.
                if (!isVisible || mapDataResponse == null) return
                onDataEventResponse(mapDataResponse)
            }
        })
    }

    private fun doRequestAPI() {
        doRequestAllZone()
    }

    private fun createAllZoneAdapter() {
        allZonesEventAdapter = AllZonesEventAdapter(requireContext(), allZonesEvents, this)
        requireView().findViewById<RecyclerView>(R.id.rcvAllZone).adapter = allZonesEventAdapter
        requireView().findViewById<RecyclerView>(R.id.rcvAllZone).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    private fun createUpcomingEventAdapter() {
        val sheetFollowAdapter = UpCommingEventAdapter(requireContext(), upcomingEvents, this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUpcomming).adapter = sheetFollowAdapter
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUpcomming).layoutManager = layoutManager
    }

    private fun doRequestAllZone() {
        // The adapter is created on the shared allZonesEvents list right after the request is
        // sent; onRequestAllZoneSuccess then refills that list and calls updateDataList on this
        // adapter.
        mPresenter.doRequestAllZone()
        createAllZoneAdapter()
    }

    override fun onItemClick(position: Int) {
        // The position indexes allZonesEvents, in the order set by the last zone response.
        addZoneFragment(allZonesEvents[position])
    }

    private fun addZoneFragment(data: Zone) {
        val zoneFragment = ZoneFragment(data)
        val fm = childFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // This uses add rather than replace, so each call puts another ZoneFragment into
        // fragmentZone on top of any already there.
        fragmentTransaction.add(R.id.fragmentZone, zoneFragment)
        fragmentTransaction.commit()
    }

    override fun onRequestAllZoneSuccess(zoneList: List<Zone>) {
        if (zoneList.isNotEmpty()) {
            // Each zone records its index; for example, the third zone gets checkPositionItem 2.
            zoneList.forEachIndexed { index, zone ->
                zone.checkPositionItem = index
            }
        }

        allZonesEvents.clear()
        allZonesEvents.addAll(zoneList)
        allZonesEventAdapter.updateDataList(allZonesEvents)
        if (allZonesEvents.isNotEmpty()) {
            // The first zone is highlighted and opened by default; an empty response opens no zone
            // fragment.
            allZonesEvents[0].highLight = true
            addZoneFragment(allZonesEvents[0])
        }
    }

    override fun onLoginFailed(errorResponse: String) {
        // The check returns early when the fragment is detached, because requireActivity would
        // throw.
        if (!isAdded) return
        (requireActivity() as HomeActivity).showErrorMessageDialog(
            errorResponse,
            "",false,
            "",
            ""
        )
    }

    private fun onDataEventResponse(mapDataResponse: MapDataResponse) {
        val mListEventCms = mapDataResponse.events
        initDataEvent(mListEventCms)
        requireView().findViewById<FrameLayout>(R.id.containerProgressDialog).gone()
        showHideViewLoading(false)
    }

    private fun initDataEvent(mListEventCms: List<MapDataResponse.EventCms>?) {
        val mListEventActiveCms = getDataEventActive(mListEventCms)
        upcomingEvents.clear()
        upcomingEvents.addAll(mListEventActiveCms)

        // An empty filtered list shows the no-event layout and leaves the previous upcoming
        // adapter in place; otherwise a new adapter is built on upcomingEvents.
        if (upcomingEvents.isEmpty()) {
            showHideView(true)
        } else {
            showHideView(false)
            createUpcomingEventAdapter()
        }
    }

    private fun showHideView(isShow: Boolean) {
        // The no-event layout and the event list always get opposite flags.
        requireView().findViewById<LinearLayout>(R.id.lnNoEvent).handleGoneVisibility(isShow)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewUpcomming).handleGoneVisibility(!isShow)
    }

    private fun getDataEventActive(mListEventCms: List<MapDataResponse.EventCms>?): List<MapDataResponse.EventCms> {
        val list: MutableList<MapDataResponse.EventCms> = ArrayList<MapDataResponse.EventCms>()

        if (mListEventCms != null && mListEventCms.isNotEmpty()) {
            val todayUTCStr = DateTimeUtils.getCurrentDateTimeFormatted("yyyy-MM-dd'T'HH:mm:ss")
            for (item in mListEventCms) {
                // Convert to Date
                val dateEnd = DateTimeUtils.getDateFromString(item.endDate, "yyyy-MM-dd'T'HH:mm:ss")
                // An event is kept only when it is active and its end is not before the current
                // time; an end equal to now gives compareTo 0 and is kept, while a null end date
                // or a null current time drops the event.
                val isDate = dateEnd != null && todayUTCStr != null && dateEnd.compareTo(todayUTCStr) >= 0
                if (item.active && isDate) {
                    list.add(item)
                }
            }
        }
        return list
    }

    override fun onItemClickUpcomming(position: Int) {
        // Events with a null or empty id open nothing; otherwise the detail URL is formatted from
        // the string resource with the base address and the event id, then opened in a web view.
        if (upcomingEvents.isNotEmpty() && upcomingEvents[position].id?.isNotEmpty() == true) {
            val urlAssets = requireContext().getString(R.string.url_event_details, "https://cms.example/", upcomingEvents[position].id)
            startWebViewActivity(urlAssets, "Upcoming Events")
        }
    }
}
