/*
 * Full-screen dialog that lets the user pick a country from a fixed list of two, narrowed by a
 * search field, and reports the choice to a caller-set listener. initView creates the adapter and
 * fills it with countries built from string resources. handleEvent then wires the adapter's
 * selection callback, the search box and the tap-to-dismiss container. Because handleEvent reaches
 * the adapter through safe calls, that wiring only takes effect if initView has already created
 * the adapter.
 */
package com.dormevo.ui.selectcountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.FullScreenDialogFragment
import com.dormevo.ui.selectcountry.adapter.SelectCountryAdapter
import com.dormevo.utils.afterTextChanged
import com.dormevo.widgets.CountryCodePicker.Country

class SelectCountryDialog : FullScreenDialogFragment() {

    interface SelectCountryDialogListener {
        fun onCountrySelected(item: Country)
    }

    /**
     * Optional; when it is null, a selection still closes the dialog but nobody is told.
     */
    private var listener: SelectCountryDialogListener? = null

    private var adapter: SelectCountryAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_select_country, container, false)
    }

    override fun initView() {
        super.initView()
        initAdapter()
        injectData()
    }

    fun setListener(listener: SelectCountryDialogListener?) {
        this.listener = listener
    }

    private fun injectData() {
        // Every Country takes its three values from string resources, so getString needs the
        // fragment attached. To offer more countries, add entries to this list.
        adapter?.injectData(
            listOf(
                Country(
                    getString(
                        R.string.country_singapore_code
                    ), getString(
                        R.string.country_singapore_number
                    ), getString(
                        R.string.country_singapore_name
                    )
                ),
                Country(
                    getString(
                        R.string.country_malaysia_code
                    ), getString(
                        R.string.country_malaysia_number
                    ), getString(
                        R.string.country_malaysia_name
                    )
                )
            )
        )
    }

    private fun initAdapter() {
        adapter = SelectCountryAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerCountry).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerCountry).adapter = adapter
    }

    override fun handleEvent() {
        super.handleEvent()
        adapter?.setListener(object : SelectCountryAdapter.SelectCountryAdapterListener {
            override fun onCountrySelected(country: Country) {
                // The listener is called first and the dialog closes afterwards, so the caller
                // receives the country before dismissal.
                listener?.onCountrySelected(country)
                dismiss()
            }
        })
        // Each text change runs the adapter's filter on the whole current text.
        requireView().findViewById<EditText>(R.id.edtSearch).afterTextChanged { editable -> adapter?.filter?.filter(editable.toString()) }
        // Tapping the container closes the dialog without calling the listener.
        requireView().findViewById<FrameLayout>(R.id.layoutContainer).safeClick {
            dismiss()
        }
    }

    companion object {

        fun newInstance() = SelectCountryDialog()
    }
}
