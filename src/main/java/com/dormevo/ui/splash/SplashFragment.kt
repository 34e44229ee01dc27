/*
 * Displays the splash layout through its view binding while SplashActivity loads the Firebase
 * token and remote config; it adds no behaviour beyond inflating the view.
 */
package com.dormevo.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormevo.BaseFragment
import com.dormevo.databinding.FragmentSplashBinding

open class SplashFragment : BaseFragment<FragmentSplashBinding>() {

    companion object {
        /**
         * Exposed through getTAG, which SplashActivity passes as the fragment tag when it adds
         * this screen.
         */
        private val TAG = SplashFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        fun newInstance(): SplashFragment {
            return SplashFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }
}
