/*
 * Adapter that renders each promotion offer as a card: the image of the first media, the first
 * title parsed as HTML, a date line built from startDate and endDate, and margins that depend on
 * the item's position. Binding happens in the inner ViewHolder, which reads the adapter's list
 * size to find the last item. Each tap on a card passes that card's offer to the
 * PromotionClickListener.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.extension.safeClick
import com.dormevo.extension.setMargins
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.DisplayUtils
import com.dormevo.utils.TimeUtil

class PromotionAdapter(
    val context: Context,
    private var listPromotion: MutableList<MapDataResponse.Offer> = mutableListOf(),
    val listener: PromotionClickListener
) :
    RecyclerView.Adapter<PromotionAdapter.ViewHolder>() {

    companion object {
        /**
         * Image URLs are joined to this prefix by plain concatenation with no separator, so each
         * urlImage must begin exactly where the prefix ends.
         */
        const val DOMAIN_IMAGE = "https://mediafiles.abuzz.tech"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_promotion, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listPromotion[position], position)

    }

    override fun getItemCount(): Int {
        return listPromotion.size
    }

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(promotion: MapDataResponse.Offer, position: Int) {
            // Both margins are set on every bind because holders are recycled. With three items,
            // the start/end margins in dp are 20/0, 16/0 and 16/20; a single item gets 20/20.
            itemView.marginStart(if (position != 0) 16f else 20f)
            itemView.marginEnd(if (position == listPromotion.size - 1) 20f else 0f)
            // Only the first media entry is used, and the placeholder shows until Glide finishes
            // loading it.
            if (promotion.medias != null && !promotion.medias.isEmpty()) {
                if (promotion.medias[0].urlImage != null) {
                    Glide.with(context).load(DOMAIN_IMAGE + promotion.medias[0].urlImage)
                        .placeholder(R.drawable.toppen_logo).into(
                            itemView.findViewById<ImageView>(R.id.imgVoucher)
                        )
                }
            }

            if (promotion.titles != null && !promotion.titles.isEmpty()) {
                if (promotion.titles[0].value != null) {
                    // Legacy HTML mode renders markup inside the title instead of showing the tags
                    // as text.
                    itemView.findViewById<TextView>(R.id.tvVoucherName)
                        .setText(HtmlCompat.fromHtml(promotion.titles[0].value!!,HtmlCompat.FROM_HTML_MODE_LEGACY))
                }
            }

            // TextUtils.isEmpty treats null and empty the same way. When only one date is present,
            // it is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to day, short month name and
            // year.
            if (TextUtils.isEmpty(promotion.startDate) && TextUtils.isEmpty(promotion.endDate)) {
                itemView.findViewById<TextView>(R.id.tvDateTime).setText("")
            } else if (TextUtils.isEmpty(promotion.startDate)) {
                itemView.findViewById<TextView>(R.id.tvDateTime).setText(
                    context.getString(
                        R.string.show_date,
                        DateTimeUtils.getDateEnglishFromString(
                            promotion.endDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy"
                        )
                    )
                )
            } else if (TextUtils.isEmpty(promotion.endDate)) {
                itemView.findViewById<TextView>(R.id.tvDateTime).setText(
                    context.getString(
                        R.string.show_date,
                        DateTimeUtils.getDateEnglishFromString(
                            promotion.startDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy"
                        )
                    )
                )
            } else {
                // the start year is only shown when it differs from the end year
                itemView.findViewById<TextView>(R.id.tvDateTime).text =
                    context.getString(
                        R.string.date_format_start_end_upcomming,
                        TimeUtil.getDateFromEnglish(promotion.startDate),
                        TimeUtil.getMonthFromEnglish(promotion.startDate),
                        if (TimeUtil.getYearFromEnglish(promotion.startDate).equals(
                                TimeUtil.getYearFromEnglish(
                                    promotion.endDate
                                )
                            )
                        ) {
                            ""
                        } else {
                            TimeUtil.getYearFromEnglish(
                                promotion.startDate
                            ) + " "
                        },
                        TimeUtil.getDateFromEnglish(promotion.endDate),
                        TimeUtil.getMonthFromEnglish(promotion.endDate),
                        TimeUtil.getYearFromEnglish(promotion.endDate)
                    )
            }

            itemView.safeClick {
                // The offer captured here is the one bound in this call, so a recycled holder
                // always reports the item it currently shows.
                listener.onClick(promotion)

            }

        }

        /**
         * Sets the converted margin on the rlBackground card, not on the item view itself;
         * marginEnd does the same through a different argument slot of setMargins.
         */
        private fun View.marginStart(start: Float) {
            this.findViewById<CardView>(R.id.rlBackground).setMargins(
                null,
                null,
                null,
                DisplayUtils.convertDpToPx(this.context, start)
            )
        }

        private fun View.marginEnd(end: Float) {
            this.findViewById<CardView>(R.id.rlBackground).setMargins(
                null,
                DisplayUtils.convertDpToPx(this.context, end),
                null,
                null
            )
        }


    }

    /**
     * Implemented by the host to react when an offer card is tapped.
     */
    interface PromotionClickListener {
        fun onClick(promotion: MapDataResponse.Offer)
    }

}
