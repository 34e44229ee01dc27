/*
 * Each method builds a Bundle of parameters for one Firebase Analytics event and logs it through
 * FirebaseAnalytics.getInstance, taking event names and keys from ConstantFireBaseTracking.
 * Several methods share one event name and differ only in the value put under KEY_STATUS.
 * Screen-view and click tracking first map a numeric position to a fixed name, then delegate to a
 * private logger. Most methods take a nullable Context but assert it with !!, so a null context
 * throws NullPointerException instead of skipping the event.
 */
package com.dormevo.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.jvm.JvmStatic

object FirebaseTrackingHelper {

    /**
     * Logs the request event with only the IP/MAC success status, and no error details.
     */
    fun trackGetMacFromIPSuccess(context: Context?) {
        val params = Bundle()
        params.putString(ConstantFireBaseTracking.KEY_STATUS, ConstantFireBaseTracking.KEY_REQUEST_IP_MAC_SUCCESS)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(ConstantFireBaseTracking.NAME_REQUEST_WILAS, params)
    }

    fun trackGetMacFromIPFail(
        context: Context?,
        error: String?,
        code: String?,
        macAddress: String?
    ) {
        val params = Bundle()
        // The status key here is the IP/MAC failure value, matching the success counterpart's
        // IP/MAC success value.
        params.putString(ConstantFireBaseTracking.KEY_STATUS, ConstantFireBaseTracking.KEY_REQUEST_IP_MAC_FAILED)
        // Null error, code or MAC values are stored in the Bundle as null rather than omitted.
        params.putString(ConstantFireBaseTracking.KEY_ERROR, error)
        params.putString(ConstantFireBaseTracking.KEY_CODE, code)
        params.putString(ConstantFireBaseTracking.KEY_MAC_ADDRESS, macAddress)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(ConstantFireBaseTracking.NAME_REQUEST_WILAS, params)
    }

    fun trackGetSessionUpdateSuccess(context: Context?) {
        val params = Bundle()
        params.putString(ConstantFireBaseTracking.KEY_STATUS, ConstantFireBaseTracking.KEY_REQUEST_UPGRADE_SESSION_SUCCESS)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(ConstantFireBaseTracking.NAME_REQUEST_WILAS, params)
    }

    /**
     * Logs the same event and IP/MAC failure status as trackGetMacFromIPFail, with error and code
     * but no MAC address parameter.
     */
    fun trackCallWilasAfterSuccessSSID(context: Context?, error: String?, code: String?) {
        val params = Bundle()
        params.putString(ConstantFireBaseTracking.KEY_STATUS, ConstantFireBaseTracking.KEY_REQUEST_IP_MAC_FAILED)
        params.putString(ConstantFireBaseTracking.KEY_ERROR, error)
        params.putString(ConstantFireBaseTracking.KEY_CODE, code)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(ConstantFireBaseTracking.NAME_REQUEST_WILAS, params)
    }

    /**
     * The caller supplies the event name. A null name, like a null context, throws at !!.
     */
    fun trackGenerateOTP(context: Context?, name: String?, status: String?) {
        val bundle = Bundle()
        bundle.putString(ConstantFireBaseTracking.KEY_GENERATE_OTP, status)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(name!!, bundle)
    }

    fun trackConnectWifiSuccess(context: Context?, name: String?, status: String?) {
        val bundle = Bundle()
        bundle.putString(ConstantFireBaseTracking.KEY_CONNECT_WIFI_SUCCESS, status)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(name!!, bundle)
    }

    /**
     * Menu items are attached only when the list is non-null and non-empty, so a null list and an
     * empty one produce the same event.
     */
    fun trackToppenOrder(
        context: Context?,
        event: String?,
        tenantId: Int,
        tenantName: String?,
        orderBy: String?,
        menuItems: ArrayList<String>?
    ) {
        val bundle = Bundle()
        bundle.putInt(ConstantFireBaseTracking.KEY_TENANT_ID, tenantId)
        bundle.putString(ConstantFireBaseTracking.KEY_TENANT_NAME, tenantName)
        bundle.putString(ConstantFireBaseTracking.KEY_CLICKED, orderBy)
        menuItems?.let {
            if (it.isNotEmpty())
                bundle.putStringArrayList(ConstantFireBaseTracking.KEY_MENU_ITEMS, it)
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(event!!, bundle)
    }

    /**
     * Positions 1 to 7 replace screenName with a fixed constant, and any other position logs
     * screenName as given, which defaults to empty. For example, position 3 logs
     * NAME_THE_TOPP_SCREEN even if a name was passed, while position 0 logs the passed name.
     */
    fun trackingViewScreen(context: Context?, positionScreen: Int, screenName: String = "") {
        var screen = screenName
        when (positionScreen) {
            1 -> screen = ConstantFireBaseTracking.NAME_REWARDS_SCREEN
            2 -> screen = ConstantFireBaseTracking.NAME_PROMOS_SCREEN
            3 -> screen = ConstantFireBaseTracking.NAME_THE_TOPP_SCREEN
            4 -> screen = ConstantFireBaseTracking.NAME_DIRECTORY_SCREEN
            5 -> screen = ConstantFireBaseTracking.NAME_MALL_MAP_SCREEN
            6 -> screen = ConstantFireBaseTracking.NAME_FAQ_SCREEN
            7 -> screen = ConstantFireBaseTracking.NAME_NOTIFICATIONS_SCREEN
        }
        trackingScreen(context, screen)
    }

    /**
     * Every screen view is logged under the single VIEWED_SCREEN event, told apart only by the
     * screen name parameter.
     */
    private fun trackingScreen(context: Context?, screenName: String) {
        val bundle = Bundle()
        bundle.putString(ConstantFireBaseTracking.KEY_SCREEN_NAME, screenName)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(ConstantFireBaseTracking.VIEWED_SCREEN, bundle)
    }

    /**
     * Only positions 1, 4 and 5 map to fixed names; others, such as 2, keep nameClicked. JvmStatic
     * lets Java call it on the class directly.
     */
    @JvmStatic
    fun trackingClickView(context: Context?, positionClick: Int, nameClicked: String? = "") {
        var nameClick = nameClicked
        when (positionClick) {
            1 -> nameClick = ConstantFireBaseTracking.NAME_WHAT_NEW_BANNERS_CLICKED
            4 -> nameClick = ConstantFireBaseTracking.NAME_EDIT_PROFILE_CLICKED
            5 -> nameClick = ConstantFireBaseTracking.NAME_CHANGE_PASSWORD_CLICKED
        }
        trackClick(context, ConstantFireBaseTracking.KEY_CLICKED, nameClick, ConstantFireBaseTracking.TRACK_CLICK)
    }

    private fun trackClick(
        context: Context?,
        key: String,
        nameClicked: String?,
        valueTracking: String?
    ) {
        val bundle = Bundle()
        bundle.putString(key, nameClicked)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.logEvent(valueTracking!!, bundle)
    }

    /**
     * Context is non-nullable here, unlike the other methods, so null must be ruled out by the
     * caller. All five fields are stored even when null.
     */
    fun trackClickNotification(
        context: Context,
        notificationTitle: String?,
        notificationType: String?,
        userMobileNumber: String?,
        userEmailAddress: String?,
        userShopperId: String?
    ) {
        val bundle = Bundle()
        bundle.putString(ConstantFireBaseTracking.KEY_NOTIFICATION_TITLE, notificationTitle)
        bundle.putString(ConstantFireBaseTracking.KEY_NOTIFICATION_TYPE, notificationType)
        bundle.putString(ConstantFireBaseTracking.KEY_NOTIFICATION_MOBILE_NUMBER, userMobileNumber)
        bundle.putString(ConstantFireBaseTracking.KEY_NOTIFICATION_EMAIL, userEmailAddress)
        bundle.putString(ConstantFireBaseTracking.KEY_NOTIFICATION_SHOPPER_ID, userShopperId)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(ConstantFireBaseTracking.NOTIFICATION_CLICK, bundle)
    }
}
