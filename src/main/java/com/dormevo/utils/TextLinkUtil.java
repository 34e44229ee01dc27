/*
 * Text helpers for views: an anchored e-mail pattern check, card-number prefix checks that
 * classify a number as Visa, Mastercard or American Express, and span builders that make a range
 * of a TextView clickable or set a typeface on a substring. The click builders wrap the string in
 * a SpannableString, attach a ClickableSpan over [start, end), set LinkMovementMethod so the view
 * dispatches taps to spans, and clear the highlight color.
 */
package com.dormevo.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormevo.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkUtil {

    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    private TextLinkUtil() {
    }

    /**
     * getCardType returns ordinals, so its int values follow declaration order (MASTER 0, VISA 1,
     * AMERICAN_EXPRESS 2, NONE 3); reordering the constants changes every result.
     */
    public enum CreditCard {
        MASTER,
        VISA,
        AMERICAN_EXPRESS,
        NONE
    }

    /**
     * The argument must be non-null; Pattern.matcher throws NullPointerException on null.
     */
    public static boolean isEmail(String email) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        return matcher.find();
    }

    /**
     * Support 3 cards visa,master,american
     *
     * @param cardNumber card number
     * @return boolean
     */
    public static boolean isCardSupported(String cardNumber) {
        // Inputs of two or more characters pass on prefix 34, 37, 50 to 55 or a leading 4; a
        // one-character input passes only when it is "4"; null or empty fails.
        return !TextUtils.isEmpty(cardNumber) && (cardNumber.length() >= 2 ? (cardNumber.substring(0, 2).equals("34")
                || cardNumber.substring(0, 2).equals("37") || cardNumber.substring(0, 2).equals("50")
                || cardNumber.substring(0, 2).equals("51") || cardNumber.substring(0, 2).equals("52")
                || cardNumber.substring(0, 2).equals("53") || cardNumber.substring(0, 2).equals("54")
                || cardNumber.substring(0, 2).equals("55")
                || cardNumber.substring(0, 1).equals("4")) : (cardNumber.substring(0, 1).equals("4")));
    }

    /**
     * Checks run in order: a leading 4 is VISA, then 34 or 37 is AMERICAN_EXPRESS, then 50 to 55
     * is MASTER; anything else, and any input under two characters including "4", gives NONE's
     * ordinal.
     */
    public static int getCardType(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 2) {
            return CreditCard.NONE.ordinal();
        }
        if (cardNumber.substring(0, 1).equals("4")) {
            return CreditCard.VISA.ordinal();
        } else if (cardNumber.substring(0, 2).equals("34") || cardNumber.substring(0, 2).equals("37")) {
            return CreditCard.AMERICAN_EXPRESS.ordinal();
        } else if (cardNumber.substring(0, 2).equals("50") || cardNumber.substring(0, 2).equals("51")
                || cardNumber.substring(0, 2).equals("52") || cardNumber.substring(0, 2).equals("53")
                || cardNumber.substring(0, 2).equals("54") || cardNumber.substring(0, 2).equals("55")) {
            return CreditCard.MASTER.ordinal();
        }
        return CreditCard.NONE.ordinal();
    }

    public static void enableTextClick(Typeface typeface, TextView textView, View.OnClickListener onClickListener,
                                       String string, int start, int end, boolean disableHighlight) {
        if (textView == null || TextUtils.isEmpty(string)) {
            return;
        }

        SpannableString spannableString;

        // With disableHighlight the string gains one trailing space, which lies outside every span
        // set below.
        if (disableHighlight) {
            // Append a trailing space after the text
            spannableString = new SpannableString(string + " ");
        } else {
            spannableString = new SpannableString(string);
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }

            // Runs after the default link styling, replacing its underline and color with no
            // underline, colorPrimary and the given typeface.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
                ds.setTypeface(typeface);
            }
        };

        ClickableSpan disableHighlightClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
        };

        // start and end must lie within the string, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan, start, end, 0);

        // The no-op span covers the original text after the link; for "Read terms" with end 4 the
        // spannable has 11 characters and the span covers 4 to 10, so taps on " terms" fire
        // nothing.
        if (disableHighlight) {
            // Cover the text after the link with a no-op clickable span
            spannableString.setSpan(disableHighlightClickableSpan, end, spannableString.length() - 1, 0);
        }

        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Disable "click" background color
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Same steps as enableTextClick, except color is a color resource id resolved through
     * ContextCompat, not an ARGB value.
     */
    public static void enableTextClickWithCustomColor(TextView textView, View.OnClickListener onClickListener,
                                                      String string, int start, int end, boolean disableHighlight,
                                                      int color, Typeface typeface) {
        if (textView == null || TextUtils.isEmpty(string)) {
            return;
        }

        SpannableString spannableString;

        if (disableHighlight) {
            // Append a trailing space after the text
            spannableString = new SpannableString(string + " ");
        } else {
            spannableString = new SpannableString(string);
        }

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(textView.getContext(), color));
                ds.setTypeface(typeface);
            }
        };

        ClickableSpan disableHighlightClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
        };

        spannableString.setSpan(clickableSpan, start, end, 0);

        if (disableHighlight) {
            // Cover the text after the link with a no-op clickable span
            spannableString.setSpan(disableHighlightClickableSpan, end, spannableString.length() - 1, 0);
        }

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Disable "click" background color
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * API 24 and up take FROM_HTML_MODE_LEGACY, which matches the one-argument call used on older
     * versions.
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Styles only the first occurrence of font in the view's current text and returns the result
     * without setting it on the view; font must occur in that text.
     */
    public static SpannableString setFontFamily(TextView textView, String font, Typeface typeface) {
        SpannableString spannable = new SpannableString(textView.getText());
        int font_id = textView.getText().toString().indexOf(font);
        spannable.setSpan(new CustomTypefaceSpan("", typeface), font_id, font_id + font.length(), 0);
        return spannable;
    }

    /**
     * For "Hello World" and font "World" the span covers 6 to 11; when font is absent indexOf
     * gives -1, setSpan throws, and the string returns without a span.
     */
    public static SpannableString setFontFamily(String oriStr, String font, Typeface typeface) {
        SpannableString spannable = new SpannableString(oriStr);
        int font_id = oriStr.indexOf(font);
        try {
            spannable.setSpan(new CustomTypefaceSpan("", typeface), font_id, font_id + font.length(), 0);
        } catch (IndexOutOfBoundsException e) {
            // text not found: return the string without the span
        }
        return spannable;
    }

}
