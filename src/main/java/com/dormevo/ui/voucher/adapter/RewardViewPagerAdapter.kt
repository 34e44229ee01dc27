/*
 * Supplies three ListRewardFragment pages to a view pager, each created with a tab key string.
 * Page titles are read by position from the reward_tabs string array.
 */
package com.dormevo.ui.voucher.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dormevo.R
import com.dormevo.ui.voucher.rewards.ListRewardFragment
import com.dormevo.utils.SmartFragmentStatePagerAdapter

/**
 * isGotoRm5Voucher is forwarded only to the first page's fragment.
 */
class RewardViewPagerAdapter(
    private var isGotoRm5Voucher: Boolean = false,
    val context: Context,
    fragmentManager: FragmentManager
) : SmartFragmentStatePagerAdapter<Fragment>(fragmentManager) {

    companion object {
        /**
         * Fixed page count; getItem and getPageTitle are asked only for positions 0, 1 and 2.
         */
        const val REWARD_VIEW_PAGER_FRAGMENT_COUNT = 3
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ListRewardFragment.newInstance("GET_REWARDS_TAB", isGotoRm5Voucher)
            // These tab keys match MyRewardAdapter's MY_REWARDS_TAB and HISTORY_TAB constants; the
            // else branch serves position 2.
            1 -> ListRewardFragment.newInstance("MY_REWARDS_TAB")
            else -> ListRewardFragment.newInstance("HISTORY_TAB")
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // reward_tabs needs at least three entries, ordered like the pages in getItem, or indexing
        // fails.
        val stringArray = context.resources.getStringArray(R.array.reward_tabs)
        return stringArray[position]
    }

    override fun getCount(): Int {
        return REWARD_VIEW_PAGER_FRAGMENT_COUNT
    }
}
