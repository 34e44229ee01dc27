/*
 * Lists zones as a single-choice strip in which tapping an item toggles its highlight and clears
 * any other highlight. The highlight flag lives on each Zone object, and binding renders text
 * colour, font, underline and one of four icons from it. A tap first updates the flags and
 * notifies the changed rows, then passes the position to the listener. updateDataList and
 * removeItem change the adapter's own list, whose Zone objects are shared with the caller.
 */
package com.dormevo.ui.the_topp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.Zone;

import java.util.ArrayList;
import java.util.List;

public class AllZonesEventAdapter extends RecyclerView.Adapter<AllZonesEventAdapter.DataViewHolder> {

    /**
     * A copy of the list passed in, but holding the same Zone objects, so highlight changes are
     * visible to anyone else holding them.
     */
    private List<Zone> mCategoryBookTheTopp = new ArrayList<>();
    private Context mContext;
    private OnListenerClick listenerClick;

    AllZonesEventAdapter(Context context, List<Zone> items, OnListenerClick listener) {
        mContext = context;
        mCategoryBookTheTopp.addAll(items);
        listenerClick = listener;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_zone_item, parent, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        final Zone cateBookTheToppItem = mCategoryBookTheTopp.get(position);
        holder.tvAllZoneEvent.setText(cateBookTheToppItem.getName());
        showViewItem(holder, mCategoryBookTheTopp.get(position).isHighLight(), position);

        // position is captured at bind time; the listener receives it after updateItemZone has
        // already changed the flags.
        holder.itemView.setOnClickListener(view -> {
            updateItemZone(position);
            listenerClick.onItemClick(position);
        });
    }

    /**
     * Colour, font and underline are set from highLight in both states because holders are reused
     * for different zones.
     */
    private void showViewItem(DataViewHolder viewHolder, Boolean highLight, int position) {
        //set View line enable
        viewHolder.viewLine.setVisibility(highLight ? View.VISIBLE : View.GONE);

        //set TextView is enable
        viewHolder.tvAllZoneEvent.setTextColor(highLight ?
                ContextCompat.getColor(mContext, R.color.toppen_pink) :
                ContextCompat.getColor(mContext, R.color.toppen_cape_code));
        viewHolder.tvAllZoneEvent.setTypeface(ResourcesCompat.getFont(mContext, highLight ? R.font.ikano_sans_bold : R.font.ikano_sans_light));
        viewHolder.viewLine.setBackgroundColor(highLight ?
                ContextCompat.getColor(mContext, R.color.toppen_pink) :
                ContextCompat.getColor(mContext, R.color.toppen_cape_code));

        //set Image item enable
        switch (mCategoryBookTheTopp.get(position).getCheckPositionItem()) {
            case 0:
                viewHolder.imgTheTop.setImageResource(highLight ?
                        R.drawable.ic_active_zone_enable :
                        R.drawable.ic_active_zone_disable);
                break;
            case 1:
                viewHolder.imgTheTop.setImageResource(highLight ?
                        R.drawable.ic_rooftop_garden_enable :
                        R.drawable.ic_rooftop_garden_disable);
                break;

            case 2:
                viewHolder.imgTheTop.setImageResource(highLight ?
                        R.drawable.ic_event_piazza_enable :
                        R.drawable.ic_event_piazza_disable);
                break;

            case 3:


                viewHolder.imgTheTop.setImageResource(highLight ?
                        R.drawable.ic_family_zone_enable :
                        R.drawable.ic_family_zone_disable);
                break;
        }

    }

    /**
     * Flips the tapped zone and un-highlights every other highlighted one, notifying only rows
     * that change. E.g. with zone 2 highlighted, tapping zone 1 highlights 1 and clears 2; tapping
     * zone 1 again leaves none highlighted.
     */
    private void updateItemZone(int position) {
        for (int i = 0; i < mCategoryBookTheTopp.size(); i++) {
            if (i == position) {
                mCategoryBookTheTopp.get(i).setHighLight(!mCategoryBookTheTopp.get(i).isHighLight());
                notifyItemChanged(i);
            } else if (mCategoryBookTheTopp.get(i).isHighLight()) {
                mCategoryBookTheTopp.get(i).setHighLight(false);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCategoryBookTheTopp.size();
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        TextView tvAllZoneEvent;
        View viewLine;
        ImageView imgTheTop;

        DataViewHolder(View itemView) {
            super(itemView);
            tvAllZoneEvent = itemView.findViewById(R.id.tvAllZoneEvent);
            viewLine = itemView.findViewById(R.id.viewLine);
            imgTheTop = itemView.findViewById(R.id.imgRoot);
        }
    }

    interface OnListenerClick {
        void onItemClick(int position);
    }


    /**
     * Replaces the contents and redraws every row; highlight state comes from the new Zone
     * objects.
     */
    public void updateDataList(List<Zone> list) {
        mCategoryBookTheTopp.clear();
        mCategoryBookTheTopp.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the removed row is animated; every later row moves to an index one lower.
     */
    public void removeItem(int position) {
        mCategoryBookTheTopp.remove(position);
        notifyItemRemoved(position);
    }
}
