/*
 * Shows banner images in a RecyclerView, loading each item's image with Glide and passing taps to
 * an optional listener. addAllData replaces the contents of the backing list and redraws every
 * row. onBindViewHolder hands each position's banner to its ViewHolder. The ViewHolder reads the
 * listener only when a tap happens, so setListener works whether it is called before or after
 * binding.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.data.model.BannerHome
import com.dormevo.extension.safeClick

class WhatNewAdapter(
    val data: MutableList<BannerHome> = mutableListOf()
) : RecyclerView.Adapter<WhatNewAdapter.ViewHolder>() {

    private var listener: BannerClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(data: List<BannerHome>) {
        // Clears and refills the existing list instead of replacing it, because data is a val that
        // item counts and binding read from.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: BannerClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_what_new, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.onBind(data[position])

    override fun getItemCount() = data.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(item: BannerHome) {

            // A null image is passed as an empty string so load always receives a non-null model.
            Glide.with(this.itemView.context).load(item.image ?: "")
                .into(this.itemView.findViewById<ImageView>(R.id.imgView))

            this.itemView.safeClick({
                // The listener is looked up when tapped, not when bound; with no listener set, a
                // tap does nothing.
                listener?.onClick(item)
            })
        }
    }

    interface BannerClickListener {
        fun onClick(bannerHome: BannerHome)
    }
}
