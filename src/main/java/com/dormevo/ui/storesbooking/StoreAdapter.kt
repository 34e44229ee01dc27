/*
 * Backs a growing list of store cards in a RecyclerView, with a separate loading row type.
 * addStores appends a page and announces only the inserted range. replaceStores clears the list
 * and redraws everything. onCreateViewHolder picks a store card or a loading row from the view
 * type. Only StoreViewHolder is bound with data: texts, the first category's name, a Glide image,
 * margins that depend on row parity, and a click that hands the Store to OnListenerClick.
 */
package com.dormevo.ui.storesbooking

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.model.Store
import com.dormevo.extension.setMargins
import com.dormevo.utils.DisplayUtils
import com.dormevo.utils.adapter.viewholders.LoadingViewHolder
import com.dormevo.utils.view.OnSafeClickListener

class StoreAdapter(
    private val mContext: Context,
    private val mListener: OnListenerClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mStores: MutableList<Store> = mutableListOf()

    fun addStores(items: List<Store>) {
        // The old size is the first new index. With 20 stores, adding 10 announces positions 20 to
        // 29.
        val startPosition = mStores.size
        mStores.addAll(items)
        notifyItemRangeInserted(startPosition, items.size)
    }

    /**
     * A null list acts like an empty one: everything is cleared and the list shows no rows.
     */
    fun replaceStores(items: List<Store>?) {
        mStores.clear()
        items?.let {
            mStores.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only VIEW_STORE inflates a store card. Any other type gets the loading layout and a
        // LoadingViewHolder.
        return if (VIEW_STORE == viewType) {
            val view: View = inflater.inflate(R.layout.item_store, parent, false)
            StoreViewHolder(view, mListener)
        }
        else {
            val view: View = inflater.inflate(R.layout.item_store_loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders need no data, so only store holders are bound.
        if (holder is StoreViewHolder) {
            val store = mStores[position]
            holder.onBind(store)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (null == mStores[position])
            VIEW_TYPE_LOADING
        else
            VIEW_STORE
    }

    override fun getItemCount(): Int = mStores.size

    interface OnListenerClick {
        fun onItemClick(store: Store)
    }

    class StoreViewHolder(
        convertView: View,
        listener: OnListenerClick
    ) :
        RecyclerView.ViewHolder(convertView) {
        var ivStore: ImageView = convertView.findViewById(R.id.ivStore)
        var tvStoreName: TextView = convertView.findViewById(R.id.tvStoreName)
        var tvOpenTime: TextView = convertView.findViewById(R.id.tvOpenTime)
        var tvStoreType: TextView = convertView.findViewById(R.id.tvStoreType)
        var tvCurrency: TextView = convertView.findViewById(R.id.tvCurrency)
        var layoutCard: CardView = convertView.findViewById(R.id.content_layout)
        /**
         * Each holder keeps the adapter's listener, so every card reports to the same
         * OnListenerClick.
         */
        var onListenerClick: OnListenerClick = listener

        fun onBind(store: Store?) {
            // The first three margins always use the value DisplayUtils gives for 10f. The last
            // one uses 6f on even layout positions and 10f on odd ones, so row 0 gets 6f and row 1
            // gets 10f.
            val margin = DisplayUtils.convertDpToPx(layoutCard.context, 10f)
            layoutCard.setMargins(
                margin,
                DisplayUtils.convertDpToPx(layoutCard.context, 10f),
                DisplayUtils.convertDpToPx(layoutCard.context, 10f),
                DisplayUtils.convertDpToPx(
                    layoutCard.context,
                    if (layoutPosition % 2 == 0) 6f else 10f
                )
            )
            // For a null store only the margins are applied, and the views keep whatever they
            // showed before.
            if (store != null) {
                // Null or empty text fields show as empty text, so a recycled card never keeps the
                // previous store's values.
                tvStoreName.text = if (TextUtils.isEmpty(store.name)) "" else store.name
                tvOpenTime.text = if (TextUtils.isEmpty(store.openTime)) "" else store.openTime
                tvCurrency.text = if (TextUtils.isEmpty(store.currency)) "" else store.currency
                // Only the first category's name is shown, and only when it is non-empty.
                // Otherwise tvStoreType shows empty text.
                tvStoreType.text = ""
                // A null list, an empty list, or a first category without a name all leave the
                // empty text set just above.
                val categoryList = store.mallCategories
                if (categoryList != null) {
                    if (categoryList.isNotEmpty()) {
                        val category = categoryList.firstOrNull()
                        category?.name?.takeIf { TextUtils.isEmpty(it).not() }?.let {
                            tvStoreType.text = category.name
                        }
                    }
                }
                // The placeholder logo is shown in ivStore until Glide delivers the store image.
                Glide.with(itemView.context)
                    .load(store.image)
                    .placeholder(R.drawable.toppen_logo)
                    .into(ivStore)

                // The click listener is replaced on every bind, so a tap always reports the store
                // bound most recently to this holder.
                itemView.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(view: View) {
                        onListenerClick.onItemClick(store)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from each other. getItemViewType returns one of them
         * and onCreateViewHolder branches on VIEW_STORE.
         */
        private const val VIEW_STORE: Int = 2
        private const val VIEW_TYPE_LOADING: Int = 1
    }

}
