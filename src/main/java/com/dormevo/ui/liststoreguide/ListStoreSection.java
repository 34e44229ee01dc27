/*
 * Supplies one section of the sectioned store list: a header row showing the section title and one
 * row per store with its name, unit address and a coming-soon label. Tapping a row hands that
 * store back through OnListenerEventClick. The store list is kept as given and read on every bind.
 */
package com.dormevo.ui.liststoreguide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.source.remote.api.response.PointGuideStore;
import com.dormevo.widgets.sectionedrecyclerviewadapter.SectionParameters;
import com.dormevo.widgets.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class ListStoreSection extends StatelessSection {
    String title;
    List<PointGuideStore> mListShop;
    private OnListenerEventClick mOnListenerClick;

    ListStoreSection(String title, List<PointGuideStore> mListShop, OnListenerEventClick onListenerClick) {
        // Item rows use item_search_item and the header uses item_search_category.
        super(new SectionParameters.Builder(R.layout.item_search_item)
                .headerResourceId(R.layout.item_search_category)
                .build());
        this.title = title;
        this.mListShop = mListShop;
        this.mOnListenerClick = onListenerClick;
    }

    @Override
    public int getContentItemsTotal() {
        // Counts shops only; the header row is separate, which matches the +1 the fragment adds to
        // each section's row count.
        return mListShop.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String shopName = mListShop.get(position).getNameShop();
        String address = mListShop.get(position).getUnitAddress();
        // Visibility is set in both branches because holders are recycled; any non-zero value
        // shows the label.
        if (mListShop.get(position).getComingSoon() == 0) {
            itemViewHolder.tvComingSon.setVisibility(View.GONE);
        } else {
            itemViewHolder.tvComingSon.setVisibility(View.VISIBLE);
        }
        itemViewHolder.tvName.setText(shopName);
        itemViewHolder.tvFloor.setText(address);
        // The click uses the position captured at bind time, an index within this section's own
        // list.
        itemViewHolder.itemView.setOnClickListener(view -> {
            if (mListShop != null && !mListShop.isEmpty()) {
                mOnListenerClick.onClickItem(mListShop.get(position));
            }
        });
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvFloor;
        TextView tvComingSon;


        ItemViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvFloor = itemView.findViewById(R.id.tvFloor);
            tvComingSon = itemView.findViewById(R.id.tvComingSoon);
        }
    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.tvName.setText(title);
        // TextView.setTextSize(float) takes scaled pixels, so the header text is set to 24sp on
        // every bind.
        sectionViewHolder.tvName.setTextSize(24);
    }

    private class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        LinearLayout lnSection;

        SectionViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            lnSection = itemView.findViewById(R.id.lnSection);
        }
    }

    interface OnListenerEventClick {
        void onClickItem(PointGuideStore shop);
    }
}
