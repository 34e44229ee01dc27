/*
 * Shows a searchable list of countries, each row with a flag, phone code and name. injectData
 * fills a master list and a displayed list. The Filter rebuilds the displayed list from the master
 * list by name, and binding reads only the displayed list. Each view holder keeps the listener it
 * was given when it was created, so setListener must be called before rows are first created or
 * later holders alone see the change.
 */
package com.dormevo.ui.selectcountry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.extension.gone
import com.dormevo.extension.safeClick
import com.dormevo.widgets.CountryCodePicker.Country
import com.dormevo.widgets.CountryCodePicker.CountryUtils

class SelectCountryAdapter(private val context: Context) :
    RecyclerView.Adapter<SelectCountryAdapter.SelectCountryViewHolder>(),
    Filterable {

    private var listener: SelectCountryAdapterListener? = null
    /**
     * Master copy of every injected country; the filter always searches this list, never the
     * displayed one.
     */
    private val countries = ArrayList<Country>()
    /**
     * Rows currently shown; item count and bind positions come from here, and each filter result
     * replaces it with a new list.
     */
    private var countriesSearchList = ArrayList<Country>()

    fun setListener(listener: SelectCountryAdapterListener?) {
        this.listener = listener
    }

    /**
     * No change notification is sent here, so rows update only after a later notify or filter
     * call.
     */
    fun injectData(countries: List<Country>) {
        this.countries.clear()
        this.countries.addAll(countries)

        this.countriesSearchList.clear()
        this.countriesSearchList.addAll(countries)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.toppen_country_code_picker_item_country, parent, false)
        return SelectCountryViewHolder(
            view,
            listener
        )
    }

    override fun getItemCount(): Int {
        return countriesSearchList.size
    }

    override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
        val view = countriesSearchList[position]
        holder.bind(view)

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on the name: the keyword "ind" keeps
             * "India" and "Indonesia" but drops "Iceland". An empty keyword copies the whole
             * master list.
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val keyword = charSequence.toString()
                // A new ArrayList is built in both cases, so later changes to countries do not
                // alter the rows being shown.
                val filtered = ArrayList<Country>(
                    if (keyword.isEmpty()) countries
                    else countries.filter {
                        it.name.toLowerCase().contains(keyword.toLowerCase())
                    }
                )

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            /**
             * Replaces the shown list with the one built in performFiltering, then redraws.
             */
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                countriesSearchList = filterResults.values as ArrayList<Country>
                notifyDataSetChanged()
            }
        }
    }

    inner class SelectCountryViewHolder(itemView: View, listener: SelectCountryAdapterListener?) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Null until the first bind, so a click on an unbound row does nothing.
         */
        private var country: Country? = null

        init {
            itemView.safeClick {
                country?.let { selected ->
                    listener?.onCountrySelected(selected)
                }

            }
        }

        fun bind(country: Country) {
            this.country = country
            itemView.findViewById<ImageView>(R.id.flag_imv).setImageResource(CountryUtils.getFlagDrawableResId(country))
            itemView.findViewById<View>(R.id.preference_divider_view).gone()
            itemView.findViewById<TextView>(R.id.code_tv).text =
                itemView.context.getString(R.string.phone_code, country.phoneCode ?: "")
            itemView.findViewById<TextView>(R.id.country_name_tv).typeface =
                ResourcesCompat.getFont(itemView.context, R.font.ikano_sans_light)

            itemView.findViewById<TextView>(R.id.country_name_tv).text = country.name ?: ""
        }
    }

    interface SelectCountryAdapterListener {
        fun onCountrySelected(country: Country)

    }
}
