package com.dormevo.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is an integer inside the bounds. The bounds may be
 * given in either order.
 */
public class MinMaxFilter implements InputFilter {
    private int mIntMin, mIntMax;

    public MinMaxFilter(int minValue, int maxValue) {
        this.mIntMin = minValue;
        this.mIntMax = maxValue;
    }

    public MinMaxFilter(String minValue, String maxValue) {
        this.mIntMin = Integer.parseInt(minValue);
        this.mIntMax = Integer.parseInt(maxValue);
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dStart, int dEnd) {
        try {
            // The inserted text replaces the edited range of the current text, so "1" plus "5" at the end is checked as 15.
            // Returning null keeps the edit. Returning "" drops it, which also happens for text
            // that is not a number or overflows an int.
            int input = Integer.parseInt(spanned.subSequence(0, dStart).toString()
                    + charSequence.subSequence(start, end).toString()
                    + spanned.subSequence(dEnd, spanned.length()).toString());
            if (isInRange(mIntMin, mIntMax, input))
                return null;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Both ends are inclusive. (10, 1) accepts 1 through 10.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
