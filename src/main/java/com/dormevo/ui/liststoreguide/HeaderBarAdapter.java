/*
 * Shows a vertical strip of index labels, one per Alphabet entry, and styles each by its highlight
 * flag and count. A tap on an entry with a positive count reports its position to OnListenerClick
 * and then moves the highlight there. Entries with count zero are greyed and ignore taps. The
 * owner replaces the whole list through notificationAdapter and moves the highlight by name
 * through hightLight, which leaves exactly one entry highlighted.
 */
package com.dormevo.ui.liststoreguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.Alphabet;

import java.util.ArrayList;
import java.util.List;

class HeaderBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType is not overridden, so every position reports 0 and is bound as this type.
     */
    private final static int CATEGORY_TYPE = 0;
    private final static int NORMAL_TYPE = 1;

    /**
     * Holds its own list of references to the given Alphabet objects, so highlight flags changed
     * here also change in the caller's objects.
     */
    private List<Alphabet> mSettingList = new ArrayList<>();

    private Context mContext;

    private OnListenerClick mOnListenerClick;

    HeaderBarAdapter(Context context, List<Alphabet> mPointStoreGuide, OnListenerClick onListenerClick) {
        this.mContext = context;
        this.mOnListenerClick = onListenerClick;
        mSettingList.addAll(mPointStoreGuide);
    }

    /**
     * Clears the flag on each highlighted entry, redrawing only those rows, then highlights the
     * entry named currentTab; an unknown or empty name falls back to index 0 through
     * getPositionByTab, so the list needs at least one entry.
     */
    public void hightLight(String currentTab) {
        for (int i = 0; i < mSettingList.size(); i++) {
            if (mSettingList.get(i).isHighLight()) {
                mSettingList.get(i).setHighLight(false);
                notifyItemChanged(i);
            }
        }
        mSettingList.get(getPositionByTab(currentTab)).setHighLight(true);
        notifyItemChanged(getPositionByTab(currentTab));
    }

    /**
     * Linear search by exact name; returns the first match, or 0 when nothing matches, so "" gives
     * 0.
     */
    public int getPositionByTab(String name) {
        for (int i = 0; i < mSettingList.size(); i++) {
            if (mSettingList.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_a_z_header, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == CATEGORY_TYPE) {
            setValueCategory((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mSettingList.size();
    }

    /**
     * Both branches set text style, background and colour because rows are recycled and would
     * otherwise keep a previous row's look.
     */
    private void setValueCategory(final ItemViewHolder holder, final int pos) {
        holder.tvAlpha.setText(mSettingList.get(pos).getName());

        if (mSettingList.get(pos).isHighLight()) {
            holder.tvAlpha.setTextAppearance(R.style.FontIkanoBold);
            holder.tvAlpha.setBackgroundResource(R.drawable.custom_hight_light_alphabe);
            holder.tvAlpha.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.tvAlpha.setTextAppearance(R.style.FontIkanoLight);
            holder.tvAlpha.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            holder.tvAlpha.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        // A zero count overrides the text colour chosen above, so an empty letter is grey even
        // while highlighted.
        if (mSettingList.get(pos).getNumber() == 0) {
            holder.tvAlpha.setTextColor(ContextCompat.getColor(mContext, R.color.silver_bf));
        }

        holder.tvAlpha.setOnClickListener(view -> {
            // The listener is told first and the highlight moves after; pos is the position
            // captured at bind time, which stays current because notificationAdapter rebinds every
            // row.
            if (mSettingList.get(pos).getNumber() > 0) {
                mOnListenerClick.onAlphabetClick(pos);
                hightLight(mSettingList.get(pos).getName());
            }
        });
    }

    /**
     * Replaces all entries with the given ones and redraws the whole strip; the caller's list
     * object itself is not kept.
     */
    public void notificationAdapter(List<Alphabet> listALPhabet) {
        mSettingList.clear();
        mSettingList.addAll(listALPhabet);
        notifyDataSetChanged();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvAlpha;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvAlpha = itemView.findViewById(R.id.tvAlpha);
        }
    }

    public interface OnListenerClick {
        void onAlphabetClick(int pos);
    }
}
