/*
 * Supplies a view pager with a caller-built list of banner fragments, one page per fragment in
 * list order.
 */
package com.dormevo.ui.storedetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends FragmentStatePagerAdapter {

    private List<BannerFragment> bannerFragments = new ArrayList<>();

    public BannerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Copies the given fragments into the adapter's own list, so later changes to the caller's
     * list do not alter the pages until this is called again; notifyDataSetChanged then makes the
     * pager re-query the count and pages.
     */
    public void replaceBanners(List<BannerFragment> bannerFragments) {
        this.bannerFragments.clear();
        this.bannerFragments.addAll(bannerFragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating one, so each position always maps to
        // the fragment supplied for it.
        return bannerFragments.get(position);
    }

    @Override
    public int getCount() {
        return bannerFragments != null ? bannerFragments.size() : 0;
    }
}
