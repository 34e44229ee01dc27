/*
 * Recycler adapter that lists strings, shows a flag beside two known country codes, and reports
 * the tapped string to a single listener. injectData replaces the whole list and triggers a full
 * rebind. Each row holder remembers its bound string and hands it to the listener when the row is
 * clicked.
 */
package com.dormevo.utils.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.model.CountriesCode
import com.dormevo.data.model.Flags
import com.dormevo.extension.safeClick
import javax.inject.Inject

class DropdownAdapter @Inject constructor(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: DropDownAdapterListener? = null
    /**
     * injectData copies elements into this list, so later changes to the caller's list are not
     * seen until the next injectData call.
     */
    private val items: ArrayList<String> = arrayListOf()

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StampsCollectViewHolder(
            LayoutInflater.from(
                context
            ).inflate(
                R.layout.item_drop_down,
                parent,
                false
            )
        )
    }

    /**
     * Until a listener is set, row clicks are dropped.
     */
    fun setListener(listener: DropDownAdapterListener) {
        this.listener = listener
    }

    fun injectData(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check always passes, since onCreateViewHolder creates only this holder type.
        if (holder is StampsCollectViewHolder)
            holder.bindView(items[position])
    }

    /**
     * Builds a string from one Unicode code point. Code points above 0xFFFF become a surrogate
     * pair, so 0x1F600 gives a string of length 2, and Character.toChars throws on an invalid code
     * point.
     */
    fun getEmojiByUnicode(unicode: Int): String { return String(Character.toChars(unicode)) }

    inner class StampsCollectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private var item: String? = null

        init {
            // The handler is registered once per holder and reads item at click time, so a
            // recycled row reports the value it was last bound to. Before the first bind, nothing
            // is sent.
            itemView.safeClick {
                item?.let {
                    listener?.onClick(it)
                }
            }
        }

        fun bindView(item: String) {
            this.item = item
            itemView.apply {
                findViewById<TextView>(R.id.tvItem).text = item
                // Visibility is set on every branch because holders are recycled and would
                // otherwise keep a previous row's flag. INVISIBLE keeps the flag's space in the
                // layout.
                if (item == CountriesCode.Malaysia.value) {
                    findViewById<TextView>(R.id.ic_flag).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.ic_flag).text = Flags.Malaysia.value
                } else if (item == CountriesCode.Singapore.value) {
                    findViewById<TextView>(R.id.ic_flag).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.ic_flag).text = Flags.Singapore.value
                } else
                    findViewById<TextView>(R.id.ic_flag).visibility = View.INVISIBLE
            }
        }
    }

    interface DropDownAdapterListener {
        fun onClick(value: String)
    }
}
