/*
 * Full-screen overlay that places two hint images around a screen point passed in through its
 * arguments, and turns the tutorial flag off when tapped. newInstance stores the point in the
 * bundle, and initView reads it back. afterViews then positions the images and creates the
 * preferences helper that onIntroductionClicked needs later.
 */
package com.dormevo.ui.qrintroduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FrameIntroductionMyQrBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.ScreenUtils
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils

open class QRIntroductionFragment : BaseFragment<FrameIntroductionMyQrBinding>() {

    lateinit var mSharePref: SharePref

    /**
     * Anchor point for the hint images. It stays 0 when there are no arguments, and a missing key
     * also reads as 0 from the Bundle.
     */
    var x: Float = 0F
    var y: Float = 0F

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FrameIntroductionMyQrBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        super.initView()
        val bundle = arguments
        bundle?.let {
            x = it.getFloat(X_KEY)
            y = it.getFloat(Y_KEY)
        }
        afterViews()
    }

    fun afterViews() {
        mSharePref = SharePrefUtils(requireContext())
        val imgFindSize = ScreenUtils.convertDpiToPixelInt(requireActivity(), 12)
        val imgConfirmSize = ScreenUtils.convertDpiToPixelInt(requireActivity(), 60)
        // Each image's top-left corner is offset from the anchor by its converted size. With x =
        // 300, y = 500 and sizes 36 and 180, the find image lands at (264, 464) and the
        // confirmation image at (120, 680), below the point.
        requireView().findViewById<ImageView>(R.id.imgFindQRHere).x = x - imgFindSize
        requireView().findViewById<ImageView>(R.id.imgFindQRHere).y = y - imgFindSize
        requireView().findViewById<ImageView>(R.id.imgFindQRConfirmation).x = x - imgConfirmSize
        requireView().findViewById<ImageView>(R.id.imgFindQRConfirmation).y = y + imgConfirmSize
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<RelativeLayout>(R.id.rlQRIntroduction).safeClick {
            onIntroductionClicked()
        }
    }

    fun onIntroductionClicked() {
        // mSharePref is lateinit and set only in afterViews, so this needs afterViews to have run.
        // The host must be a HomeActivity or the cast fails.
        mSharePref.setIsShowTutorial(false)
        (requireActivity() as HomeActivity).onBackPressed()
    }

    companion object {

        private const val X_KEY = "X"
        private const val Y_KEY = "Y"

        @JvmStatic
        fun newInstance(x: Float, y: Float) = QRIntroductionFragment().apply {
            arguments = Bundle().apply {
                putFloat(X_KEY, x)
                putFloat(Y_KEY, y)
            }
        }
    }
}
