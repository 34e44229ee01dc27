/*
 * Shows a blocking update screen whose single button passes the host activity's package name to
 * CommonUtils.gotoGooglePlay. The layout is inflated in onCreateView, and initListener then looks
 * up the button on that view.
 */
package com.dormevo.ui.splash.forceupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentForceUpdateBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.CommonUtils

open class ForceUpdateFragment : BaseFragment<FragmentForceUpdateBinding>() {
    companion object {
        private val TAG = ForceUpdateFragment::class.java.simpleName

        fun newInstance(): ForceUpdateFragment {
            return ForceUpdateFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToParent false lets the fragment manager attach the returned root
        // itself.
        binding = FragmentForceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        // requireView throws until onCreateView has returned a view, so this listener setup must
        // run after inflation.
        val btnUpdate = requireView().findViewById<Button>(R.id.btnUpdate)
        btnUpdate.safeClick {
            CommonUtils.gotoGooglePlay(
                requireActivity().packageName,
                activity as AppCompatActivity
            )
        }
    }
}
