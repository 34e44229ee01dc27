/*
 * Renders a banner in one of two modes, chosen from four optional strings carried in the fragment
 * arguments. newInstance stores the strings under fixed keys, and initView copies them into the
 * public fields. If the store image URL, name and description are all empty, only the food image
 * is loaded. Otherwise the store name, description and store image are shown, and the food URL is
 * ignored.
 */
package com.dormevo.ui.storedetail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentStoreBannerBinding
import kotlin.jvm.JvmStatic

class BannerFragment : BaseFragment<FragmentStoreBannerBinding>() {
    companion object {
        /**
         * The keys link the writes in newInstance to the reads in initView, so both must change
         * together.
         */
        private const val URL_STORE = "URL_STORE"
        private const val NAME_STORE = "NAME_STORE"
        private const val DES_STORE = "DES_STORE"
        private const val URL_FOOD = "URL_FOOD"

        @JvmStatic
        fun newInstance(
            urlStore: String?,
            nameStore: String?,
            descriptionStore: String?,
            urlFood: String?
        ): BannerFragment {
            val bannerFragment = BannerFragment()
            val bundle = Bundle()
            bundle.putString(URL_STORE, urlStore)
            bundle.putString(NAME_STORE, nameStore)
            bundle.putString(DES_STORE, descriptionStore)
            bundle.putString(URL_FOOD, urlFood)
            bannerFragment.setArguments(bundle)
            return bannerFragment
        }
    }

    /**
     * The fields stay null until initView copies the arguments. Because they are public and
     * mutable, values assigned earlier survive when there are no arguments.
     */
    var urlStore: String? = null
    var nameStore: String? = null
    var descriptionStore: String? = null
    var urlFood: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        // Without arguments the fields keep their current values, so the mode check below sees
        // whatever was set before.
        if (arguments != null) {
            urlStore = requireArguments().getString(URL_STORE)
            nameStore = requireArguments().getString(NAME_STORE)
            descriptionStore = requireArguments().getString(DES_STORE)
            urlFood = requireArguments().getString(URL_FOOD)
        }
        // TextUtils.isEmpty treats null and "" alike. For example, a null store URL, name "" and a
        // null description select food mode, even with a non-empty food URL present.
        if (TextUtils.isEmpty(urlStore) && TextUtils.isEmpty(nameStore) && TextUtils.isEmpty(
                descriptionStore
            )
        ) {
            // If the food URL is empty as well, no image is requested and ivFood keeps its layout
            // default.
            if (!TextUtils.isEmpty(urlFood)) {
                Glide.with(requireContext())
                    .load(urlFood)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(requireView().findViewById<ImageView>(R.id.ivFood))
            }
        } else {
            // A null or empty name is shown as an empty string.
            requireView().findViewById<TextView>(R.id.tvName)
                .setText(if (TextUtils.isEmpty(nameStore)) "" else nameStore)
            requireView().findViewById<TextView>(R.id.tvDescription)
                .setText(descriptionStore)

            // The launcher icon shows as a placeholder while Glide loads, and no request is made
            // when the store URL is empty.
            if (!TextUtils.isEmpty(urlStore)) {
                Glide.with(requireContext())
                    .load(urlStore)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(requireView().findViewById<ImageView>(R.id.ivStore))
            }
        }

    }
}
