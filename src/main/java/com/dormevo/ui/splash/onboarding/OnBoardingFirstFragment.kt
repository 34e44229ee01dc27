/*
 * Provides the first onboarding page. On setup it records in the SplashActivity's shared
 * preferences that onboarding has been shown. Its Next button asks that activity to navigate to
 * OnBoardingSecondFragment under that fragment's TAG. When the page is hosted by any other
 * activity, both steps do nothing.
 */
package com.dormevo.ui.splash.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentOnboadingFirstBinding
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.utils.button.PrimaryButton

open class OnBoardingFirstFragment : BaseFragment<FragmentOnboadingFirstBinding>() {
    companion object {

        val TAG: String = OnBoardingFirstFragment::class.java.simpleName

        fun newInstance(): OnBoardingFirstFragment {
            return OnBoardingFirstFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboadingFirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        if (activity is SplashActivity){
            val activity = activity as SplashActivity
            // The flag is written only while it reads false, and the value written is its
            // negation, so it can only move from false to true. For example, first launch reads
            // false and stores true; later launches read true and skip the write.
            if (isAdded && !activity.mSharePref.isShowOnBoardingScreen()){
                activity.mSharePref.setIsShowOnBoardingScreen(!activity.mSharePref.isShowOnBoardingScreen())
            }
        }

    }

    override fun initListener() {
        super.initListener()

        val btnNext = requireView().findViewById<PrimaryButton>(R.id.btnNext)
        // PrimaryButton exposes its own listener interface, so the click is wired through this
        // property rather than setOnClickListener.
        btnNext.listener = object : PrimaryButton.OnPrimaryButtonListener {
            override fun onClick(view: View) {
                // The host is checked again at click time because the fragment may have been
                // detached or re-hosted since initView.
                if (activity is SplashActivity){
                    (activity as SplashActivity).handleNavigator(
                        OnBoardingSecondFragment.newInstance(),
                        OnBoardingSecondFragment.TAG
                    )
                }
            }
        }
    }
}
