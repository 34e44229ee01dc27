/*
 * Maps a few ISO currency codes to display symbols and formats amounts to two decimals using the
 * device's default locale. Both methods are stateless and independent of each other.
 */
package com.dormevo.utils;

import java.util.Locale;

public class CurrencyUtils {

    private CurrencyUtils() {
    }

    private static final String CURRENCY_CODE_EUR = "EUR";
    private static final String CURRENCY_CODE_USD = "USD";
    private static final String CURRENCY_CODE_GBP = "GBP";
    private static final String CURRENCY_CODE_HKD = "HKD";

    private static final String CURRENCY_SYMBOL_EUR = "€";
    private static final String CURRENCY_SYMBOL_USD = "$";
    private static final String CURRENCY_SYMBOL_GBP = "£";
    private static final String CURRENCY_SYMBOL_HKD = "HK$";

    public static String getCurrencySymbol(String currencyCode) {
        // Unknown codes are returned unchanged
        String currencySymbol = currencyCode;
        // A String switch calls hashCode on its argument, so a null code throws
        // NullPointerException. It is not passed through. For example, "JPY" comes back as "JPY",
        // and "HKD" becomes "HK$".
        switch (currencyCode) {
            case CURRENCY_CODE_EUR:
                currencySymbol = CURRENCY_SYMBOL_EUR;
                break;
            case CURRENCY_CODE_USD:
                currencySymbol = CURRENCY_SYMBOL_USD;
                break;
            case CURRENCY_CODE_GBP:
                currencySymbol = CURRENCY_SYMBOL_GBP;
                break;
            case CURRENCY_CODE_HKD:
                currencySymbol = CURRENCY_SYMBOL_HKD;
                break;
        }
        return currencySymbol;
    }

    public static String getFormatWithTwoDecimal(double amount) {
        // The default locale decides the decimal separator. For example, 12.5 gives "12.50" in an
        // English locale but "12,50" in a German one, so the result is not safe to parse back as a
        // number.
        return String.format(Locale.getDefault(), "%.2f", amount);
    }
}
