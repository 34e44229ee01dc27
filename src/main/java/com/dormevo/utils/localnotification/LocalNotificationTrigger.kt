/*
 * Names the kinds of local notification the app can raise, each as a singleton with a tag and a
 * readable description. The service passes these objects to the notification handler, and the same
 * tag is used to cancel pending work, so each tag must stay unique and stable. The sealed
 * hierarchy keeps every kind inside this file.
 */
package com.dormevo.utils.localnotification

sealed class LocalNotificationTrigger(val tag: String, val type: String) {
    object NewAppVersionAvailableTrigger :
        LocalNotificationTrigger("NEW_APP_VERSION", "When new app version available")

    object WeekendActivityReminderTrigger :
        LocalNotificationTrigger("LUNCH_HOURS_THURSDAY", "Fix time ,every Thursday ,Lunch Hour")

    /**
     * Armed on the last unbind and cancelled through this tag on every bind or rebind, so it fires
     * only after 90 days with no bound client.
     */
    object UserInactiveForThreeMonthTrigger :
        LocalNotificationTrigger("USER_IN_ACTIVE_FOR_3_MONTH", "IF the user inactive for 3-4 months")

    object NewOutletOpeningTrigger :
        LocalNotificationTrigger("NEW_OUTLET", "When there is new updated information")

    object TenantsPromoTrigger :
        LocalNotificationTrigger("TENANTS_PROMO", "Once every 2 weeks")

    object VoucherExpiringTrigger :
        LocalNotificationTrigger("VOUCHER_EXPIRING", "7 days before expiring dates")

    object BirthdayTrigger :
        LocalNotificationTrigger("BIRTHDAY", "Based on the user birthday")

    object VoucherRedeemedSuccessTrigger :
        LocalNotificationTrigger("VOUCHER_REDEEMED_SUCCESS", "When user redeemed voucher successfully")

    object ForMajorCampaign :
        LocalNotificationTrigger("CAMPAIGN", "For Major campaign")

    object FestiveWishes :
        LocalNotificationTrigger("FESTIVE", "Festive Wishes")

    object VisaPartnership :
        LocalNotificationTrigger("VISA_PARTNERSHIP", "Visa Partnership")

    object LandingPage :
        LocalNotificationTrigger("LANDING_PAGE", "Landing Page")
}
