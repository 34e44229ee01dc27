/*
 * Keeps the picked country in selectedCountry, which the label, flag and
 * getSelectedCountryCodeAsInt all read. Each tap builds a new dialog around a fresh
 * CountryAdapter. Typing in the search box refilters the adapter, and picking a row writes back
 * through setSelectedCountry.
 */
package com.dormevo.widgets.CountryCodePicker;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dormevo.R;
import com.dormevo.databinding.ToppenCountryCodePickerItemCountryBinding;
import com.dormevo.databinding.ToppenCountryCodePickerLayoutCodePickerBinding;
import com.dormevo.databinding.ToppenCountryCodePickerLayoutPickerDialogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the chosen country's flag and calling code; a tap opens a searchable list of the countries
 * the app serves. The first of them is chosen until the user picks another.
 */
public class ToppenCountryCodePicker extends RelativeLayout {

    /**
     * Views of the picker itself, inflated once and attached to this layout.
     */
    private final ToppenCountryCodePickerLayoutCodePickerBinding binding;
    /**
     * The fixed list from CountryUtils, never changed. Every adapter copies from it.
     */
    private final List<Country> countries;
    private Country selectedCountry;

    public ToppenCountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this RelativeLayout.
        binding = ToppenCountryCodePickerLayoutCodePickerBinding.inflate(LayoutInflater.from(context), this, true);
        countries = CountryUtils.getAllCountries(context);
        // Takes the first country, so getAllCountries must return at least one; it returns two.
        setSelectedCountry(countries.get(0));
        // The click goes to a view inside the layout, which covers the whole picker.
        binding.clickConsumerRly.setOnClickListener(view -> showPickerDialog());
    }

    /**
     * The chosen calling code as a number (60 for "60" or "+60"), or 0 if it holds no number.
     */
    public int getSelectedCountryCodeAsInt() {
        try {
            // "+60" becomes "60", which becomes 60. " +60" becomes " 60", trimmed to 60. A code
            // with letters throws NumberFormatException and gives 0.
            return Integer.parseInt(selectedCountry.getPhoneCode().replace("+", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setSelectedCountry(Country country) {
        selectedCountry = country;
        // The code is shown through the phone_code string format, both here and in the list rows.
        binding.selectedCountryTv.setText(getContext().getString(R.string.phone_code, country.getPhoneCode()));
        binding.flagImv.setImageResource(CountryUtils.getFlagDrawableResId(country));
    }

    private void showPickerDialog() {
        // The dialog and adapter are rebuilt on every tap, so the search starts empty and all
        // countries are listed.
        Dialog dialog = new Dialog(getContext());
        ToppenCountryCodePickerLayoutPickerDialogBinding dialogBinding =
                ToppenCountryCodePickerLayoutPickerDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(dialogBinding.getRoot());
        CountryAdapter adapter = new CountryAdapter();
        dialogBinding.countryDialogLv.setAdapter(adapter);
        dialogBinding.countryDialogLv.setOnItemClickListener((parent, view, position, id) -> {
            // position counts rows of the filtered list, so the item must come from the adapter
            // and not from countries.
            setSelectedCountry(adapter.getItem(position));
            dialog.dismiss();
        });
        // The list starts full, so the no-result text starts hidden.
        dialogBinding.noResultTv.setVisibility(GONE);
        dialogBinding.searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                adapter.filter(editable.toString());
                // BaseAdapter.isEmpty is true when getCount is 0, that is, when nothing matches.
                dialogBinding.noResultTv.setVisibility(adapter.isEmpty() ? VISIBLE : GONE);
            }
        });
        dialog.show();
    }

    /**
     * The countries whose name, ISO code or calling code contains the search text, ignoring case.
     */
    private class CountryAdapter extends BaseAdapter {

        /**
         * Rows that are currently shown, starting with every country.
         */
        private final List<Country> shown = new ArrayList<>(countries);

        void filter(String query) {
            // An empty or blank query becomes "", which every text contains, so all countries come
            // back.
            String keyword = query.trim().toLowerCase(Locale.ROOT);
            shown.clear();
            for (Country country : countries) {
                // For a country named "Malaysia" with codes "MY" and "60", the text is "malaysia
                // my 60". The queries " My", "60" and "lays" all match it.
                String text = (country.getName() + " " + country.getNameCode() + " " + country.getPhoneCode())
                        .toLowerCase(Locale.ROOT);
                if (text.contains(keyword)) {
                    shown.add(country);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Country getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the row index stands in.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound with bind instead of being inflated again.
            ToppenCountryCodePickerItemCountryBinding itemBinding = convertView == null
                    ? ToppenCountryCodePickerItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ToppenCountryCodePickerItemCountryBinding.bind(convertView);
            Country country = getItem(position);
            itemBinding.countryNameTv.setText(country.getName());
            itemBinding.codeTv.setText(getContext().getString(R.string.phone_code, country.getPhoneCode()));
            itemBinding.flagImv.setImageResource(CountryUtils.getFlagDrawableResId(country));
            return itemBinding.getRoot();
        }
    }
}
