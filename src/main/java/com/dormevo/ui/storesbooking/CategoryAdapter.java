/*
 * Shows store categories as a radio-style filter list in which item 0 stands for no specific
 * category and the other items can be picked together. addCategories loads the list and seeds
 * mSelectedCategories from items already checked. Each click updates the check flags on the
 * StoreCategory objects themselves, rechecks item 0 when the selection becomes empty and unchecks
 * it when an item is added, then reports the clicked item to the listener.
 * getSelectedCategoryIdsWithFormatted turns the current selection into a comma-joined id string.
 */
package com.dormevo.ui.storesbooking;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.StoreCategory;
import com.dormevo.utils.view.OnSafeClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.DataViewHolder> {
    private OnListenerClick mListener;
    private Context mContext;
    private List<StoreCategory> mCategories = new ArrayList<>();
    private static final String SEPARATOR = ",";
    /**
     * Holds references to the same StoreCategory instances as mCategories, so the contains and
     * remove calls in the click handler match the clicked item.
     */
    public List<StoreCategory> mSelectedCategories = new ArrayList<>();

    CategoryAdapter(Context context, OnListenerClick listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * mSelectedCategories is not cleared first, so entries from an earlier call stay. Only items
     * already checked in the new list, other than item 0, are added.
     */
    public void addCategories(List<StoreCategory> categories) {
        mCategories.clear();
        mCategories.addAll(categories);
        for (StoreCategory cat : categories) {
            // Item 0 is compared by reference, so it is skipped even when checked; it stands for
            // no category and does not enter the selection here.
            if (cat.isCheck() && cat != categories.get(0))
                mSelectedCategories.add(cat);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of the selected categories in selection order with SEPARATOR and no trailing
     * separator, e.g. ids 3, 7 and 9 give "3,7,9"; an empty selection gives "".
     */
    public String getSelectedCategoryIdsWithFormatted() {
        StringBuilder catString = new StringBuilder();
        for (int i = 0; i < mSelectedCategories.size(); i++) {
            catString.append(mSelectedCategories.get(i).getId());
            if (i != mSelectedCategories.size() - 1)
                catString.append(SEPARATOR);
        }
        return catString.toString();
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_category, parent, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, final int position) {
        final StoreCategory catItem = mCategories.get(position);
        holder.tvTitleCategory.setText(catItem.getName());

        // Checked items get the title colour, bold font and filled radio icon, unchecked ones the
        // other colour, light font and empty icon; both branches set every property because
        // holders are recycled between items.
        if (catItem.isCheck()) {
            holder.tvTitleCategory.setTextColor(mContext.getColor(R.color.textColor_HomeSectionTitle));
            Typeface customFont = ResourcesCompat.getFont(mContext, R.font.ikano_sans_bold);
            holder.tvTitleCategory.setTypeface(customFont);
            holder.tvCategory.setImageResource(R.drawable.ic_radio_button_checked_black_24dp);
        } else {
            holder.tvTitleCategory.setTextColor(mContext.getColor(R.color.rounded_border_discount));
            Typeface customFont = ResourcesCompat.getFont(mContext, R.font.ikano_sans_light);
            holder.tvTitleCategory.setTypeface(customFont);
            holder.tvCategory.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
        }

        holder.itemView.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                // Picking item 0 checks it, unchecks every other checked item and leaves the
                // selection empty, so the id string becomes "".
                if (position == 0) {
                    mCategories.get(0).setCheck(true);
                    notifyItemChanged(0);

                    for (int i = 1; i < mCategories.size(); i++) {
                        if (mCategories.get(i).isCheck()) {
                            mCategories.get(i).setCheck(false);
                            notifyItemChanged(i);
                        }
                    }

                    mSelectedCategories.clear();
                    for (int i = 1; i < mCategories.size(); i++) {
                        mSelectedCategories.addAll(mCategories);
                    }
                    notifyItemChanged(position);
                    mSelectedCategories.clear();
                } else {
                    // Toggles this item: removing the last selected item rechecks item 0, and
                    // adding any item unchecks item 0, so item 0 and a non-empty selection are not
                    // shown checked together.
                    if (mSelectedCategories.contains(catItem)) {
                        mSelectedCategories.remove(catItem);
                        mCategories.get(position).setCheck(false);
                        if (mSelectedCategories.isEmpty()) {
                            mCategories.get(0).setCheck(true);
                            notifyItemChanged(0);
                        }
                    } else {
                        mSelectedCategories.add(catItem);
                        mCategories.get(position).setCheck(true);
                        mCategories.get(0).setCheck(false);
                        notifyItemChanged(0);
                    }
                    notifyItemChanged(position);
                }
                // The listener runs after the flags and the selection are updated, so it can read
                // the new id string.
                mListener.onItemClick(catItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    static class DataViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitleCategory;
        ImageView tvCategory;

        DataViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvTitleCategory = itemView.findViewById(R.id.titleCategoryFilter);
        }
    }

    interface OnListenerClick {
        void onItemClick(StoreCategory storeCategory);
    }

}
