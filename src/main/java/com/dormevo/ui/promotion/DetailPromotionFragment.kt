/*
 * Shows the detail of one promotion. onCreate reads the offer and the POI list back from the
 * arguments that newInstance stored. initView fills the image, HTML description, title and end
 * date from the first entry of each offer list, and initListener wires the location and back
 * buttons. The location button looks up the offer's first POI id in the passed list to get a geo
 * id, and opens wayfinding only when that id is non-empty. Both init methods call requireView(),
 * so they must run after onCreateView has made the view.
 */
package com.dormevo.ui.promotion

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.databinding.FragmentDetailPromotionBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.mapshop.WayfindingWebview
import com.dormevo.utils.DateTimeUtils

class DetailPromotionFragment : BaseFragment<FragmentDetailPromotionBinding>() {

    /**
     * Stays null if the fragment was built without newInstance arguments, and then initView fills
     * nothing.
     */
    private var promotion: MapDataResponse.Offer? = null
    /**
     * Searched by id to find the offer's geo id; it may be null because newInstance accepts a null
     * list.
     */
    private var listPois: List<MapDataResponse.Pois>? = null

    companion object {
        private const val PROMOTION = "PROMOTION"
        private const val LIST_POIS = "LIST_POIS"

        /**
         * Puts both values into the arguments bundle under the keys that onCreate reads back, so
         * they survive fragment recreation.
         */
        fun newInstance(
            promotion: MapDataResponse.Offer,
            listPois: ArrayList<MapDataResponse.Pois>?
        ): DetailPromotionFragment {
            val fragment = DetailPromotionFragment()
            val bundle = Bundle()
            bundle.putParcelable(PROMOTION, promotion)
            bundle.putParcelableArrayList(LIST_POIS, listPois)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            promotion = it.getParcelable(PROMOTION)
            listPois = it.getParcelableArrayList(LIST_POIS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (
            FragmentDetailPromotionBinding.inflate(
                layoutInflater,
                container,
                false
            )
        )
        return binding.root
    }

    override fun initView() {
        super.initView()
        initHeader()
        promotion?.let {
            val medias = it.medias
            // Only the first media entry is used; without an image URL the ImageView keeps
            // whatever the layout gives it.
            if (!medias.isNullOrEmpty() && !medias[0].urlImage.isNullOrEmpty()) {
                // The relative urlImage is appended to DOMAIN_IMAGE with no separator added, so
                // any slash must come from urlImage.
                Glide.with(requireContext())
                    .load(GeneralDomain.DOMAIN_IMAGE + medias[0].urlImage)
                    .placeholder(R.drawable.toppen_logo)
                    .into(requireView().findViewById<ImageView>(R.id.imagePromotion))
            }
            val description = it.description
            if (!description.isNullOrEmpty()) {
                // The overload with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
                // devices use the single-argument form, and a null value renders as empty text.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.tvContentPromotion).text =
                        Html.fromHtml(
                            description[0].value ?: "",
                            Html.FROM_HTML_MODE_COMPACT
                        )
                } else {
                    requireView().findViewById<TextView>(R.id.tvContentPromotion).text =
                        Html.fromHtml(description[0].value ?: "")
                }
            }
            val titles = it.titles
            if (!titles.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvTitlePromotion).text =
                    titles[0].value ?: ""
            }
            // endDate is parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and shown as day, short
            // month name and year inside the R.string.until text.
            if (it.endDate != null) {
                requireView().findViewById<TextView>(R.id.titleDatePromotion).text =
                    requireContext().getString(
                        R.string.until,
                        DateTimeUtils.getDateEnglishFromString(
                            it.endDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy"
                        )
                    )
            }
        }
    }

    private fun initHeader() {
        // Only HomeActivity has setHeaderFollowFragment; in any other host, such as
        // PromotionDetailActivity, the header is left as it is.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.tvGetLocation).safeClick {
            // The tap does nothing unless a list exists, a POI matches, and the host is a
            // BaseActivity; receiveGeoId runs twice here.
            if (listPois != null && receiveGeoId(listPois!!).isNotEmpty() && requireActivity() is BaseActivity<*>) {
                WayfindingWebview.getLocationPois(
                    (requireActivity() as BaseActivity<*>),
                    receiveGeoId(listPois!!)
                )
            }
        }
        requireView().findViewById<ImageView>(R.id.imgBack).safeClick {
            // In PromotionDetailActivity this finishes the activity when at most one back-stack
            // entry remains.
            requireActivity().onBackPressed()
        }
    }

    // Geo id of the POI matching the promotion's first POI id, or empty if none is found
    private fun receiveGeoId(listPois: List<MapDataResponse.Pois>): String {
        // Only the offer's first POI id is looked up; any others are ignored.
        val pois = promotion?.pois
        return if (promotion != null && !pois.isNullOrEmpty())
            findFirstElement(listPois, pois[0])?.geoId ?: ""
        else
            ""
    }

    private fun findFirstElement(
        pois: List<MapDataResponse.Pois?>,
        targetPoiId: String?
    ): MapDataResponse.Pois? {
        // A linear scan that returns the first item whose id matches; a null target or no match
        // returns null.
        if (targetPoiId != null) {
            for (item in pois) {
                if (item?.id == targetPoiId) {
                    return item
                }
            }
        }
        return null
    }
}
