/*
 * Binds Voucher items into rows for either the current-rewards list or the history list, chosen
 * once by the tab string passed to the constructor. updateData swaps the whole backing list and
 * redraws every row. Each bind then fills the image, title, status label and date from one
 * Voucher, and the history path is further split on voucherStatus. A row click passes its Voucher
 * to the optional OnListenerClick, and nothing happens when no listener was given.
 */
package com.dormevo.ui.voucher.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.model.Voucher
import com.dormevo.databinding.ItemRewardsBinding
import com.dormevo.extension.gone
import com.dormevo.extension.invisible
import com.dormevo.utils.TimeUtil
import com.dormevo.utils.view.OnSafeClickListener

/**
 * tab should equal MY_REWARDS_TAB or HISTORY_TAB for bind to fill the status and date views; for
 * any other value neither branch runs, so only the image, title and click listener are set.
 */
class MyRewardAdapter(private val tab: String, private val listenerClick: OnListenerClick? = null) :
    RecyclerView.Adapter<MyRewardAdapter.ViewHolder>() {
    companion object {
        const val MY_REWARDS_TAB = "MY_REWARDS_TAB"
        const val HISTORY_TAB = "HISTORY_TAB"
        //Voucher_status
        const val UNUSED_EXPIRED = "unused"
        const val BURNT = "burnt"
    }

    /**
     * Replaced wholesale by updateData, never edited in place by this adapter.
     */
    private var mListRewards: MutableList<Voucher> = mutableListOf()

    /**
     * Stores the given list itself rather than a copy, and notifyDataSetChanged rebinds every
     * visible row because no item-level diff is computed.
     */
    fun updateData(list: MutableList<Voucher>) {
        mListRewards = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemRewardBinding =
            ItemRewardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemRewardBinding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, so the index lookup stays in range while the list
        // is unchanged.
        holder.bind(mListRewards[position])
    }

    override fun getItemCount(): Int {
        return mListRewards.size
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Views are reassigned on each bind because a recycled holder may still show a row from an
         * earlier voucher.
         */
        fun bind(voucher: Voucher) {
            itemView.findViewById<TextView>(R.id.tvCategoryRewards).invisible()
            if (voucher.image != null)
                Glide.with(itemView.context)
                    .load(voucher.image)
                    .placeholder(R.drawable.ic_new_rewards)
                    .into(itemView.findViewById<ImageView>(R.id.imageRewards))
            else {
                // Clearing first cancels any Glide load still pending for this recycled view, so
                // an image started for a previous voucher cannot later replace the placeholder.
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.imageRewards))
                itemView.findViewById<ImageView>(R.id.imageRewards).setImageResource(R.drawable.ic_new_rewards)
            }
            itemView.findViewById<TextView>(R.id.tvTitleItemRewards).text = voucher.voucherTitle
            // Local helper that sets the status label and its date caption together, so each
            // history case sets both.
            fun setTextAvailable(status: String, date: String) {
                itemView.findViewById<TextView>(R.id.tVStatusUse).text = status
                itemView.findViewById<TextView>(R.id.tVAvailable).text = date
            }
            when (tab) {
                MY_REWARDS_TAB -> {
                    // Current rewards always show the use-now label with the rewards background
                    // and the formatted expiry date.
                    itemView.findViewById<TextView>(R.id.tVStatusUse).text =
                        itemView.context.getString(R.string.status_rewards_use_now)
                    itemView.findViewById<TextView>(R.id.tVStatusUse)
                        .setBackgroundResource(R.drawable.custom_baground_status_rewards)
                    itemView.findViewById<TextView>(R.id.tvDateTime).text =
                        TimeUtil.formatTimeApiEnglish(voucher.voucherExpiryDate)
                    // The voucher number is hidden in this tab and is filled only in the history
                    // tab.
                    itemView.findViewById<TextView>(R.id.tvVoucherNo).gone()
                }
                HISTORY_TAB -> {
                    itemView.findViewById<TextView>(R.id.tvVoucherNo).text =
                        itemView.context.getString(R.string.voucher_number_no, voucher.voucherNumber ?: "")
                    itemView.findViewById<TextView>(R.id.tVStatusUse).setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.silver_shalice
                        )
                    )
                    // Unused vouchers show the expiry date with the expired label. Burnt vouchers
                    // show the redeem date with the used label. Any other status shows the used
                    // label with an empty caption and date.
                    when (voucher.voucherStatus) {
                        UNUSED_EXPIRED -> {
                           // The date is written only when the string is non-empty. Otherwise
                           // tvDateTime is cleared.
                           if (!TextUtils.isEmpty(voucher.voucherExpiryDate))
                               itemView.findViewById<TextView>(R.id.tvDateTime).text =
                                TimeUtil.formatTimeApiEnglish(voucher.voucherExpiryDate)
                           else itemView.findViewById<TextView>(R.id.tvDateTime).text = ""
                            setTextAvailable(
                                itemView.context.getString(R.string.status_expired),
                                itemView.context.getString(R.string.expired_on)
                            )
                        }
                        BURNT ->{
                          if (!TextUtils.isEmpty(voucher.voucherRedeemDate))
                              itemView.findViewById<TextView>(R.id.tvDateTime).text =
                              TimeUtil.formatTimeApiEnglish(voucher.voucherRedeemDate)
                          else itemView.findViewById<TextView>(R.id.tvDateTime).text = ""
                            setTextAvailable(
                           itemView.context.getString(R.string.status_rewards_used),
                            itemView.context.getString(R.string.used_on)
                        )}
                        else ->{
                            // Unknown or null status: shown as used, but with no date and no
                            // caption.
                            setTextAvailable(
                                itemView.context.getString(R.string.status_rewards_used),
                                ""
                            )
                            itemView.findViewById<TextView>(R.id.tvDateTime).text =  ""
                        }
                    }
                    // Placed after the status check so the history background applies to all three
                    // status cases.
                    itemView.findViewById<TextView>(R.id.tVStatusUse)
                        .setBackgroundResource(R.drawable.custom_background_status_my_history)
                }
            }

            // A new listener is attached on each bind and captures this voucher, so a click
            // reports the voucher most recently bound to the row.
            itemView.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    listenerClick?.onItemMyHistoryRewards(voucher)
                }
            })
        }
    }

    interface OnListenerClick {
        fun onItemMyHistoryRewards(voucher: Voucher)
    }
}
