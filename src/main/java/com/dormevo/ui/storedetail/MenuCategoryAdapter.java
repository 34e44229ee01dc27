/*
 * Shows a row of menu categories with one marked as selected by the colour of its bottom line. A
 * click only reports the clicked position to the listener; the selection moves only when
 * selectMenuCategoryAt is called, typically by that listener. Lookups and selection ignore
 * out-of-range positions.
 */
package com.dormevo.ui.storedetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.MenuCategory;

import java.util.ArrayList;
import java.util.List;

public class MenuCategoryAdapter extends RecyclerView.Adapter<MenuCategoryAdapter.DataViewHolder> {
    private List<MenuCategory> mMenuCategories = new ArrayList<>();
    /**
     * Starts at the first row, and addCategories does not reset it.
     */
    private int mSelectedPos = 0;
    private OnListenerClick mListener;

    interface OnListenerClick {
        void onMenuCategoryClick(int position);
    }

    MenuCategoryAdapter(OnListenerClick listener) {
        mListener = listener;
    }

    public void addCategories(List<MenuCategory> foodTypes) {
        mMenuCategories.clear();
        mMenuCategories.addAll(foodTypes);

        notifyDataSetChanged();
    }

    /**
     * Ignores empty lists, out-of-range positions and reselection; otherwise all rows are redrawn
     * so both the old and the new selected row are repainted.
     */
    public void selectMenuCategoryAt(int pos) {
        if (mMenuCategories.isEmpty() || pos < 0 || pos >= mMenuCategories.size()) return;

        if (pos != mSelectedPos) {
            mSelectedPos = pos;
            notifyDataSetChanged();
        }
    }

    MenuCategory getMenuCategoryAt(int pos) {
        // Returns null instead of throwing when the position is out of range or the list is empty.
        if (mMenuCategories.isEmpty() || pos < 0 || pos >= mMenuCategories.size()) return null;
        else return mMenuCategories.get(pos);

    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View menuCategoryItemView = inflater.inflate(R.layout.item_menu_category, parent, false);

        return new DataViewHolder(menuCategoryItemView, mListener);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        MenuCategory menuCategory = mMenuCategories.get(position);
        holder.bind(menuCategory, mSelectedPos, position);
    }

    @Override
    public int getItemCount() {
        return mMenuCategories != null ? mMenuCategories.size() : 0;
    }

    static class DataViewHolder extends RecyclerView.ViewHolder {
        private OnListenerClick mListener;
        private TextView tvMenuCategoryName;
        private View bottomLine;

        DataViewHolder(View itemView, OnListenerClick listener) {
            super(itemView);
            mListener = listener;
            tvMenuCategoryName = itemView.findViewById(R.id.tvMenuCategoryName);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            handleEvents();
        }

        private void handleEvents() {
            // The position is read at click time, so recycled rows report their current index.
            itemView.setOnClickListener(v -> mListener.onMenuCategoryClick(getAdapterPosition()));
        }

        void bind(MenuCategory menuCategory, int selectedPos, int pos) {
            String menuCategoryName = menuCategory.getName();

            tvMenuCategoryName.setText(TextUtils.isEmpty(menuCategoryName)? "": menuCategoryName);
            // The selected row gets the primary colour and every other row white, so exactly one
            // underline is visible.
            int color = itemView.getContext().getColor(selectedPos == pos? R.color.colorPrimary: R.color.white);
            bottomLine.setBackgroundColor(color);
        }
    }
}
