/*
 * Supplies the two pages of the store guide's view mode pager: a store list page and a directory
 * page.
 */
package com.dormevo.ui.storeguide;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dormevo.ui.directory.DirectoryFragment;
import com.dormevo.ui.liststoreguide.ListStoreGuideFragment;

/**
 * Adapter for the view mode
 */
public class ViewModePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Fixed page count returned by getCount, so initContent is only asked for positions 0 and 1.
     */
    public static final int TOTAL_OF_PAGE = 2;
    private Context mContext;

    ViewModePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        return initContent(position);
    }

    private Fragment initContent(int position) {
        // Position 0 gives the store list and every other position falls through to the directory,
        // with a new fragment built on each call.
        if (position == 0) {
            return new ListStoreGuideFragment();
        }
        return new DirectoryFragment();
    }

    @Override
    public int getCount() {
        return TOTAL_OF_PAGE;
    }
}
