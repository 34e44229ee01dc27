/*
 * Maps each local notification trigger to the screen its notification should open. Every
 * destination is a singleton object carrying a readable label in value. getScreenDestination is a
 * `when` expression with no else branch, so it must cover every LocalNotificationTrigger. Adding a
 * trigger without a branch here stops the build.
 */
package com.dormevo.utils.localnotification

sealed class ScreenDestination(val value: String) {
    object GooglePlay : ScreenDestination("Google Play")
    object WhatNewPromoAndEvent : ScreenDestination("What New Promo And Event")
    object PromoDetail : ScreenDestination("Promo Detail")
    object RewardR5Voucher : ScreenDestination("Reward R5 Voucher")
    object MyReward : ScreenDestination("My Reward")
    object WebsiteStoreGuide : ScreenDestination("Website Store Guide")
    object Reward : ScreenDestination("Reward")
    /**
     * No trigger maps to None in getScreenDestination.
     */
    object None : ScreenDestination("")
    /**
     * Returned for LocalNotificationTrigger.ForMajorCampaign.
     */
    object Notification: ScreenDestination("For Major campaign")

    object VisaPartnership : ScreenDestination("Visa Partnership")

    object LandingPage: ScreenDestination("Landing Page")
    companion object {
        /**
         * Several triggers can share one screen, e.g. VoucherExpiring, VoucherRedeemedSuccess and
         * Birthday all open MyReward.
         */
        fun getScreenDestination(triggerType: LocalNotificationTrigger): ScreenDestination = when (triggerType) {
            LocalNotificationTrigger.NewAppVersionAvailableTrigger -> GooglePlay
            LocalNotificationTrigger.WeekendActivityReminderTrigger,
            LocalNotificationTrigger.TenantsPromoTrigger -> WhatNewPromoAndEvent
            LocalNotificationTrigger.FestiveWishes -> PromoDetail
            LocalNotificationTrigger.UserInactiveForThreeMonthTrigger -> RewardR5Voucher
            LocalNotificationTrigger.NewOutletOpeningTrigger -> WebsiteStoreGuide
            LocalNotificationTrigger.VoucherExpiringTrigger,
            LocalNotificationTrigger.VoucherRedeemedSuccessTrigger,
            LocalNotificationTrigger.BirthdayTrigger -> MyReward
            LocalNotificationTrigger.ForMajorCampaign -> Notification
            LocalNotificationTrigger.VisaPartnership-> VisaPartnership
            LocalNotificationTrigger.LandingPage -> LandingPage
        }
    }
}
