/*
 * Shows a list of floor names in a RecyclerView and reports which row was tapped. A caller fills
 * it with updateListFloor, which swaps in the new list and redraws every row. The caller also
 * registers a FloorClick through setListener. Each bind styles the row from the floor's
 * checkStatusSelected flag, hides the divider on the last row and wires a click. The click passes
 * the row's position to the listener.
 */
package com.dormevo.ui.storeguide.searchstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.model.FloorCategory
import com.dormevo.extension.gone
import com.dormevo.extension.safeClick

class ListSearchFloor : RecyclerView.Adapter<ListSearchFloor.ViewHolder>() {

    private var listener: FloorClick? = null

    /**
     * Starts empty, so getItemCount is 0 and nothing draws until updateListFloor is called.
     */
    private var listFloor: List<FloorCategory> = mutableListOf()

    fun updateListFloor(list: List<FloorCategory>) {
        // The caller's list is kept as given rather than copied, and every row is redrawn because
        // no finer change notice is sent.
        listFloor = list
        notifyDataSetChanged()
    }

    fun setListener(listener: FloorClick) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_floor, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listFloor[position])
        // Only the last row hides its divider. With 4 floors, position 3 hides it and positions 0
        // to 2 show it.
        if (position == listFloor.size - 1) {
            holder.itemView.findViewById<View>(R.id.viewLine).gone()
        } else {
            // Recycled holders may have had the divider hidden
            holder.itemView.findViewById<View>(R.id.viewLine).visibility = View.VISIBLE
        }
        // The click handler is replaced on every bind and captures the position at bind time. With
        // no listener set, a tap does nothing.
        holder.itemView.safeClick {
            listener?.onClick(position)
        }
    }

    override fun getItemCount(): Int = listFloor.size

    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        fun bind(floor: FloorCategory) {
            // A null name shows as empty text, so a recycled row never keeps the previous floor's
            // title.
            itemView.findViewById<TextView>(R.id.tVTitleFloor).text = floor.name ?: ""
            // Colour and font are both set on every bind, one branch each, so a selected style
            // cannot linger on a recycled row.
            itemView.findViewById<TextView>(R.id.tVTitleFloor).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (floor.checkStatusSelected)
                        R.color.colorPrimary
                    else
                        R.color.outer_space
                )
            )
            itemView.findViewById<TextView>(R.id.tVTitleFloor).typeface =
                ResourcesCompat.getFont(
                    itemView.context,
                    if (floor.checkStatusSelected)
                        R.font.ikano_sans_bold
                    else
                        R.font.ikano_sans_light
                )
        }
    }

    interface FloorClick {
        fun onClick(position: Int)
    }
}
