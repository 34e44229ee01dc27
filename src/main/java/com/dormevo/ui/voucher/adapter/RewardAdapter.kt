/*
 * Shows AvailableVoucher items in the item_rewards row layout, each with the generic rewards
 * status, its title and its end date. updateData replaces the list and redraws all rows, and bind
 * reads each item by position from that list. A row click passes the item to the optional
 * OnListenerClick.
 */
package com.dormevo.ui.voucher.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.model.AvailableVoucher
import com.dormevo.extension.gone
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.view.OnSafeClickListener

class RewardAdapter(private val listenerClick: OnListenerClick? = null) :
    RecyclerView.Adapter<RewardAdapter.ViewHolder>() {
    /**
     * Public and mutable; updateData replaces it with the caller's own list rather than a copy.
     */
    var mListRewards: MutableList<AvailableVoucher> = mutableListOf()

    fun updateData(mList: MutableList<AvailableVoucher>) {
        mListRewards = mList
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_rewards, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the position, not the item; bind and the click handler both read mListRewards by
        // it.
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mListRewards.size
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(position: Int) {
            val itemData = mListRewards[position]
            // ic_new_rewards is shown in imageRewards while Glide loads the item's image.
            Glide.with(itemView.context)
                .load(itemData.image)
                .placeholder(R.drawable.ic_new_rewards)
                .into(itemView.findViewById<ImageView>(R.id.imageRewards))
            itemView.findViewById<TextView>(R.id.tvTitleItemRewards).text = itemData.title
            // Every available voucher gets the same rewards label and background, whatever its
            // data.
            itemView.findViewById<TextView>(R.id.tVStatusUse)
                .text = itemView.context.getString(R.string.status_rewards)
            itemView.findViewById<TextView>(R.id.tVStatusUse)
                .setBackgroundResource(R.drawable.custom_baground_status_rewards)
            // Available vouchers never show a voucher number.
            itemView.findViewById<TextView>(R.id.tvVoucherNo).gone()
            itemView.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    // The item is read from mListRewards when the click happens, using the
                    // position captured at bind time.
                    listenerClick?.onItemClick(mListRewards[position])
                }
            })
            // endDate is parsed with "yyyy-MM-dd HH:mm:ss.SSS" and shown as "dd MMM yyyy". When it
            // is empty, tvDateTime is cleared.
            if (!TextUtils.isEmpty(itemData.endDate)) {
                // The converted date is inserted into the show_date string resource rather than
                // shown bare.
                itemView.findViewById<TextView>(R.id.tvDateTime).text =
                    itemView.context.getString(
                        R.string.show_date, DateTimeUtils.getDateEnglishFromString(
                            itemData.endDate,
                            "yyyy-MM-dd HH:mm:ss.SSS", "dd MMM yyyy"
                        )
                    )
            } else {
                itemView.findViewById<TextView>(R.id.tvDateTime).text = ""
            }
        }
    }

    interface OnListenerClick {
        fun onItemClick(voucherResponse: AvailableVoucher)
    }
}
