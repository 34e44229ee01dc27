/*
 * Formats numbers as text: a truncated decimal with caller-chosen precision, and a dot-grouped
 * price with a đ suffix.
 */
package com.dormevo.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.Locale;

public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Cuts extra digits toward zero instead of rounding, grouping by the default locale; 1234.5678
     * with 2 digits gives 1,234.56 in a US locale.
     */
    public static String formatMoneyNotRound(double money, int decimalDigit) {
        DecimalFormat df = new DecimalFormat();
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(decimalDigit);
        df.setRoundingMode(RoundingMode.DOWN);
        try {
            return df.format(money);
        } catch (NumberFormatException e) {
            return String.valueOf(money);
        }
    }

    /**
     * Example: "1234567" formats to 1,234,567.00, commas become dots and the trailing .00 is cut,
     * giving "1.234.567 đ". Empty or null input counts as 0; non-numeric input throws
     * NumberFormatException.
     */
    public static String formatVNCurrence(Context context, String totalPriceStr) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        Currency currency = Currency.getInstance(Locale.US);
        df.setCurrency(currency);
        String totalPriceFormat = df.format(Double.parseDouble((TextUtils.isEmpty(totalPriceStr) ? "0" : totalPriceStr)
                .trim()))
                .replaceAll(",", "\\.");
        if (totalPriceFormat.endsWith(".00")) {
            int centsIndex = totalPriceFormat.lastIndexOf(".00");
            if (centsIndex != -1) {
                totalPriceFormat = totalPriceFormat.substring(0, centsIndex);
            }
        }
        return String.format("%s đ", totalPriceFormat);
    }

}
