package com.dormevo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.StringRes;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * Return true when the string is null, blank or "null".
     *
     * @param str string
     * @return true or not
     */
    public static boolean isBlank(String str) {
        // The "null" check runs on the untrimmed string, so "NULL" counts as blank but " null "
        // does not.
        if (str == null || TextUtils.isEmpty(str.trim()) || str.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return true when the string is not blank.
     *
     * @param str string
     * @return true or not
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Get string from resources.
     *
     * @param context Context
     * @param id      String id
     * @return String
     */
    public static String getString(Context context, @StringRes int id) {
        Resources resources = context.getResources();
        return resources.getString(id);
    }

    /**
     * Trims whitespace, including full-width spaces, from both ends.
     */
    public static String trim(final String str) {
        // Null and "" come back unchanged, so a null input gives null back.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String result = str.trim();
        while (result.startsWith("\u3000")) {
            result = result.substring(1).trim();
        }
        while (result.endsWith("\u3000")) {
            result = result.substring(0, result.length() - 1).trim();
        }
        return result;
    }

    public static boolean equals(String str1, String str2) {
        // Null-safe: two nulls are equal, and one null is never equal to a non-null value.
        return str1 == null ? str2 == null : str1.equals(str2);
    }

}
