/*
 * Shows upcoming event cards, loading each event's first media image with Glide, its first title
 * and a date line built from the start and end dates. Each ViewHolder stores its card's original
 * margins when created and restores them on every bind before giving the first and last cards
 * extra spacing, because holders are recycled across positions. A click passes the bound position
 * to the listener.
 */
package com.dormevo.ui.the_topp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormevo.R;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.extension.ViewExtensionKt;
import com.dormevo.utils.DateTimeUtils;
import com.dormevo.utils.DisplayUtils;
import com.dormevo.utils.TimeUtil;
import com.dormevo.utils.view.OnSafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming event cards. Image and title are set when the event data holds them and cleared otherwise.
 */
public class UpCommingEventAdapter extends RecyclerView.Adapter<UpCommingEventAdapter.ViewHolder> {

    /**
     * Copied from the constructor argument; no method of the adapter changes it afterwards.
     */
    private List<MapDataResponse.EventCms> mEventList = new ArrayList<>();
    private Context mContext;
    private OnListenerClick listenerClick;
    /**
     * Prefix joined to the relative image path of each event's first media entry.
     */
    private String DOMAIN_IMAGE = "https://mediafiles.abuzz.tech";

    UpCommingEventAdapter(Context context, List<MapDataResponse.EventCms> allZoneResponseList, OnListenerClick listener) {
        mContext = context;
        mEventList.addAll(allZoneResponseList);
        listenerClick = listener;
    }

    @Override
    public UpCommingEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upcoming_events, parent, false);
        return new UpCommingEventAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(UpCommingEventAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitleUpcoming;
        private TextView tvDateTime;
        private ImageView imgUpComing;
        private FrameLayout frameLayoutUpcoming;
        /**
         * Left, top, right and bottom margins read once from the layout params; stays null when
         * the frame has no margin params, and bind then skips the restore.
         */
        private int[] defaultMargins;

        ViewHolder(View itemView) {
            super(itemView);
            imgUpComing = itemView.findViewById(R.id.imageBanner);
            tvTitleUpcoming = itemView.findViewById(R.id.tvTitleUpcomming);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            frameLayoutUpcoming = itemView.findViewById(R.id.rlUpcomming);
            if (frameLayoutUpcoming.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) frameLayoutUpcoming.getLayoutParams();
                defaultMargins = new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
            }
        }


        void bind(int position) {

            if (mEventList == null)
                return;

            // Restoring the margins first keeps a holder that was once the first or last card from
            // carrying that spacing to a middle position.
            boolean isLayoutMargins = frameLayoutUpcoming.getLayoutParams() instanceof ViewGroup.MarginLayoutParams;

            if (isLayoutMargins && defaultMargins != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) frameLayoutUpcoming.getLayoutParams();
                params.setMargins(defaultMargins[0], defaultMargins[1], defaultMargins[2], defaultMargins[3]);
                frameLayoutUpcoming.requestLayout();
            }

            // 12 dp is converted to pixels for the screen density; with a single event both the
            // first and last adjustments apply to the same card.
            if (position == 0 && isLayoutMargins) {
                ViewExtensionKt.setMargins(frameLayoutUpcoming, null,null, null, DisplayUtils.Companion.convertDpToPx(mContext, 12f));
            }

            if (position == (mEventList.size() - 1) && isLayoutMargins) {
                ViewExtensionKt.setMargins(frameLayoutUpcoming, null, DisplayUtils.Companion.convertDpToPx(mContext, 12f), null, null);
            }

            // When the event at this position is null, image, title and date keep whatever the
            // recycled holder showed before.
            if (mEventList.get(position) != null && !mEventList.isEmpty()) {
                // Only the first media entry is used; with no usable image the request on this
                // view is cleared so a recycled card does not show another event's picture.
                if (mEventList.get(position).getMedias() != null && !mEventList.get(position).getMedias().isEmpty() && !TextUtils.isEmpty(mEventList.get(position).getMedias().get(0).getUrlImage())) {
                    Glide.with(mContext).load(DOMAIN_IMAGE + mEventList.get(position).getMedias().get(0).getUrlImage()).into(imgUpComing);
                } else {
                    Glide.with(mContext).clear(imgUpComing);
                }
                // Same rule for the title: first entry only, otherwise blank text.
                if (mEventList.get(position).getTitles() != null && !mEventList.get(position).getTitles().isEmpty() && !TextUtils.isEmpty(mEventList.get(position).getTitles().get(0).getValue()))
                    tvTitleUpcoming.setText(mEventList.get(position).getTitles().get(0).getValue());
                else
                    tvTitleUpcoming.setText("");
                // Both dates present gives a range built from day, month and year parts of each; a
                // missing start shows only the end date, and a missing end only the start date,
                // each reformatted from the timestamp pattern to day, short month and year. If
                // both are empty the middle branch runs with the empty end date.
                if (!TextUtils.isEmpty(mEventList.get(position).getStartDate()) && !TextUtils.isEmpty(mEventList.get(position).getEndDate())) {
                    tvDateTime.setText(mContext.getString(R.string.date_format_start_end_upcomming, TimeUtil.getDateFromEnglish(mEventList.get(position).getStartDate()),
                            TimeUtil.getMonthFromEnglish(mEventList.get(position).getStartDate()), TimeUtil.getYearFromEnglish(mEventList.get(position).getStartDate()),
                            TimeUtil.getDateFromEnglish(mEventList.get(position).getEndDate()), TimeUtil.getMonthFromEnglish(mEventList.get(position).getEndDate()), TimeUtil.getYearFromEnglish(mEventList.get(position).getEndDate())));
                } else if (TextUtils.isEmpty(mEventList.get(position).getStartDate())) {
                    tvDateTime.setText(mContext.getString(R.string.show_date, DateTimeUtils.getDateEnglishFromString(mEventList.get(position).getEndDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")));
                } else {
                    tvDateTime.setText(mContext.getString(R.string.show_date, DateTimeUtils.getDateEnglishFromString(mEventList.get(position).getStartDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")));
                }
            }

            // Set anew on each bind so the listener receives the position this card was last bound
            // to.
            itemView.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View view) {
                    listenerClick.onItemClickUpcomming(position);
                }
            });
        }


    }

    interface OnListenerClick {
        void onItemClickUpcomming(int position);

    }
}
