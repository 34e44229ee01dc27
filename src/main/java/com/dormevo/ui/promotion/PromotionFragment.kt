/*
 * Shows the promotion offers that are still running inside HomeActivity and opens a detail screen
 * when one is tapped. On creation it registers a callback with HomeActivity. When that callback
 * delivers a non-null response while the fragment is visible, the loading animation is hidden and
 * the offers are filtered to active, unexpired ones. A new adapter is then bound to the recycler
 * view along with the response's points of interest. The fragment is the adapter's click listener,
 * so taps come back through onClick, which logs the first title and pushes a detail fragment
 * through the activity's current base fragment.
 */
package com.dormevo.ui.promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.databinding.FragmentPromotionNewBinding
import com.dormevo.extension.gone
import com.dormevo.extension.visible
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.FirebaseTrackingHelper

class PromotionFragment : BaseFragment<FragmentPromotionNewBinding>(), PromotionAdapter.ClickItem {

    private var adapterPromotion: PromotionAdapter? = null

    /**
     * Offers shown by the adapter. On every response this list is cleared and refilled rather than
     * replaced, so it stays the same list object.
     */
    private var listPromotions = mutableListOf<MapDataResponse.Offer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapterPromotion = PromotionAdapter()
        FirebaseTrackingHelper.trackingViewScreen(requireContext(), 2)
        // A response that arrives before the fragment is visible is ignored by the callback's
        // isVisible check, and the loading animation then stays on screen.
        doRequestPromotion()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPromotionNewBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        super.initView()
        initHeader()
        // Stays visible until onDataPromotionResponse hides it.
        requireView().findViewById<LottieAnimationView>(R.id.promotion_loading).visible()
    }

    private fun initHeader() {
        // Outside HomeActivity the header is left as it is; the same type check guards the
        // listener registration and the click navigation.
        if (requireActivity() is HomeActivity) {
            val activity = requireActivity() as HomeActivity
            activity.setHeaderFollowFragment()
        }
    }

    private fun doRequestPromotion() {
        if (requireActivity() is HomeActivity) {
            val activity = requireActivity() as HomeActivity
            activity.setListener(object : HomeActivity.GetDataPromotionListener {
                override fun onGetDataPromotionSuccess(mapDataResponse: MapDataResponse?) {
                    // Both checks matter: requireView in the handler throws when there is no view,
                    // and a null response has no offers to show.
                    if (isVisible && mapDataResponse != null) {
                        onDataPromotionResponse(mapDataResponse)
                    }
                }
            })
        }
    }

    private fun onDataPromotionResponse(mapDataResponse: MapDataResponse) {
        requireView().findViewById<LottieAnimationView>(R.id.promotion_loading).gone()
        initDataPromotion(mapDataResponse.offers, mapDataResponse.pois)
    }

    private fun initDataPromotion(listPromotion: List<MapDataResponse.Offer>?, listPois: List<MapDataResponse.Pois>?) {
        val listFilter = getDataPromotionActive(listPromotion)
        listPromotions.clear()
        listPromotions.addAll(listFilter)

        // Each response builds a fresh adapter with a vertical layout manager. Points of interest
        // are set on it only when the response carries them.
        createPromotionAdapter()
        if (listPois != null) {
            adapterPromotion?.setListPois(listPois.toMutableList())
        }
    }

    private fun createPromotionAdapter() {
        adapterPromotion = PromotionAdapter(listPromotions)
        adapterPromotion?.setListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPromotion).adapter = adapterPromotion
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPromotion).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    // Keeps only active offers whose end date has not passed yet
    private fun getDataPromotionActive(promotions: List<MapDataResponse.Offer>?): MutableList<MapDataResponse.Offer> {
        val listFilter = mutableListOf<MapDataResponse.Offer>()
        // A null or empty input returns an empty list, so the recycler then shows no rows.
        if (promotions != null && promotions.isNotEmpty()) {
            // The current time and each end date are read with the same pattern before the >=
            // comparison. An end date equal to now still counts as running, and an offer whose end
            // date comes back null is dropped.
            val currentDate = DateTimeUtils.getCurrentDateTimeFormatted("yyyy-MM-dd'T'HH:mm:ss")
            for (promotion in promotions) {
                val endDate = DateTimeUtils.getDateFromString(promotion.endDate, "yyyy-MM-dd'T'HH:mm:ss")
                val isTime = endDate != null && currentDate != null && endDate >= currentDate
                if (promotion.active && isTime) {
                    listFilter.add(promotion)
                }
            }
        }
        return listFilter
    }

    override fun onClick(promotion: MapDataResponse.Offer, listPois: List<MapDataResponse.Pois>?) {
        val titles = promotion.titles
        // The tracking event uses the first title's value and is skipped when the offer has no
        // titles.
        if (titles != null && titles.isNotEmpty()) {
            val name = titles[0].value
            FirebaseTrackingHelper.trackingClickView(requireContext(), 3, name)
        }
        // The pois are copied into an ArrayList for DetailPromotionFragment.newInstance; a null
        // list becomes an empty one.
        val listPoi = arrayListOf<MapDataResponse.Pois>()
        if (listPois != null) {
            listPoi.addAll(listPois)
        }
        if (requireActivity() is HomeActivity) {
            val activity = requireActivity() as HomeActivity
            activity.getCurrentBaseFragment().addFragment(
                    DetailPromotionFragment.newInstance(promotion, listPoi), true)
        }
    }

    fun newInstance(): PromotionFragment {
        return PromotionFragment()
    }
}
