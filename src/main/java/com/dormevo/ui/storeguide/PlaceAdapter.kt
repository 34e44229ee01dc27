/*
 * Lists Places items as selectable chips in a RecyclerView. The adapter holds the list and a
 * ClickPlace listener. bind draws each row from the item's isFocus flag, picking the icon, text
 * color and background. A tap reports the item to the listener, then selectPlace toggles that item
 * and clears focus on all others, so taps leave at most one item focused. updateItem lets outside
 * code clear focus by slug.
 */
package com.dormevo.ui.storeguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.model.Places
import com.dormevo.utils.DisplayUtils
import com.dormevo.utils.extensions.loadImage
import com.dormevo.utils.view.OnSafeClickListener

class PlaceAdapter : RecyclerView.Adapter<PlaceAdapter.ViewHolder>() {

    var mListPlaces: MutableList<Places> = ArrayList()
    var mListener: ClickPlace? = null

    /**
     * Keeps the caller's list itself rather than a copy, so isFocus changes made here also show in
     * the caller's list, and every row is redrawn.
     */
    fun updateData(list: MutableList<Places>) {
        mListPlaces = list
        notifyDataSetChanged()
    }

    fun updateListener(listener: ClickPlace) {
        mListener = listener
    }

    /**
     * Clears focus on every item whose slug matches, so duplicate slugs are all cleared; a match
     * that was already unfocused is still redrawn.
     */
    fun updateItem(places: Places) {
        mListPlaces.forEachIndexed { index, itemRoute ->
            if (itemRoute.slug == places.slug) {
                mListPlaces[index].isFocus = false
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_places, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return mListPlaces.size
    }

    /**
     * Redraws only rows whose flag changes. Example: with item 1 focused, selecting 3 clears 1 and
     * focuses 3; selecting 3 again turns it off and leaves nothing focused.
     */
    fun selectPlace(position: Int) {
        mListPlaces.forEachIndexed { i, places ->
            when {
                i == position -> {
                    places.isFocus = places.isFocus.not()
                    notifyItemChanged(i)
                }
                i != position && places.isFocus -> {
                    places.isFocus = false
                    notifyItemChanged(i)
                }
                else -> {}
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Has effect only when the parent supplies MarginLayoutParams; the dp value is converted
         * to px before layout is requested again.
         */
        private fun setMarginStartItem(marginStart: Float) {
            with(itemView.findViewById<LinearLayout>(R.id.lnCustomPlaces)) {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    lp.marginStart = DisplayUtils.convertDpToPx(itemView.context, marginStart)
                    requestLayout()
                }
            }
        }

        private fun setMarginEndItem(marginEnd: Float) {
            with(itemView.findViewById<LinearLayout>(R.id.lnCustomPlaces)) {
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    lp.marginEnd = DisplayUtils.convertDpToPx(itemView.context, marginEnd)
                    requestLayout()
                }
            }
        }

        private fun setTextNameColor(color: Int) {
            itemView.findViewById<TextView>(R.id.txtNamePlace).setTextColor(
                ContextCompat.getColor(itemView.context, color)
            )
        }

        /**
         * Margins use adapterPosition while the data uses position. The first row gets 20dp start
         * and 4dp end, the last row 0dp start and 20dp end, and the others 0dp and 4dp. With a
         * single item, position 0 matches the first branch, so its end margin is 4dp, not 20dp.
         */
        fun bind(position: Int) {
            when (adapterPosition) {
                0 -> {
                    setMarginStartItem(20.0f)
                    setMarginEndItem(4.0f)
                }
                mListPlaces.size - 1 -> {
                    setMarginEndItem(20.0f)
                    setMarginStartItem(0.0f)
                }
                else -> {
                    setMarginStartItem(0.0f)
                    setMarginEndItem(4.0f)
                }
            }

            itemView.findViewById<TextView>(R.id.txtNamePlace).text = mListPlaces[position].name
            // A null icon skips loadImage, so a recycled row keeps the picture it showed before.
            if (mListPlaces[position].isFocus) {
                mListPlaces[position].iconActived?.let {
                    itemView.findViewById<ImageView>(R.id.imagePlace).loadImage(it)
                }
                setTextNameColor(R.color.colorPrimary)
                itemView.findViewById<LinearLayout>(R.id.lnCustomPlaces)
                    .setBackgroundResource(R.drawable.custom_place_pink)
            } else {
                mListPlaces[position].icon?.let {
                    itemView.findViewById<ImageView>(R.id.imagePlace).loadImage(it)
                }
                setTextNameColor(R.color.black)
                itemView.findViewById<LinearLayout>(R.id.lnCustomPlaces)
                    .setBackgroundResource(R.drawable.custom_place)
            }

            // The listener receives the item before selectPlace flips its flag, so it sees the old
            // isFocus value; the index is read at click time, not at bind time.
            itemView.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(p0: View) {
                    mListener?.onClick(mListPlaces[adapterPosition])
                    selectPlace(adapterPosition)
                }
            })
        }
    }
}
