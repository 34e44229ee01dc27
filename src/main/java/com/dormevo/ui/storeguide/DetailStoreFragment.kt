/*
 * Shows one store's details in a dialog, built from a PointGuideStore passed in the arguments
 * bundle. newInstance packs the object as a Parcelable, and onCreate reads it back into a field.
 * onViewCreated then fills the text views and image from that field once the layout exists. The
 * fragment must be created through newInstance for any store data to appear. The close icon
 * dismisses the dialog.
 */
package com.dormevo.ui.storeguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.source.remote.api.response.PointGuideStore
import com.dormevo.extension.safeClick

class DetailStoreFragment : DialogFragment() {

    /**
     * Stays null when the fragment was built without arguments; the view then keeps the layout's
     * own text and image.
     */
    private var poinStoreGuide: PointGuideStore? = null

    companion object {

        const val POINT_GUIDE_STORE = "POINT_GUIDE_STORE"

        const val DOMAIN_IMAGE = "https://mediafiles.abuzz.tech/"

        @JvmStatic
        fun newInstance(pointGuideStore: PointGuideStore): DetailStoreFragment {
            val fragment = DetailStoreFragment()
            val args = Bundle()
            args.putParcelable(POINT_GUIDE_STORE, pointGuideStore)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read in onCreate so the value is already set when onViewCreated runs.
            poinStoreGuide = it.getParcelable(POINT_GUIDE_STORE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_detail_store, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        poinStoreGuide?.apply {
            // Null fields become empty strings, so the layout's placeholder text never stays
            // visible for a shown store.
            requireView().findViewById<TextView>(R.id.tvStore).text = nameShop ?: ""
            requireView().findViewById<TextView>(R.id.tvCategory).text = category ?: ""
            requireView().findViewById<TextView>(R.id.tvLocation).text = unitAddress ?: ""
            requireView().findViewById<TextView>(R.id.tvTime).text = hours ?: ""
            // Only a non-empty image path is loaded, appended to DOMAIN_IMAGE; otherwise the
            // ImageView keeps what the layout sets.
            if (!imgStore.isNullOrEmpty()) {
                Glide.with(requireContext())
                    .load("$DOMAIN_IMAGE${this.imgStore}")
                    .placeholder(R.drawable.toppen_logo)
                    .into(requireView().findViewById<ImageView>(R.id.imgStore))
            }
        }
        requireView().findViewById<ImageView>(R.id.imgClose).safeClick {
            dismiss()
        }
    }
}
