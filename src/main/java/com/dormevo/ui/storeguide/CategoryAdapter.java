/*
 * Backs a category spinner whose closed view is just the inflated row layout and whose drop-down
 * rows are coloured by state. The adapter keeps its own copy of the categories and a second list
 * of categories that have data. getCount, getItem and getDropDownView all read that copy.
 * updateList and setCategoriesHaveData replace these lists and request a redraw, while
 * setPositionSelected only stores the index, so its colour appears the next time the drop-down
 * rows are rendered.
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
import com.dormevo.data.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends ArrayAdapter<Category> {
    /**
     * Copy read by getCount, getItem and getDropDownView, filled from the constructor list and
     * replaced as a whole by updateList.
     */
    private List<Category> mCategories = new ArrayList<>();
    /**
     * Categories matched by code in getDropDownView to choose between the normal and the disabled
     * text colour.
     */
    private List<Category> mCategoriesHaveData = new ArrayList<>();
    /**
     * Index drawn in the primary colour; it starts at 0, the same row as the All entry.
     */
    private int mPositionSelected;

    public CategoryAdapter(Context context, int textViewResourceId,
                           List<Category> objects) {
        super(context, textViewResourceId, objects);
        mCategories.addAll(objects);
    }

    public void updateList(List<Category> categories) {
        mCategories.clear();
        mCategories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCategories.size();
    }

    @Override
    public Category getItem(int position) {
        return mCategories.get(position);
    }

    public void setPositionSelected(int positionSelected) {
        mPositionSelected = positionSelected;
    }

    public void setCategoriesHaveData(List<Category> categoriesHaveData) {
        mCategoriesHaveData.clear();
        mCategoriesHaveData.addAll(categoriesHaveData);
        notifyDataSetChanged();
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

        // Each entry that does not match sets the disabled colour, and the first code match sets
        // the normal colour and stops, so a row ends up normal if any entry matches: with
        // have-data codes A then B and a row coded B, A sets disabled and then B sets normal.
        for (int i = 0; i < mCategoriesHaveData.size(); i++) {
            if (mCategoriesHaveData.get(i).getCode().equals(mCategories.get(position).getCode())) {
                mTvSpinner.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .gray_navigation_main_color));
                break;
            } else {
                mTvSpinner.setTextColor(ContextCompat.getColor(getContext(), R.color
                        .text_categories_disable_color));
            }
        }
        //when category is All
        if (position == 0) {
            mTvSpinner.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .gray_navigation_main_color));
        }

        // Checked last so the selected row wins over both the have-data colour and the All
        // override.
        if (position == mPositionSelected) {
            mTvSpinner.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .colorPrimary));
        }

        mTvSpinner.setText(mCategories.get(position).getName());

        return convertView;
    }
}
