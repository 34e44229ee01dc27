/*
 * Backs a floor spinner whose closed view is the inflated row layout and whose drop-down rows show
 * floor names. A row is drawn in the primary colour when it is the stored selected index and in
 * the normal grey otherwise. The adapter holds its own copy of the floors, which getCount and
 * getDropDownView read and which updateList replaces before requesting a redraw.
 */
package com.dormevo.ui.storeguide;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormevo.R;
import com.dormevo.data.model.FloorCategory;

import java.util.ArrayList;
import java.util.List;

public class FloorAdapter extends ArrayAdapter<FloorCategory> {
    /**
     * Separate list filled with addAll, so later changes to the caller's list do not change what
     * getCount reports.
     */
    private List<FloorCategory> mListFloor = new ArrayList<>();
    private int mPositionSelected;

    public FloorAdapter(Context context, int textViewResourceId,
                        List<FloorCategory> objects) {
        super(context, textViewResourceId, objects);
        mListFloor.addAll(objects);
    }

    public void updateList(List<FloorCategory> floorCategories) {
        mListFloor.clear();
        mListFloor.addAll(floorCategories);
        notifyDataSetChanged();
    }

    public void setPositionSelected(int positionSelected) {
        // No redraw is requested here; the new index takes effect when the drop-down rows are next
        // rendered.
        mPositionSelected = positionSelected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent,
                    false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mListFloor.size();
    }



    @Override
    public Resources.Theme getDropDownViewTheme() {
        return super.getDropDownViewTheme();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent,
                    false);
        }

        TextView mTvSpinner = (TextView) convertView.findViewById(R.id.mTvSpinner);
        if (position == mPositionSelected) {
            mTvSpinner.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .colorPrimary));
        } else {
            mTvSpinner.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .gray_navigation_main_color));
        }
        // Guards against a position past the end of the copy, in which case the row keeps whatever
        // text it already had.
        if (position < mListFloor.size()) {
            mTvSpinner.setText(mListFloor.get(position).getName());
        }
        return convertView;
    }
}
