/*
 * Shows image strings in a RecyclerView, loading each into imgCategory with Glide and reporting
 * taps to an OnListenerClick by index. The adapter keeps its own copy of the list. Changes to the
 * caller's list show only after updateDataList, which replaces the contents and refreshes every
 * item. removeItem drops one entry and notifies just that removal.
 */
package com.dormevo.ui.childrenzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormevo.R;

import java.util.ArrayList;
import java.util.List;

public class ZoneGalleryAdapter extends RecyclerView.Adapter<ZoneGalleryAdapter.DataViewHolder> {
    private Context mContext;
    /**
     * The adapter holds its own copy, filled from the constructor's list and replaced only through
     * updateDataList or removeItem.
     */
    private List<String> mCategoryBookTheTopp = new ArrayList<>();
    private OnListenerClick listenerClick;

    ZoneGalleryAdapter(Context context, List<String> list, OnListenerClick listener) {
        mContext = context;
        // The incoming list must be non-null; its entries are copied, not referenced.
        mCategoryBookTheTopp.addAll(list);
        listenerClick = listener;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_zone_item, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, int position) {
        String item = mCategoryBookTheTopp.get(position);
        Glide.with(mContext).load(item).into(holder.imgZone);

        // The index passed to the listener is the holder's current adapter position at tap time.
        holder.itemView.setOnClickListener(view -> {
            int current = holder.getAdapterPosition();
            // NO_POSITION appears when the holder has been removed or its position is not yet
            // known; such taps are ignored rather than reported with a stale index.
            if (current != RecyclerView.NO_POSITION) {
                listenerClick.onItemClick(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategoryBookTheTopp.size();
    }

    public void updateDataList(List<String> dataList) {
        mCategoryBookTheTopp.clear();
        mCategoryBookTheTopp.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * position must be within 0 to size - 1, or remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        mCategoryBookTheTopp.remove(position);
        notifyItemRemoved(position);
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        ImageView imgZone;

        DataViewHolder(View itemView) {
            super(itemView);

            imgZone = itemView.findViewById(R.id.imgCategory);
        }
    }

    interface OnListenerClick {
        void onItemClick(int position);
    }
}
