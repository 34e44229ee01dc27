/*
 * Hosts the rewards pages in a ViewPager linked to a TabLayout. Each tab gets a custom TextView:
 * bold in the primary color when selected, light in the title color otherwise. Two boolean
 * arguments steer start-up: the RM5 flag is handed to `RewardViewPagerAdapter` and selects page 0,
 * and the my-rewards flag moves the pager to page 1 after setup. `initView` needs the pager
 * adapter set before the tabs are linked, and it applies the my-rewards flag last, so that flag
 * wins when both are true. Outside callers can jump back to page 0 or toggle the loading dialog.
 */
package com.dormevo.ui.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.tabs.TabLayout
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentRewardsBinding
import com.dormevo.ui.voucher.adapter.RewardViewPagerAdapter
import com.dormevo.utils.FirebaseTrackingHelper
import kotlinx.android.synthetic.main.fragment_rewards.view.*

class RewardFragment : BaseFragment<FragmentRewardsBinding>() {

    // Becomes true only when the RM5 argument is true, and it must be set before the adapter is
    // built.
    private var isGoToRm5 = false

    // This is an instance member, not part of the companion, so it is called on an existing
    // `RewardFragment`; it returns a new fragment and leaves its receiver untouched.
    fun newInstance(isGoToMyRewards: Boolean = false, isGoToRm5Voucher: Boolean = false): RewardFragment {
        return RewardFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_GO_TO_MY_REWARDS_EXTRA, isGoToMyRewards)
                putBoolean(IS_GO_TO_RM5_VOUCHER_EXTRA, isGoToRm5Voucher)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        arguments?.let {
            val isGoToRm5 = it.getBoolean(IS_GO_TO_RM5_VOUCHER_EXTRA)
            if (isGoToRm5) {
                requireView().layoutReward.currentItem = 0
                this.isGoToRm5 = isGoToRm5
            }
        }
        setupViewPager()
        setupTabLayout()
        // Records a screen view with the fixed value 1.
        FirebaseTrackingHelper.trackingViewScreen(requireContext(), 1)

        // Because the tabs are linked to the pager by now, moving to page 1 also fires the
        // listener, which restyles tab 1 as selected and tab 0 as unselected.
        arguments?.let {
            if (it.getBoolean(IS_GO_TO_MY_REWARDS_EXTRA)) {
                requireView().layoutReward.currentItem = 1
            }
        }
    }

    private fun setupViewPager() {
        arguments?.let {
            // The field is set again here so the adapter gets the flag even when this method runs
            // on its own.
            val isGoToRm5 = it.getBoolean(IS_GO_TO_RM5_VOUCHER_EXTRA)
            if (isGoToRm5) {
                this.isGoToRm5 = isGoToRm5
            }
        }
        with(requireView().layoutReward) {
            adapter = RewardViewPagerAdapter(isGoToRm5, requireContext(), childFragmentManager)
            // Keeps up to three pages on each side of the current page alive instead of recreating
            // them.
            offscreenPageLimit = 3
        }
    }

    private fun setupTabLayout() {
        with(requireView().tabReward) {
            // Tabs are built from the adapter's pages, which is why `setupViewPager` has to run
            // first.
            setupWithViewPager(requireView().layoutReward)
            // Tab 0 starts with the selected style because the pager opens on page 0. With two
            // tabs, tab 0 gets bold primary text and tab 1 gets light text in the title color.
            for (i in 0 until tabCount) {
                getTabAt(i)?.run {
                    val textView = LayoutInflater.from(requireContext()).inflate(R.layout.item_reward_tab, null) as TextView
                    textView.text = this.text
                    textView.typeface = ResourcesCompat.getFont(requireContext(), if (i == 0) R.font.ikano_sans_bold else R.font.ikano_sans_light)
                    textView.setTextColor(ContextCompat.getColor(requireContext(), if (i == 0) R.color.colorPrimary else R.color.textColor_HomeSectionTitle))
                    customView = textView
                }
            }
            // Restyling happens only when a tab's custom view is a TextView, which the loop above
            // supplies for every tab.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.run {
                        if (this is TextView) {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                            typeface = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.run {
                        if (this is TextView) {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor_HomeSectionTitle))
                            typeface = ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_light)
                        }
                    }
                }

                // Reselecting a tab keeps its current style, so nothing is done here.
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    // Returns the pager to the first page; the listener then restyles the tabs.
    fun getRewards() {
        requireView().layoutReward.currentItem = 0
    }

    // true shows the loading dialog and false dismisses it.
    fun showLoadingDialog(value: Boolean) {
        if (value) {
            showLoadingNewDialog()
        } else {
            dismissLoadingNewDialog()
        }
    }

    companion object {
        private const val IS_GO_TO_RM5_VOUCHER_EXTRA = "IS_GO_TO_RM5_VOUCHER_EXTRA"
        private const val IS_GO_TO_MY_REWARDS_EXTRA = "IS_GO_TO_MY_REWARDS_EXTRA"
    }
}
