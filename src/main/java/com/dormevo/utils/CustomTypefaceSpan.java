package com.dormevo.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws with a given Typeface (such as a font resource) instead of a family
 * name. A null typeface leaves the text as it is.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (newType != null) {
            textPaint.setTypeface(newType);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (newType != null) {
            paint.setTypeface(newType);
        }
    }
}
