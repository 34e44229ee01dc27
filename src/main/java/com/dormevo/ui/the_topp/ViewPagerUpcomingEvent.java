/*
 * Feeds a ViewPager with one UpcomingEventFragment per event. Each fragment is built on demand
 * from the adapter's own copy of the event list, and updateDataList replaces that copy as a whole.
 */
package com.dormevo.ui.the_topp;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dormevo.data.source.remote.api.response.MapDataResponse;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerUpcomingEvent extends FragmentStatePagerAdapter {
    private List<MapDataResponse.EventCms> eventList = new ArrayList<>();

    ViewPagerUpcomingEvent(Context context, FragmentManager fm, List<MapDataResponse.EventCms> events) {
        super(fm);
        eventList.addAll(events);
    }

    @Override
    public Fragment getItem(int position) {
        return initContent(position);
    }

    private Fragment initContent(int pos) {
        return UpcomingEventFragment.newInstance(eventList.get(pos));
    }

    @Override
    public int getCount() {
        return eventList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every existing page as stale on
        // notifyDataSetChanged, so all pages are rebuilt from the new list instead of kept.
        return POSITION_NONE;
    }

    public void updateDataList(List<MapDataResponse.EventCms> eventCMS){
        eventList.clear();
        eventList.addAll(eventCMS);
        notifyDataSetChanged();
    }
}
