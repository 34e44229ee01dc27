/*
 * Inflates FragmentToppenBeastEatsBinding, stores it in the binding field inherited from
 * BaseFragment and returns its root, adding no further behaviour of its own to this screen.
 */
package com.dormevo.ui.storesbooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dormevo.BaseFragment
import com.dormevo.databinding.FragmentToppenBeastEatsBinding

class ToppenBeastEatFragment : BaseFragment<FragmentToppenBeastEatsBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentToppenBeastEatsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
