/*
 * Persists app state in one private SharedPreferences file: an authorization string, the current
 * user serialized to JSON with Gson, OTP generation bookkeeping and a retry count. The typed
 * helpers open that same file by name on every call, write through an editor with apply(), and
 * read back with fixed defaults. The named accessors below only bind a fixed key and type to those
 * helpers, so each value is read back by its matching getter.
 */
package com.dormevo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;

public final class SharePreferencesUtils {
    /**
     * Name of the single preferences file behind every method here; changing it leaves earlier
     * values in the old file, so reads fall back to defaults.
     */
    private static final String SHARE_PREFERENCE_DATA = "share_preference_data";
    /**
     * These key strings are the stored identifiers: renaming one orphans values already saved
     * under the old string.
     */
    private static final String VALUE_BASE_AUTHORIZATION = "share_preference_authorization";
    private static final String VALUE_CURRENT_USER = "share_preference_current_user";
    private static final String VALUE_END_POINT = "share_preference_end_point";

    // time app will start generate interval
    private static final String VALUE_TIME_START_GENERATE_INTERVAL = "share_preference_interval";

    // number of times an otp was generated
    private static final String VALUE_TIMES_GENERATE_OTP = "share_preference_time_generate_otp";

    // value current otp
    private static final String VALUE_CURRENT_OTP = "share_preference_current_otp";

    // latest times otp generated
    private static final String VALUE_LATEST_TIME_GENERATED = "share_preference_latest_time_generated";

    // number time to repeat connect.
    private static final String VALUE_RETRY_TO_CONNECT = "share_preference_re_try";

    /**
     * Static-only holder; the private constructor blocks instances.
     */
    private SharePreferencesUtils() {
    }

    /**
     * apply() returns before the disk write finishes, yet a getString that follows in the same
     * process already sees the new value.
     */
    private static void saveString(Context context, String key, String values) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        SharedPreferences.Editor save = share.edit();
        save.putString(key, values);
        save.apply();
    }

    /**
     * Returns "" when the key is absent, so a missing entry and a stored empty string look the
     * same to callers.
     */
    public static String getString(Context context, String key) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        return share.getString(key, "");
    }

    private static void saveBoolean(Context context, String key, boolean saving) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        SharedPreferences.Editor save = share.edit();
        save.putBoolean(key, saving);
        save.apply();
    }

    private static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        return share.getBoolean(key, defValue);
    }

    /**
     * Defaults to false when the key was never written.
     */
    private static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        SharedPreferences.Editor save = share.edit();
        save.putInt(key, value);
        save.apply();
    }

    /**
     * Defaults to 0; use the three-argument overload when 0 is a meaningful stored value.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        return share.getInt(key, 0);
    }

    public static int getInt(Context context, String key, int dVal) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        return share.getInt(key, dVal);
    }

    public static void saveLong(Context context, String key, long value) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        SharedPreferences.Editor save = share.edit();
        save.putLong(key, value);
        save.apply();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        return share.getLong(key, 0);
    }

    /**
     * After removal, every getter here returns its default for that key, for example "" or 0.
     */
    public static void remove(Context context, String key) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.remove(key).apply();
    }

    public static void saveValueAuthorization(Context context, String value) {
        saveString(context, VALUE_BASE_AUTHORIZATION, value);
    }

    public static String getValueAuthorization(Context context) {
        return getString(context, VALUE_BASE_AUTHORIZATION);
    }

    /**
     * Serializes the whole object with a fresh Gson into one JSON string under VALUE_CURRENT_USER,
     * replacing any earlier user.
     */
    public static void saveUser(Context context, UserInfoResponse userInfo) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        SharedPreferences.Editor save = share.edit();
        Gson gson = new Gson();
        String json = gson.toJson(userInfo);
        save.putString(VALUE_CURRENT_USER, json);
        save.apply();
    }

    /**
     * When no user was saved the stored value is "", and Gson returns null for empty input, so
     * callers must handle a null result.
     */
    public static UserInfoResponse getUser(Context context) {
        SharedPreferences share = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = share.getString(VALUE_CURRENT_USER, "");
        return gson.fromJson(json, UserInfoResponse.class);
    }

    /**
     * Stored as an int; each key must keep one type, since SharedPreferences throws
     * ClassCastException when a key is read with a getter of another type.
     */
    public static void saveTimeStartGenerateInterval(Context context, int timer) {
        saveInt(context, VALUE_TIME_START_GENERATE_INTERVAL, timer);
    }

    public static int getTimeStartGenerateInterval(Context context) {
        return getInt(context, VALUE_TIME_START_GENERATE_INTERVAL);
    }

    public static void saveTimesGenerateOTP(Context context, int time) {
        saveInt(context, VALUE_TIMES_GENERATE_OTP, time);
    }

    public static int getTimesGenerateOTP(Context context) {
        return getInt(context, VALUE_TIMES_GENERATE_OTP);
    }

    public static void saveCurrentOTP(Context context, String otp){
        saveString(context,VALUE_CURRENT_OTP,otp);
    }

    public static String getCurrentOTP(Context context) {
       return getString(context,VALUE_CURRENT_OTP);
    }

    /**
     * Uses the long helpers, so this key must be read with getLong, never getInt.
     */
    public static void saveLatestTimesOTPGenerated(Context context, long time) {
        saveLong(context, VALUE_LATEST_TIME_GENERATED, time);
    }

    public static long getLatestTimesOTPGenerated(Context context) {
        return getLong(context, VALUE_LATEST_TIME_GENERATED);
    }

    /**
     * getTimesRetry returns 0 until a count is saved here.
     */
    public static void saveTimesRetry(Context context, int time) {
        saveInt(context, VALUE_RETRY_TO_CONNECT, time);
    }

    public static int getTimesRetry(Context context) {
         return getInt(context,VALUE_RETRY_TO_CONNECT );
    }

}
