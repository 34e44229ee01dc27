/*
 * Shows one upcoming event as a card: newInstance wraps the event with Parceler into the
 * arguments, and initView unwraps it before drawing the first media image and the start month and
 * day. Tapping the card opens the event's detail page in a web view.
 */
package com.dormevo.ui.the_topp

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.databinding.FragmentUpcommingEventBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.TimeUtil
import org.parceler.Parcels

class UpcomingEventFragment : BaseFragment<FragmentUpcommingEventBinding>() {

    private var event: MapDataResponse.EventCms? = null

    companion object {
        /**
         * The media's relative urlImage is appended directly to this value, with no separator
         * added.
         */
        private const val DOMAIN_IMAGE = "https://media.example"
        private const val EVENT_CMS = "EVENT_CMS"

        @JvmStatic
        fun newInstance(event: MapDataResponse.EventCms) = UpcomingEventFragment().apply {
            arguments = Bundle().apply {
                val wrappedObject: Parcelable = Parcels.wrap(event)
                putParcelable(EVENT_CMS, wrappedObject)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentUpcommingEventBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The event is read back under the same EVENT_CMS key that newInstance used.
        event = Parcels.unwrap(arguments?.getParcelable(EVENT_CMS)) as MapDataResponse.EventCms?
        onAfterView()
    }

    private fun onAfterView() {
        if (event == null) return
        event?.medias?.let {
            // Only the first media is shown; an empty list or a null urlImage leaves the image
            // view untouched.
            if (it.isNotEmpty() && it[0].urlImage != null) {
                Glide.with(requireActivity()).load("${DOMAIN_IMAGE}${it[0].urlImage}").into(requireView().findViewById<ImageView>(R.id.img_upcomingEvent))
            }
        }

        event?.let { eventCms ->
            if (eventCms.startDate?.isNotEmpty() == true) {
                requireView().findViewById<TextView>(R.id.tvMonth).text = TimeUtil.getMonthFromAPI(eventCms.startDate)
                requireView().findViewById<TextView>(R.id.tvDate).text = TimeUtil.getDateFromAPI(eventCms.startDate)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<RelativeLayout>(R.id.layout_home).safeClick {
            onMoreDetailClick()
        }
    }

    private fun onMoreDetailClick() {
        // With no event or an empty id the tap does nothing; the URL is built the same way as in
        // TheToppFragment.
        if (event?.id?.isNotEmpty() == true) {
            val urlAssets = requireContext().getString(R.string.url_event_details, "https://cms.example/", event?.id)
            startWebViewActivity(urlAssets, "Upcoming Events")
        }
    }
}
