/*
 * Shows store menu items in a RecyclerView that can be filtered by category and paged with a
 * trailing loading row. Two lists are kept: mMenuItems is what is displayed, and mFilterMenuItems
 * is the full set that filtering reads from. Both hold the same MenuItem objects, so quantity
 * changes made through the displayed list also show up in getOrderedMenuItems. A null entry in the
 * displayed list marks the loading row.
 */
package com.dormevo.ui.storedetail;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.MenuItem;
import com.dormevo.utils.adapter.viewholders.LoadingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Displayed rows; may hold one trailing null for the loader, and publishResults replaces it
     * with the filter's result list.
     */
    private List<MenuItem> mMenuItems = new ArrayList<>();
    /**
     * The source for filtering and for ordered items; only replaceMenuItems changes it.
     */
    private List<MenuItem> mFilterMenuItems = new ArrayList<>();
    private OnListenerClick mListener;

    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_FOOD_TYPE = 2;
    private ValueFilter valueFilter;

    public void addLoadingView() {
        //Add loading item
        if (mMenuItems.get(mMenuItems.size() - 1) == null) return;
        // Posting to a Handler defers the insert to a later pass of the calling thread's message
        // loop instead of running it inside the current call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mMenuItems.add(null);
                notifyItemInserted(mMenuItems.size() - 1);
            }
        });
    }

    public void removeLoadingView() {
        //Remove loading item
        if (mMenuItems.get(mMenuItems.size() - 1) == null) {
            mMenuItems.remove(mMenuItems.size() - 1);
            // After removal, the size equals the old index of the loader; with five rows and the
            // loader at 4, size becomes 4, which is the position reported as removed.
            notifyItemRemoved(mMenuItems.size());
        }
    }

    /**
     * Appends to the displayed list only and reports just the new range: with 10 rows shown and 5
     * added, positions 10 to 14 are announced as inserted.
     */
    public void addFoods(List<MenuItem> menuItems) {
        int menuItemStart = mMenuItems.size();
        mMenuItems.addAll(menuItems);

        notifyItemRangeInserted(menuItemStart, menuItems.size());
    }

    /**
     * Resets both lists to the same items, which makes this the call that starts a new full set
     * for later filtering.
     */
    public void replaceMenuItems(List<MenuItem> menuItems) {
        mMenuItems.clear();
        mMenuItems.addAll(menuItems);

        mFilterMenuItems.clear();
        mFilterMenuItems.addAll(menuItems);
        notifyDataSetChanged();
    }

    /**
     * Reads the full set, not the filtered view, so items ordered in a category that is currently
     * hidden are still returned.
     */
    public ArrayList<MenuItem> getOrderedMenuItems() {
        ArrayList<MenuItem> orderedMenuItems = new ArrayList<>();
        for (MenuItem menuItem: mFilterMenuItems) {
            if (menuItem.isOrdered()) {
                orderedMenuItems.add(menuItem);
            }
        }
        return orderedMenuItems;
    }

    enum OrderType {INCREASE, DECREASE}

    interface OnListenerClick {
        void onMenuItemClick(OrderType orderType, int position);
    }

    MenuAdapter(OnListenerClick listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_FOOD_TYPE) {
            View menuView = inflater.inflate(R.layout.item_food_with_whatsapp, parent, false);
            return new FoodViewHolder(menuView, mListener);
        } else {
            View loadingView = inflater.inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(loadingView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (holder.getItemViewType() == VIEW_FOOD_TYPE) {
            MenuItem menuItem = mMenuItems.get(position);
            FoodViewHolder foodViewHolder = (FoodViewHolder) holder;
            foodViewHolder.bind(menuItem);
        }
    }

    @Override
    public int getItemCount() {
        return mMenuItems != null ? mMenuItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The null marker selects the loading layout; every real item uses the food layout.
        return mMenuItems.get(position) == null? VIEW_TYPE_LOADING: VIEW_FOOD_TYPE;
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView tvFoodName;
        TextView tvFoodCost;
        TextView tvAmount;
        TextView tvIncrease, tvDecrease;
        TextView tvAddition;
        LinearLayoutCompat llOrder;

        OnListenerClick onListenerClick;

        FoodViewHolder(View itemView, OnListenerClick listener) {
            super(itemView);
            tvFoodName = itemView.findViewById(R.id.tvName);
            tvFoodCost = itemView.findViewById(R.id.tvCost);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvIncrease = itemView.findViewById(R.id.tvIncrease);
            tvDecrease = itemView.findViewById(R.id.tvDecrease);
            tvAddition = itemView.findViewById(R.id.tvAddition);
            llOrder = itemView.findViewById(R.id.llOrder);
            onListenerClick = listener;
            handleEvents();
        }

        /**
         * Listeners are set once per holder; getAdapterPosition is read at click time, so a
         * recycled holder reports its current row. Both the add button and the plus button send
         * INCREASE.
         */
        private void handleEvents() {
            tvAddition.setOnClickListener(v -> onListenerClick.onMenuItemClick(OrderType.INCREASE, getAdapterPosition()));
            tvIncrease.setOnClickListener(v -> onListenerClick.onMenuItemClick(OrderType.INCREASE, getAdapterPosition()));
            tvDecrease.setOnClickListener(v -> onListenerClick.onMenuItemClick(OrderType.DECREASE, getAdapterPosition()));
        }

        void bind(MenuItem menuItem) {
            String foodName = menuItem.getName();
            tvFoodName.setText(!TextUtils.isEmpty(foodName) ? foodName : "");

            String foodCost = menuItem.getPrize();
            tvFoodCost.setText(!TextUtils.isEmpty(foodCost) ? foodCost : "");

            // A quantity of zero shows only the add button; any other quantity hides it and shows
            // the stepper with the count.
            if (menuItem.getQuantity() == 0) {
                tvAddition.setVisibility(View.VISIBLE);
                llOrder.setVisibility(View.GONE);
            } else {
                llOrder.setVisibility(View.VISIBLE);
                tvAddition.setVisibility(View.GONE);
                tvAmount.setText(String.valueOf(menuItem.getQuantity()));
            }
        }
    }


    @Override
    public Filter getFilter() {
        // Created lazily, then the same instance is returned on every call.
        if(valueFilter==null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * The position indexes the displayed list. The MenuItem object is changed in place, and the
     * filter set holds the same object, so getOrderedMenuItems sees the new quantity. Only that
     * row is redrawn.
     */
    public void updateOrderItem(OrderType orderType, int position) {
        if (mMenuItems == null) return;
        MenuItem menuItem = mMenuItems.get(position);

        if (orderType == OrderType.INCREASE) {
            menuItem.increaseQuantity();
        } else {
            menuItem.decreaseQuantity();
        }
        notifyItemChanged(position);
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // -999999 stands for "all categories"
            if (constraint != null && constraint.length() > 0 && !constraint.equals(String.valueOf(-999999))) {
                List<MenuItem> filterList = new ArrayList<>();
                for (MenuItem menuItem:  mFilterMenuItems) {
                    if (constraint.toString().equals(String.valueOf(menuItem.getMallMenuCategoriesId()))) {
                        filterList.add(menuItem);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // An empty constraint or the all-categories value yields a copy of the full set.
                results.count = mFilterMenuItems.size();
                results.values = new ArrayList<>(mFilterMenuItems);
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list becomes the new result list, so any loading row shown before
            // filtering is gone.
            mMenuItems = (List<MenuItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
