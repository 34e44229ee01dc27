/*
 * Binds each offer to a promotion card and reports taps to a ClickItem listener along with the POI
 * list. setListener and setListPois only store state. The click lambda reads both fields when the
 * tap happens, so values set after binding still apply. Because rows are recycled, bind resets the
 * image, title, date and margins in its else-branches, so no field keeps an earlier item's value.
 * The offer list is fixed at construction, and no method replaces it.
 */
package com.dormevo.ui.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.extension.safeClick
import com.dormevo.extension.setMargins
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.DisplayUtils

class PromotionAdapter(
    private var listPromotion: List<MapDataResponse.Offer> = ArrayList(),
) :
    RecyclerView.Adapter<PromotionAdapter.ViewHolder>() {

    private var listener: ClickItem? = null
    private var listPois: List<MapDataResponse.Pois>? = null

    /**
     * Optional; while no listener is set, taps on items are ignored.
     */
    fun setListener(listener: ClickItem) {
        this.listener = listener
    }

    /**
     * Until this is called, the listener receives a null POI list.
     */
    fun setListPois(listPois: List<MapDataResponse.Pois>) {
        this.listPois = listPois
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_promotion_new, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromotionAdapter.ViewHolder, position: Int) {
        holder.bind(listPromotion[position])
        // The tap passes the offer together with the POI list so that the detail screen can
        // resolve a geo id.
        holder.itemView.safeClick {
            listener?.onClick(listPromotion[position], listPois)
        }
    }

    override fun getItemCount(): Int = listPromotion.size

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(mapDataResponse: MapDataResponse.Offer?) {
            mapDataResponse?.let {
                val medias = it.medias
                if (!medias.isNullOrEmpty() && !medias[0].urlImage.isNullOrEmpty()) {
                    Glide.with(itemView.context)
                        .load(GeneralDomain.DOMAIN_IMAGE + medias[0].urlImage)
                        .placeholder(R.drawable.toppen_logo)
                        .into(itemView.findViewById<ImageView>(R.id.imagePromotion))
                } else {
                    // Clearing the pending Glide request before setting the placeholder keeps a
                    // late load for the row's previous item from landing on this one.
                    val imageView = itemView.findViewById<ImageView>(R.id.imagePromotion)
                    Glide.with(itemView.context).clear(imageView)
                    imageView.setImageResource(R.drawable.toppen_logo)
                }
                val titles = it.titles
                if (!titles.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.titlePromotion).text =
                        titles[0].value ?: ""
                } else {
                    // Reset to empty so that a recycled row does not keep the previous item's
                    // title.
                    itemView.findViewById<TextView>(R.id.titlePromotion).text = ""
                }
                if (it.endDate != null) {
                    itemView.findViewById<TextView>(R.id.textviewDateTimeExpired).text =
                        itemView.context.getString(
                            R.string.until,
                            DateTimeUtils.getDateEnglishFromString(
                                it.endDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy"
                            )
                        )
                } else {
                    // Reset for the same recycling reason as the title when the offer has no end
                    // date.
                    itemView.findViewById<TextView>(R.id.textviewDateTimeExpired).text = ""
                }

                // Only the row at adapter position 0 gets setMargins with 20 dp converted to
                // pixels. Every other row gets 0, which undoes the margin if a recycled holder was
                // last bound at position 0.
                if (itemView.findViewById<CardView>(R.id.cardViewPromotionNew).layoutParams
                            is ViewGroup.MarginLayoutParams && adapterPosition == 0
                ) {
                    itemView.findViewById<CardView>(R.id.cardViewPromotionNew)
                        .setMargins(DisplayUtils.convertDpToPx(itemView.context, 20f))
                } else {
                    itemView.findViewById<CardView>(R.id.cardViewPromotionNew)
                        .setMargins(DisplayUtils.convertDpToPx(itemView.context, 0f))
                }
            }
        }
    }

    /**
     * Receives the tapped offer and the adapter's current POI list, which is null if setListPois
     * was never called.
     */
    interface ClickItem {
        fun onClick(
            promotion: MapDataResponse.Offer,
            listPois: List<MapDataResponse.Pois>?
        )
    }
}
