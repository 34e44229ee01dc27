/*
 * Fragment that inflates a category item layout and fills its image and name from categoryItem
 * each time it resumes. Glide loads the image from a local resource, which ImageUtils resolves
 * from the category's image name. The image is resized to dp values converted to pixels, and the
 * text view receives the category name.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.Category
import com.dormevo.databinding.CategoryBookTheToppLayoutItemBinding
import com.dormevo.utils.ImageUtils
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.ScreenUtils

/**
 * Shows one category's image and name. categoryItem is set by whoever creates the fragment; one
 * rebuilt by the system without it shows nothing.
 */
class CategoryImageViewFragment : BaseFragment<CategoryBookTheToppLayoutItemBinding>() {

    /**
     * Read only in onResume, so a change takes effect on the next resume rather than immediately.
     */
    var categoryItem : Category ?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root view, and the system
        // attaches it to the container itself.
        binding = CategoryBookTheToppLayoutItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every resume, so coming back to the fragment reloads the image and sets the name
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (categoryItem == null) return
        // In both branches the image comes from a local resource, so showing it does not depend on
        // the network.
        if(!NetworkUtil.isNetworkAvailable(requireActivity())){
            Glide.with(requireActivity())
                .load(
                    ImageUtils.getImageResourceFromImageLocalName(
                      categoryItem!!.image,
                        requireContext()
                    )
                )
                .override(
                    ScreenUtils.convertDpiToPixelInt(requireActivity(), 176),
                    ScreenUtils.convertDpiToPixelInt(requireActivity(), 166)
                )
                .into(view!!.findViewById<ImageView>(R.id.imgCategory))
        }else {
            Glide.with(requireActivity())
                .load(
                    ImageUtils.getImageResourceFromImageLocalName(
                        categoryItem!!.image,
                        requireContext()
                    )
                )
                .override(
                    ScreenUtils.convertDpiToPixelInt(
                        requireActivity(),
                        176
                    ),
                    ScreenUtils.convertDpiToPixelInt(
                        requireActivity(),
                        166
                    )
                )
                .into(view!!.findViewById<ImageView>(R.id.imgCategory))
        }

        // A null name leaves the text view with whatever text it already had, such as the layout's
        // default.
        if(categoryItem!!.name != null){
            view!!.findViewById<TextView>(R.id.tvNameCategory).setText(categoryItem!!.name)
        }

    }


}
