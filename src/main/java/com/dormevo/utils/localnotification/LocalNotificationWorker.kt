/*
 * Shows local notifications from a WorkManager job whose input data names a trigger type, plus
 * optional title, body, image, landing page, promotion id, campaign title and voucher name. doWork
 * maps the type to texts, an icon and a display style, then hands them to handleNotifyTrigger.
 * handleNotifyTrigger may add an entry to the notification history kept in SharePref. When the app
 * is flagged as in the foreground, it also pushes the notification onto a persisted queue and
 * sends a local broadcast. For every handled trigger it posts a system notification through
 * sendNotification.
 */
package com.dormevo.utils.localnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.R
import com.dormevo.data.model.LocalNotification
import com.dormevo.data.model.NotificationQueue
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.convertTimeToLong

import java.util.Calendar
import java.util.Random
import java.util.UUID

/**
 * Runs on WorkManager's background thread; mContext is the context WorkManager passes in, used for
 * string resources, preferences and the local broadcast.
 */
class LocalNotificationWorker(
    private val mContext: Context,
    workerParameters: WorkerParameters
) : Worker(mContext, workerParameters) {

    /**
     * Preference store shared with the rest of the app: stored user info, notification history,
     * the foreground flag and the in-app notification queue are all read or written through it.
     */
    private var sharePref: SharePref = SharePrefUtils(mContext)

    /**
     * The outcome depends only on LOCAL_PUSH_TYPE. A missing or unknown type matches no branch, so
     * nothing is stored or shown, yet the work still reports success.
     */
    override fun doWork(): Result {
        Log.i(TAG, inputData.getString(LOCAL_PUSH_TYPE) ?: "")
        // Stored user info is parsed only when it is longer than 10 characters; a shorter string,
        // or a parsed object with a null givenName, leaves the name as an empty string. Only the
        // voucher-expiring and birthday texts use this name.
        val providerGivenName =
            if (sharePref.userInfo().length > 10) Gson().fromJson<UserInfoResponse>(
                sharePref.userInfo(),
                object :
                    TypeToken<UserInfoResponse>() {}.type
            )?.givenName
                ?: "" else ""
        when (inputData.getString(LOCAL_PUSH_TYPE)) {
            // The fixed-text triggers take their title and body from string resources and use the
            // Banner style. Each branch passes the constant id 100 rather than the random default
            // of handleNotifyTrigger.
            LocalNotificationTrigger.NewAppVersionAvailableTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_new_app_version_title),
                    mContext.getString(R.string.notify_new_app_version_content),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.NewAppVersionAvailableTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_new_app_version
                )
            }
            LocalNotificationTrigger.WeekendActivityReminderTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_lunch_hours_thursday_title),
                    mContext.getString(R.string.notify_lunch_hours_thursday_content),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.WeekendActivityReminderTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_icon_promotion
                )
            }
            LocalNotificationTrigger.UserInactiveForThreeMonthTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_user_inactive_title),
                    mContext.getString(R.string.notify_user_inactive_content),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.UserInactiveForThreeMonthTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_user_inactive
                )
            }
            LocalNotificationTrigger.NewOutletOpeningTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_new_outlet_title),
                    mContext.getString(R.string.notify_new_outlet_content),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.NewOutletOpeningTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_new_outlet
                )
            }
            LocalNotificationTrigger.TenantsPromoTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_tenant_promo_title),
                    mContext.getString(R.string.notify_tenant_promo_content),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.TenantsPromoTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_icon_promotion
                )
            }
            // The content resource is formatted with the given name, so with an empty name the
            // text still formats, just without a name.
            LocalNotificationTrigger.VoucherExpiringTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_voucher_expiring_title),
                    mContext.getString(R.string.notify_voucher_expiring_content, providerGivenName),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.VoucherExpiringTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_reward
                )
            }
            LocalNotificationTrigger.BirthdayTrigger.type -> {
                handleNotifyTrigger(
                    mContext.getString(R.string.notify_birthday_title),
                    mContext.getString(R.string.notify_birthday_content, providerGivenName),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.BirthdayTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_birthday
                )
            }
            // The title is empty. The body is formatted with the voucher name from input data,
            // which becomes an empty string when the key is absent.
            LocalNotificationTrigger.VoucherRedeemedSuccessTrigger.type -> {
                handleNotifyTrigger(
                    "",
                    mContext.getString(
                        R.string.notify_voucher_redeem_success_content,
                        inputData.getString(VOUCHER_NAME_KEY) ?: ""
                    ),
                    LocalNotificationDisplayType.Banner,
                    LocalNotificationTrigger.VoucherRedeemedSuccessTrigger,
                    USER_INACTIVE_NOTIFICATION_ID,
                    R.drawable.ic_notification
                )
            }
            // Two types share this branch. The repeated type comparison picks both the trigger
            // object and the icon, so FestiveWishes gets the celebration icon and ForMajorCampaign
            // the announcement icon. Every text field falls back to an empty string.
            LocalNotificationTrigger.FestiveWishes.type, LocalNotificationTrigger.ForMajorCampaign.type -> {
                handleNotifyTrigger(
                    inputData.getString(TITLE_KEY) ?: "",
                    inputData.getString(BODY_KEY) ?: "",
                    LocalNotificationDisplayType.Popup,
                    if (inputData.getString(LOCAL_PUSH_TYPE) == LocalNotificationTrigger.FestiveWishes.type) LocalNotificationTrigger.FestiveWishes else LocalNotificationTrigger.ForMajorCampaign,
                    notificationId = USER_INACTIVE_NOTIFICATION_ID,
                    icon = if (inputData.getString(LOCAL_PUSH_TYPE) == LocalNotificationTrigger.FestiveWishes.type) R.drawable.ic_general_celebration else R.drawable.ic_anouncement,
                    imgUrl = inputData.getString(IMAGE_KEY) ?: "",
                    promotionId = inputData.getString(PROMOTION_ID_KEY) ?: ""
                )
            }
            // Same Popup handling, but it carries a landing page instead of a promotion id;
            // sendNotification forwards landing pages only for this trigger and LandingPage.
            LocalNotificationTrigger.VisaPartnership.type -> {
                handleNotifyTrigger(
                    inputData.getString(TITLE_KEY) ?: "",
                    inputData.getString(BODY_KEY) ?: "",
                    LocalNotificationDisplayType.Popup,
                    LocalNotificationTrigger.VisaPartnership,
                    notificationId = USER_INACTIVE_NOTIFICATION_ID,
                    icon = R.drawable.ic_anouncement,
                    imgUrl = inputData.getString(IMAGE_KEY) ?: "",
                    landingPage = inputData.getString(LANDING_PAGE_KEY) ?: ""
                )
            }
            // The only branch that also passes a campaign title, which becomes landingPageTitle
            // for history, the queue and the launch intent.
            LocalNotificationTrigger.LandingPage.type -> {
                handleNotifyTrigger(
                    inputData.getString(TITLE_KEY) ?: "",
                    inputData.getString(BODY_KEY) ?: "",
                    LocalNotificationDisplayType.Popup,
                    LocalNotificationTrigger.LandingPage,
                    notificationId = USER_INACTIVE_NOTIFICATION_ID,
                    icon = R.drawable.ic_anouncement,
                    imgUrl = inputData.getString(IMAGE_KEY) ?: "",
                    landingPage = inputData.getString(LANDING_PAGE_KEY) ?: "",
                    landingPageTitle = inputData.getString(CAMPAIGN_TITLE_KEY) ?: ""
                )
            }
        }
        return Result.success()
    }

    /**
     * Stores the notification in history, then delivers it. Callers in this class always pass
     * notificationId, so the random default is never evaluated here.
     */
    private fun handleNotifyTrigger(
        title: String,
        msg: String,
        type: LocalNotificationDisplayType,
        trigger: LocalNotificationTrigger,
        notificationId: Int = generateRandomNotificationId(),
        icon: Int,
        imgUrl: String = "",
        landingPage: String = "",
        promotionId: String = "",
        landingPageTitle: String = ""
    ) {
        val notifyList = mutableListOf<LocalNotification>()
        // Only notifications without an image are stored in the local history
        if (imgUrl.isEmpty()) {
            // The new history list is built from everything already saved, then the new entry is
            // appended, so history grows with each image-less notification.
            notifyList.addAll(sharePref.notify)
            // Each entry gets a fresh UUID and the current time formatted to the minute. It starts
            // with checkStatus true and statusFirebase "unread".
            notifyList.add(
                LocalNotification(
                    idNotification = UUID.randomUUID().toString(),
                    title = title,
                    body = msg,
                    icon = icon,
                    time = DateTimeUtils.getDateTimeFormatted(
                        Calendar.getInstance(),
                        "MMMM dd, yyyy hh:mm a"
                    ),
                    checkStatus = true,
                    typeNotification = trigger.tag,
                    idFirebase = 0,
                    statusFirebase = "unread",
                    landingPage = landingPage,
                    promotionId = promotionId,
                    landingTitle = landingPageTitle
                )
            )
            // Sorts newest first by parsing each time string back with the same pattern it was
            // written with. The sort is stable, so two entries stamped "March 05, 2024 09:15 AM"
            // keep their stored order and the new one stays behind the older one.
            if (notifyList.size > 1) {
                notifyList.sortByDescending { convertTimeToLong(it.time, "MMMM dd, yyyy hh:mm a") }
            }
            // distinct drops entries that compare equal under LocalNotification's equals before
            // the list replaces the saved history.
            sharePref.saveNotify(notifyList.distinct())
        }

        // In the foreground the notification is queued for in-app display first. Both branches
        // then post the same system notification, so a foreground user gets both.
        if (sharePref.isAppInForceGround) {
            notifyInAppNotificationComing(
                title = title,
                msg = msg,
                trigger = trigger,
                type = type,
                icon = icon,
                imgUrl = imgUrl,
                landingPage = landingPage,
                promotionId = promotionId,
                landingTitle = landingPageTitle
            )
            sendNotification(title, msg, trigger, notificationId, imgUrl, landingPage, promotionId, landingPageTitle)
        } else {
            sendNotification(title, msg, trigger, notificationId, imgUrl, landingPage, promotionId, landingPageTitle)
        }
    }

    /**
     * Builds the tap action for the trigger, makes sure the channel exists and posts the
     * notification.
     */
    private fun sendNotification(
        title: String, msg: String, trigger: LocalNotificationTrigger, notificationId: Int,
        image: String, landingPage: String, promotionId: String, landingPageTitle: String
    ) {
        val destination =
            ScreenDestination.getScreenDestination(trigger).value
        val resultIntent: Intent
        // The new-version trigger opens the Play Store details page for this app's own package
        // instead of an app screen.
        if (trigger is LocalNotificationTrigger.NewAppVersionAvailableTrigger) {
            resultIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + mContext.packageName)
            )
        } else {
            // Every other trigger opens HomeActivity for the screen that ScreenDestination maps
            // the trigger to. The landing page is blanked unless the trigger is VisaPartnership or
            // LandingPage.
            resultIntent = HomeActivity.getScreenDestinationIntent(
                applicationContext,
                destination,
                image,
                if(trigger.type == LocalNotificationTrigger.VisaPartnership.type || trigger.type == LocalNotificationTrigger.LandingPage.type){
                    landingPage
                } else {
                    ""
                },
                promotionId,
                landingPageTitle = landingPageTitle
            ).apply {
                // NEW_TASK is needed because the activity is started from outside any activity;
                // CLEAR_TASK discards the existing task so HomeActivity starts fresh with these
                // extras.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        // A random request code keeps PendingIntents for different notifications apart, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras unless two codes
        // collide. FLAG_IMMUTABLE gives the explicit mutability that Android 12 and later require.
        val resultPendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                generateRandomNotificationId(),
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val mNotificationManager =
            applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the notification channel on Android O and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel that already exists is allowed and does not reset the user's
            // settings for it. The channel name is the app name, at default importance.
            val channel = NotificationChannel(
                LOCAL_NOTIFICATION_CHANNEL_ID,
                applicationContext.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mNotificationManager.createNotificationChannel(channel)
        }
        val builder =
            NotificationCompat.Builder(applicationContext, LOCAL_NOTIFICATION_CHANNEL_ID)
        builder.setContentTitle(title)
            .setContentText(msg)
            .setContentIntent(resultPendingIntent)
        // The small icon and colour are fixed, whatever per-trigger icon is used for history and
        // the in-app queue.
        builder.setSmallIcon(com.dormevo.R.drawable.ic_toppen_notify)
        builder.color = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        builder.setAutoCancel(true)
        // The notification is posted under a new random id, so successive notifications usually
        // appear side by side rather than replacing each other.
        mNotificationManager.notify(generateRandomNotificationId(), builder.build())
    }

    /**
     * nextInt(8999) returns 0 to 8998; adding 1000 gives ids from 1000 to 9998.
     */
    private fun generateRandomNotificationId(): Int = Random().nextInt(8999) + 1000

    /**
     * Queues the notification for the app's own UI and tells listeners in the same process that a
     * new item is waiting.
     */
    private fun notifyInAppNotificationComing(
        title: String,
        msg: String,
        trigger: LocalNotificationTrigger,
        type: LocalNotificationDisplayType,
        icon: Int,
        imgUrl: String,
        landingPage: String,
        promotionId: String,
        landingTitle: String
    ) {
        // Both the trigger and the display style are stored by their type strings, not as objects,
        // so they can be kept in preferences.
        val mNotificationData = NotificationQueue.NotificationData(
            title,
            msg,
            trigger.type,
            type.type, icon = icon, imageUrl = imgUrl,
            landingPage = landingPage,
            promotionId = promotionId,
            landingTitle = landingTitle
        )
        var notificationQueue = sharePref.notificationQueue
        // No saved queue yet, for example on first use, means a new empty one is started.
        if (notificationQueue == null) {
            notificationQueue = NotificationQueue()
        }
        notificationQueue.push(mNotificationData)
        // The queue is saved before the broadcast so a receiver that reads it on delivery already
        // sees the new item.
        sharePref.saveNotificationQueue(notificationQueue)
        // The broadcast carries no extras; receivers must register for this exact action string
        // and read the data from the saved queue. LocalBroadcastManager delivers it only within
        // this process.
        Intent("ACTION_NOTIFICATION_COMING_BROADCAST").also { intent ->
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
        }
    }

    /**
     * Input-data keys shared with the code that enqueues this worker; their string values must
     * match on both sides.
     */
    companion object {
        private const val TAG = "LocalNotificationWorker"
        const val LOCAL_PUSH_TYPE = "LOCAL_PUSH_TYPE"
        const val BODY_KEY = "BODY_KEY"
        const val TITLE_KEY = "TITLE_KEY"
        const val LANDING_PAGE_KEY = "LANDING_PAGE_KEY"
        const val IMAGE_KEY = "IMAGE_KEY"
        const val PROMOTION_ID_KEY = "PROMOTION_ID_KEY"
        const val EVENT_NAME_KEY = "EVENT_NAME"
        private const val LOCAL_NOTIFICATION_CHANNEL_ID = "LOCAL_NOTIFICATION_CHANNEL_ID"
        /**
         * Used by every handled branch. It lies outside the 1000–9998 random range, but it only
         * reaches sendNotification as a parameter.
         */
        private const val USER_INACTIVE_NOTIFICATION_ID = 100
        const val VOUCHER_NAME_KEY = "VOUCHER_NAME_KEY"
        const val CAMPAIGN_TITLE_KEY = "CAMPAIGN_TITLE_KEY"
    }
}
