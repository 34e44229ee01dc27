/*
 * Shows a read-only list of menu items as rows with name, price and quantity. The constructor
 * copies the caller's items into the adapter's own list, so later changes to the caller's list are
 * not reflected. onCreateViewHolder inflates a row and caches its three text views in a holder,
 * and onBindViewHolder fills them from the item at that row's position.
 */
package com.dormevo.widgets.orderconfirm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmAdapter extends RecyclerView.Adapter {
    private List<MenuItem> menuItems = new ArrayList<>();

    /**
     * The argument must be non-null, because addAll on a null list throws.
     */
    OrderConfirmAdapter(List<MenuItem> menuItems) {
        this.menuItems.clear();
        this.menuItems.addAll(menuItems);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_confirmation,
                parent, false);
        return new SelectedFoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // The cast holds because onCreateViewHolder is the only source of holders and returns this
        // type for every view type.
        SelectedFoodViewHolder foodHolder = (SelectedFoodViewHolder) holder;
        MenuItem menuItem = menuItems.get(position);
        // A null or empty name or price is shown as an empty string, so a recycled row never keeps
        // the previous item's text.
        foodHolder.tvName.setText(!TextUtils.isEmpty(menuItem.getName()) ?
                menuItem.getName() : "");
        foodHolder.tvCost.setText(!TextUtils.isEmpty(menuItem.getPrize()) ?
                menuItem.getPrize() : "");
        // The quantity is passed as a format argument to the amount_of_order string resource
        // rather than shown raw.
        foodHolder.tvAmount.setText(foodHolder.itemView.getContext().getString(R.string.amount_of_order,
                menuItem.getQuantity()));

    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }


    /**
     * Looks up the row's views once, when the row is created, so binding does not search the view
     * tree again.
     */
    static class SelectedFoodViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvCost;
        public TextView tvAmount;

        public SelectedFoodViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCost = itemView.findViewById(R.id.tvCost);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }
    }
}
