/*
 * Shows categories in a RecyclerView, each row an image loaded with Glide plus a name, and reports
 * row clicks by adapter position to an OnListenerClick. The adapter keeps its own list, filled in
 * the constructor and replaced by updateDataList or categoryAdapter, which both clear it, copy the
 * new rows in and refresh everything; removeItem drops a single row with an item-removed
 * notification.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dormevo.R;
import com.dormevo.data.model.Category;
import com.dormevo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BookTheToppAdapter extends RecyclerView.Adapter<BookTheToppAdapter.DataViewHolder> {
    /**
     * Own copy of the rows; callers' lists are copied in, so later changes to those lists do not
     * show until a refresh call.
     */
    private List<Category> mCategoryBookTheTopp = new ArrayList<>();

    private Context mContext;
    private OnListenerClick onListenerClick;

    BookTheToppAdapter(Context context, List<Category> list, OnListenerClick onListenerClick) {
        mContext = context;
        mCategoryBookTheTopp.addAll(list);
        this.onListenerClick = onListenerClick;
    }


    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.category_book_the_topp_layout_item, parent, false);
        return new DataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, final int position) {
        Category category = mCategoryBookTheTopp.get(position);
        // ImageUtils turns the category's image name into the load source; toppen_logo shows while
        // it loads.
        Glide.with(mContext)
                .load(ImageUtils.getImageResourceFromImageLocalName(category.getImage(), mContext))
                .placeholder(R.drawable.toppen_logo)
                .into(holder.imgCategory);

        holder.tvTitle.setText(category.getName());

        holder.itemView.setOnClickListener(v -> {
            // Reads the live position rather than the bound one, since removeItem shifts rows
            // without rebinding them; NO_POSITION means the holder has no current position, so the
            // click is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            onListenerClick.onItemClick(pos);
            // Also shows the clicked position as a short toast.
            Toast.makeText(mContext, "" + pos, Toast.LENGTH_SHORT).show();
        });
    }


    interface OnListenerClick {
        void onItemClick(int pos);
    }


    @Override
    public int getItemCount() {
        return mCategoryBookTheTopp.size();
    }

    public void updateDataList(List<Category> dataList) {
        mCategoryBookTheTopp.clear();
        mCategoryBookTheTopp.addAll(dataList);
        notifyDataSetChanged();
    }


    class DataViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView imgCategory;

        DataViewHolder(View itemView) {
            super(itemView);
            imgCategory = itemView.findViewById(R.id.imgCategory);
            tvTitle = itemView.findViewById(R.id.tvNameCategory);
        }
    }


    public void categoryAdapter(List<Category> list) {
        mCategoryBookTheTopp.clear();
        mCategoryBookTheTopp.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // An index outside 0 to size minus 1 makes ArrayList throw before any notification is
        // sent.
        mCategoryBookTheTopp.remove(position);
        notifyItemRemoved(position);
    }
}
