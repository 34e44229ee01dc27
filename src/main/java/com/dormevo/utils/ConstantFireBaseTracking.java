/*
 * Holds shared string values: event names, parameter keys, screen names and click names, grouped
 * by feature. The class does nothing else, and its private constructor stops it from being
 * created. The values are public static but not final, so any code can reassign them at runtime.
 * They are also not compile-time constants, so they cannot be used as switch case labels.
 */
package com.dormevo.utils;

public class ConstantFireBaseTracking {

    private ConstantFireBaseTracking() {
    }

    /**
     * These three are general event names, and the keys below are the parameter names attached to
     * them.
     */
    public static String VIEWED_SCREEN = "VIEWED_SCREEN";
    public static String TRACK_CLICK = "TRACK_CLICK";
    public static String NOTIFICATION_CLICK = "NOTIFICATION_CLICK";

    /**
     * Status, code and error keys carry the outcome of a request, such as an HTTP-style code or an
     * error message.
     */
    public static String KEY_STATUS = "status";
    public static String KEY_CODE = "code";
    public static String KEY_ERROR = "error";

    //key for Event Request ip mac
    public static String KEY_REQUEST_IP_MAC_SUCCESS = "REQUEST_IP_MAC_SUCCESS";
    public static String KEY_REQUEST_IP_MAC_FAILED = "REQUEST_IP_MAC_FAILED";
    public static String KEY_REQUEST_UPGRADE_SESSION_SUCCESS = "REQUEST_UPGRADE_SESSION_SUCCESS";
    public static String KEY_REQUEST_UPGRADE_SESSION_FAILED = "REQUEST_UPGRADE_SESSION_FAILED";
    /**
     * Unlike most values here, these two contain spaces and mixed case. Anything matching on them
     * must use the exact text.
     */
    public static String KEY_CONNECT_WIFI_SUCCESS = "Connect Wifi Success";
    public static String KEY_GENERATE_OTP = "Generate OTP";
    public static String KEY_TENANT_NAME = "tenant_name";
    public static String KEY_TENANT_ID = "tenant_id";
    public static String KEY_MENU_ITEMS = "menu_item";
    public static String KEY_SCREEN_NAME = "screen_name";
    /**
     * KEY_CLICKED and NAME_CLICKED hold the same value, "clicked", so a receiver cannot tell from
     * the value alone which one was sent.
     */
    public static String KEY_CLICKED = "clicked";

    /**
     * Generic action names, as opposed to the per-screen names below.
     */
    public static String NAME_VIEWED = "viewed";
    public static String NAME_CLICKED = "clicked";


    //Name screen viewed

    public static String NAME_THE_TOPP_SCREEN = "THE_TOPP_SCREEN";
    public static String NAME_DIRECTORY_SCREEN = "DIRECTORY_SCREEN";
    public static String NAME_PROMOS_SCREEN = "PROMOS_SCREEN";
    public static String NAME_REWARDS_SCREEN = "REWARDS_SCREEN";
    public static String NAME_MALL_MAP_SCREEN = "MALL_MAP_SCREEN";
    public static String NAME_FAQ_SCREEN = "FAQ_SCREEN";
    public static String NAME_NOTIFICATIONS_SCREEN = "NOTIFICATIONS_SCREEN";

    //Key GerenerateOTP
    public static String KEY_MAC_ADDRESS = "mac_address";
    public static String KEY_GENERATEOTP_SELF_CLICKED = "GENERATEOTP_SELF_CLICKED";
    public static String KEY_GENERATEOTP_SUCCESS_VIEWED = "GENERATEOTP_SUCCESS_VIEWED";
    public static String EVENT_OTHER_CONFIRM = "OTHER_CONFIRM";
    public static String EVENT_TENANT_DETAIL = "TENANT_DETAIL";

    //key OTP
    public static String NAME_WHATSAPP_CLICKED = "WHATSAPP_CLICKED";
    public static String KEY_WIFI_SUCCESS_VIEWED = "WIFI_SUCCESS_VIEWED";

    //Name Profile Viewed
    public static String NAME_CHANGE_PASSWORD_CLICKED = "CHANGE_PASSWORD_CLICKED";
    public static String NAME_EDIT_PROFILE_CLICKED = "EDIT_PROFILE_CLICKED";

    //key Notifications
    public static String KEY_NOTIFICATION_SHOPPER_ID = "user_shopper_id";
    public static String KEY_NOTIFICATION_EMAIL = "user_email_address";
    public static String KEY_NOTIFICATION_MOBILE_NUMBER = "user_mobile_number";
    public static String KEY_NOTIFICATION_TYPE = "notification_type";
    public static String KEY_NOTIFICATION_TITLE = "notification_title";

    // List Stores
    public static String NAME_CLOSE_CLICKED = "CLOSE_CLICKED";
    public static String NAME_GRAB_FOOD_CLICKED = "GRABFOOD_CLICKED";
    public static String NAME_FOOD_PANDA_CLICKED = "FOODPANDA_CLICKED";


    // Manage Cart
    public static String NAME_CONFIRM_ORDER_CLICKED = "CONFIRM_ORDER_CLICKED";

    // Home Click
    public static String NAME_WHAT_NEW_BANNERS_CLICKED = "WHAT_NEW_BANNERS_CLICKED";

    // Name request to wilas service
    public static String NAME_REQUEST_WILAS = "requested_wilas_api";

}
