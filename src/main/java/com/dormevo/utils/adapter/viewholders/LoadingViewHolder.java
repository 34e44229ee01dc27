/*
 * RecyclerView view holder that only passes its item view to the base class.
 */
package com.dormevo.utils.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
