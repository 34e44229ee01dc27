/*
 * Shows a list of vouchers in a RecyclerView, with one inflated card per voucher holding its
 * image, title and a date line. The adapter keeps its own copy of the voucher list. The replace
 * and remove methods change that copy and then notify RecyclerView so the rows on screen match it.
 * Taps on a row go to an optional listener along with the voucher bound to that row.
 */
package com.dormevo.ui.voucher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormevo.R;
import com.dormevo.data.model.Voucher;
import com.dormevo.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.DataViewHolder>{

    /**
     * Constructors and replace methods copy elements into this list, so later changes to the
     * caller's list do not change what is shown.
     */
    private List<Voucher> mVouchers = new ArrayList<>();
    private OnListenerClick mListener;
    private Context mContext;

    interface OnListenerClick {
        void onItemClick(Voucher voucher);
    }

    /**
     * With this constructor no listener is set, so row taps do nothing.
     */
    MyVoucherAdapter(Context context, List<Voucher> vouchers) {
        this.mContext = context;
        mVouchers.addAll(vouchers);
    }

    MyVoucherAdapter(Context context, List<Voucher> vouchers, OnListenerClick listener) {
        this.mContext = context;
        mVouchers.addAll(vouchers);
        this.mListener = listener;
    }


    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.voucher_layout_item, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        Voucher voucher = mVouchers.get(position);

        // Glide loads the image with the adapter's context and shows the placeholder until the
        // image is ready.
        Glide.with(mContext)
                .load(voucher.getImage())
                .placeholder(R.drawable.toppen_logo)
                .into(holder.imgVoucher);

        holder.tvVoucherName.setText(voucher.getVoucherTitle());

        // Cleared first because holders are reused; without this a recycled row could keep the
        // previous voucher's date.
        holder.tvDateTime.setText("");
        if (!TextUtils.isEmpty(voucher.getVoucherExpiryDate())) {
           holder.tvDateTime.setText(String.format("%s: %s", "Exp", TimeUtil.formatTimeApiOther(voucher.getVoucherExpiryDate())));
        }
        // Valid-day text overrides the expiry line: a voucher with both an expiry date and a valid
        // day shows only the valid day.
        if (!TextUtils.isEmpty(voucher.getValidDay())) {
            holder.tvDateTime.setText(voucher.getValidDay());
        }

        // The click handler holds the voucher object rather than the position, so a tap reports
        // the voucher bound here even if other rows shift later.
        holder.itemView.setOnClickListener(v -> {
            if(mListener != null) mListener.onItemClick(voucher);
        });
    }

    @Override
    public int getItemCount() {
        return mVouchers.size();
    }

    class DataViewHolder extends RecyclerView.ViewHolder {

        ImageView imgVoucher;
        TextView tvVoucherName, tvDateTime;

        DataViewHolder(@NonNull View itemView) {
            super(itemView);
            imgVoucher = itemView.findViewById(R.id.imgVoucher);
            tvVoucherName = itemView.findViewById(R.id.tvVoucherName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
        }
    }

    public void updateDataList(List<Voucher> dataList) {
        mVouchers.clear();
        mVouchers.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list exactly as updateDataList does.
     */
    public void categoryAdapter(List<Voucher> filteredList) {
        mVouchers.clear();
        mVouchers.addAll(filteredList);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The position must be in range or ArrayList throws IndexOutOfBoundsException;
        // notifyItemRemoved lets RecyclerView update only that row.
        mVouchers.remove(position);
        notifyItemRemoved(position);
    }



}
