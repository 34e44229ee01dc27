/*
 * Builds the messaging service, hands it a RECEIVE intent with data extras and runs the queued
 * work. It then checks the stored notification history, the notification tray, and where a tap
 * leads. Foreground pushes also show a LocalNotificationDialog on Home. The weekly reminder is
 * driven by advancing the main looper until its work is scheduled, and token refresh is checked
 * through a NEW_TOKEN intent.
 */
package com.dormevo.utils.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.promotion.PromotionDetailActivity
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.localnotification.LocalNotificationDialog
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.TimeDelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A push as the system hands it to the app's messaging service, through the worker to history, tray and popup. */
@RunWith(DeviceRunner::class)
class PushNotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tray is read through Robolectric's shadow NotificationManager, which records posted
     * notifications.
     */
    private fun tray() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * The screen a tap opens is read from the content intent's saved intent: a bundle under
     * SCREEN_DESTINATION_EXTRA holding SCREEN_DESTINATION_DATA.
     */
    private fun destination(posted: Notification) =
        shadowOf(posted.contentIntent).savedIntent.getBundleExtra("SCREEN_DESTINATION_EXTRA")!!.getString("SCREEN_DESTINATION_DATA")

    private fun deliver(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Each pair becomes a string extra on the RECEIVE action, which handleIntent is given
        // directly.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } })
        Host.finishWork("")
    }

    @Test
    fun pushInTheBackgroundIsSavedAndPostedAndItsTapOpensTheLandingPage() {
        deliver("gcm.notification.title" to "Food fair", "gcm.notification.body" to "Over 40 stalls", "type" to "Landing Page",
            "landing_page" to "https://www.mall.example/whats-new/food-fair", "campaign_title" to "Food fair")
        assertEquals(listOf("Food fair" to "Over 40 stalls"), SharePrefUtils(app).getNotify().map { it.title to it.body })
        val posted = tray().single()
        assertEquals("Food fair", posted.extras.getString(Notification.EXTRA_TITLE))

        Host.bindServices()
        // The landing page address then arrives as the url extra of the next started activity.
        posted.contentIntent.send()
        Host.current()
        assertEquals("https://www.mall.example/whats-new/food-fair", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun pushWithAnImageInTheForegroundShowsItAndOpensItsPromotion() {
        val home = Host.guestHome() as HomeActivity
        deliver("gcm.notification.title" to "Happy new year", "gcm.notification.body" to "Celebrate with us", "type" to "Festive Wishes",
            "image" to System.getProperty("dormevo.api.base") + "map/festive.png", "promotion_id" to "of-1")
        // In the foreground this push is not added to history, yet it is still posted to the tray
        // with the Promo Detail destination.
        assertTrue(SharePrefUtils(app).getNotify().none { it.title == "Happy new year" })
        assertEquals("Promo Detail", destination(tray().first { it.extras.getString(Notification.EXTRA_TITLE) == "Happy new year" }))

        val dialog = home.supportFragmentManager.fragments.filterIsInstance<LocalNotificationDialog>().single()
        Host.click(dialog.requireView().findViewById(R.id.imgNotificationDialog))
        val promotion = shadowOf(app).nextStartedActivity
        assertEquals(PromotionDetailActivity::class.java.name, promotion.component!!.className)
    }

    @Test
    fun theImageOfAPushInTheForegroundStaysAfterARotation() {
        val home = Host.guestHome() as HomeActivity
        deliver("gcm.notification.title" to "Happy new year", "type" to "Festive Wishes",
            "image" to System.getProperty("dormevo.api.base") + "map/festive.png", "promotion_id" to "of-1")
        val again = Host.recreate(home) as HomeActivity
        assertTrue(again.supportFragmentManager.fragments.filterIsInstance<LocalNotificationDialog>().single().requireView().isShown)
    }

    @Test
    fun eachPushTypeHasItsTriggerAndScreenAndAnUnknownTypeShowsNothing() {
        // Five types are delivered, but Flash sale is absent from both expected sets, so an
        // unknown type is neither stored nor posted.
        listOf("For Major campaign", "Festive Wishes", "Visa Partnership", "Landing Page", "Flash sale").forEach {
            deliver("gcm.notification.title" to it, "type" to it, "landing_page" to "https://www.mall.example/")
        }
        // Each known type maps to a stored typeNotification, for example Visa Partnership to
        // VISA_PARTNERSHIP. Festive Wishes is the only one whose tap opens Promo Detail rather
        // than a screen named after its type.
        assertEquals(setOf("For Major campaign" to "CAMPAIGN", "Festive Wishes" to "FESTIVE", "Visa Partnership" to "VISA_PARTNERSHIP",
            "Landing Page" to "LANDING_PAGE"), SharePrefUtils(app).getNotify().map { it.title to it.typeNotification }.toSet())
        assertEquals(setOf("For Major campaign" to "For Major campaign", "Festive Wishes" to "Promo Detail",
            "Visa Partnership" to "Visa Partnership", "Landing Page" to "Landing Page"),
            tray().map { it.extras.getString(Notification.EXTRA_TITLE) to destination(it) }.toSet())
    }

    @Test
    fun theServiceRemindsOnThursdayWithABannerInTheForeground() {
        Host.guestHome()
        val work = androidx.work.WorkManager.getInstance(app)
        val tag = LocalNotificationTrigger.WeekendActivityReminderTrigger.tag
        var waited = Duration.ZERO
        // The main looper is advanced in ten-minute steps until the reminder work is scheduled,
        // bounded by the Thursday delay plus one hour (3,600,000 ms). With a two-hour delay the
        // bound is 180 minutes, allowing at most eighteen steps.
        while (work.getWorkInfosByTag(tag).get().isEmpty() && waited.toMillis() < TimeDelay.getTimeDelayThursdayWeekend() + 3_600_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
            waited = waited.plusMinutes(10)
        }
        // Once the tagged work exists it is run, and the reminder must then appear in history, in
        // the tray and as the popup banner's title.
        Host.finishWork(tag)
        val reminder = app.getString(R.string.notify_lunch_hours_thursday_title)
        assertTrue(SharePrefUtils(app).getNotify().any { it.title == reminder })
        assertTrue(tray().any { it.extras.getString(Notification.EXTRA_TITLE) == reminder })
        assertEquals(reminder, shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tvBannerTitle).text)
    }

    @Test
    fun aRefreshedTokenIsKept() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The NEW_TOKEN intent carries the token as an extra, and the service stores it as the
        // device token.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        assertEquals("fcm-token-2", SharePrefUtils(app).deviceToken())
    }
}
