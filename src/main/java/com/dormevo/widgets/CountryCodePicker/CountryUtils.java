package com.dormevo.widgets.CountryCodePicker;

import android.content.Context;

import com.dormevo.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class CountryUtils {

    private CountryUtils() {
    }

    /**
     * The countries the app serves, Malaysia first, as the string resources name them.
     */
    static List<Country> getAllCountries(Context context) {
        return Arrays.asList(
                new Country(context.getString(R.string.country_malaysia_code),
                        context.getString(R.string.country_malaysia_number),
                        context.getString(R.string.country_malaysia_name)),
                new Country(context.getString(R.string.country_singapore_code),
                        context.getString(R.string.country_singapore_number),
                        context.getString(R.string.country_singapore_name)));
    }

    /**
     * The flag picture for the country's ISO code, or 0 (no picture) for a country without one.
     */
    public static int getFlagDrawableResId(Country country) {
        String nameCode = country.getNameCode() == null ? "" : country.getNameCode().toLowerCase(Locale.ROOT);
        switch (nameCode) {
            case "my":
                return R.drawable.flag_malaysia;
            case "sg":
                return R.drawable.flag_singapore;
            default:
                return 0;
        }
    }

    /**
     * The name of the country whose calling code or ISO code is value, or "" when none has it.
     */
    public static String getByNameCountryFromAllCountries(Context context, String value) {
        for (Country country : getAllCountries(context)) {
            if (country.getPhoneCode().equals(value) || country.getNameCode().equalsIgnoreCase(value)) {
                return country.getName();
            }
        }
        return "";
    }
}
