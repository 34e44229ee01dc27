package com.dormevo.ui.main_tabbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dormevo.data.model.HomePageItem

/**
 * The home screen's tabs, one page per item in tab order. Each page is the item's own fragment
 * instance; once asked for, instantiateItem hands back that same instance, even before it is added.
 */
class PagerAdapter(fragmentManager: FragmentManager, private val items: List<HomePageItem>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = items[position].fragment

    override fun getCount(): Int = items.size
}
