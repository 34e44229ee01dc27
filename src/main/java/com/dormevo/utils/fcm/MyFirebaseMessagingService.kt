/*
 * Turns incoming push messages into in-app notifications and stores refreshed device tokens. Two
 * paths lead to LocalNotificationHandler.setUpInAppNotification. handleIntent reads the title,
 * body and data keys straight from the raw intent extras. onMessageReceived reads the same fields
 * from RemoteMessage, but only while a foreground flag is set. A separate set of private helpers
 * builds system notifications: getPendingIntentFromAction picks the target screen from an action
 * string, getNotificationBuilderHelper assembles the notification and its channel,
 * sendNotification posts it, and getBitmapFromURL loads a picture lazily.
 */
package com.dormevo.utils.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dormevo.R
import com.dormevo.ui.generateotp.GenerateOTPActivity
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.voucher.MyVoucherActivity
import com.dormevo.ui.webview.WebviewActivity
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.localnotification.LocalNotificationHandler

import java.io.IOException
import java.net.URL

import rx.Observable

/**
 * Message delivery in this service is routed by handleIntent, so most of the base class's default
 * dispatch is bypassed.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * One handler is created per service instance, and both delivery paths share it.
     */
    val localNotificationHandler: LocalNotificationHandler = LocalNotificationHandler(this)

    /**
     * The values in Actions are compared by string equality in getPendingIntentFromAction and
     * getNotificationBuilderHelper. They are declared var, so reassigning one at runtime changes
     * which branch a given action string matches.
     */
    @Retention
    annotation class Actions {
        companion object {
            var NEWS = "news"
            var NORMAL = "normal"
            var STORE = "store"
            var VOUCHER_EXPIRING_SHORT = "evoucher_expiring_short"
            var VOUCHER_EXPIRING_LONG = "evoucher_expiring_long"
            var MARKETING = "marketing"
            var SIGNUP = "push_local_sign_up"
            var BANNER = "push_local_banner"
            var WEBPAGE = "push_local_webpage"
            var MAP = "push_local_map"
            var PARKING = "push_local_parking"
            var RESERVATION = "push_local_reservation"
            var PROMOTION = "push_local_promotion"
            var WIFI = "push_local_ipc_wifi"
            var FREE_WIFI_TIME_UP = "push_local_wifi_time_up"
        }
    }

    /**
     * The new token is written to two preference stores, the device-token slot and the
     * authorization value, so both hold the same string after each refresh.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SharePrefUtils(applicationContext).setDeviceToken(token)
        SharePreferencesUtils.saveValueAuthorization(applicationContext, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Don't forget to call the super method.
        super.onMessageReceived(remoteMessage)

        // When the foreground flag is false, the message is dropped here and no notification is
        // shown.
        if (!SharePrefUtils(this@MyFirebaseMessagingService).isAppInForceGround) {
            return
        }
        // A missing key yields an empty string. The later ?: "" only satisfies the nullable type
        // of the map lookup.
        val image =if (remoteMessage.data.containsKey("image")) remoteMessage.data["image"] else ""

        val landingPage =  if (remoteMessage.data.containsKey("landing_page")) remoteMessage.data["landing_page"] else ""
        val promotionId = if (remoteMessage.data.containsKey("promotion_id")) remoteMessage.data["promotion_id"] else ""
        val campaignTitle = if (remoteMessage.data.containsKey("campaign_title")) remoteMessage.data["campaign_title"] else ""
        val type = if (remoteMessage.data.containsKey("type")) remoteMessage.data["type"] else ""

        // Title and body come from the notification payload, so both are null when the message
        // carries only data.
        localNotificationHandler.setUpInAppNotification(remoteMessage.notification?.title,
                remoteMessage.notification?.body, image?:"", landingPage?:"", promotionId?:"", campaignTitle, type)
    }

    override fun handleIntent(intent: Intent) {
        // Logs every extra as a key/value pair, with null values printed as the text "null".
        Log.e("handleIntent", "${intent?.extras?.keySet()?.map { key -> Pair(key, intent?.extras?.get(key)
                ?: "null") }}")
        // A token refresh goes to the base class, which hands it to onNewToken.
        if (intent.action == "com.google.firebase.messaging.NEW_TOKEN") {
            super.handleIntent(intent)
            return
        }
        // An intent without extras produces no notification at all.
        if (intent?.extras != null) {
            var title = ""
            var body = ""
            var image = ""
            var landingPage = ""
            var promotionId = ""
            var campaignTitle = ""
            var type = ""

            // Each recognised key overwrites its variable, and unrecognised or empty keys are
            // skipped. Bundle.getString returns null for a missing or non-String value, and the
            // string template turns that into the text "null". For example, a type extra stored as
            // an Int gives type = "null", not "".
            for (key in intent.extras!!.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    if (key == "gcm.notification.title") {
                        title = "${intent.extras!!.getString(key)}"
                        continue
                    }
                    if (key == "gcm.notification.body") {
                        body = "${intent.extras!!.getString(key)}"
                        continue
                    }
                    if (key == "image") {
                        image = "${intent.extras!!.getString(key)}"
                        continue
                    }
                    if (key == "type") {
                        type = "${intent.extras!!.getString(key)}"
                        continue
                    }
                    if (key == "landing_page") {
                        landingPage = "${intent.extras!!.getString(key)}"
                        continue
                    }
                    if (key == "promotion_id") {
                        promotionId = "${intent.extras!!.getString(key)}"
                        continue
                    }
                    if (key == "campaign_title") {
                        campaignTitle = "${intent.extras!!.getString(key)}"
                        continue
                    }
                }
            }
            // Called once, after every key has been read. Any field whose key was absent keeps its
            // "" default.
            localNotificationHandler.setUpInAppNotification(title, body, image, landingPage, promotionId, campaignTitle, type)
        }
    }

    /**
     * Because of defer, nothing is downloaded until subscription, and each subscriber starts its
     * own download. An IOException, which includes a malformed URL, is printed and the observable
     * emits null. It also emits null when the stream cannot be decoded into a bitmap.
     */
    private fun getBitmapFromURL(strURL: String): Observable<Bitmap?> {
        return Observable.defer {
            var myBitmap: Bitmap? = null
            try {
                val url = URL(strURL)
                val connection = url.openConnection()
                val input = connection.inputStream
                myBitmap = BitmapFactory.decodeStream(input)
            } catch (e: IOException) {
                println(e)
            }
            Observable.just(myBitmap)
        }
    }


    /**
     * The id is the notification's identity in NotificationManager: posting again with the same id
     * replaces the earlier notification.
     */
    private fun sendNotification(action: String?, title: String, body: String, pendingIntent: PendingIntent, id: Int, icon: String?, image: Bitmap?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = getNotificationBuilderHelper(action, title, body, image, pendingIntent, notificationManager)
        notificationManager.notify(id, notificationBuilder.build())
    }

    private fun getNotificationBuilderHelper(action: String?, title: String, body: String, image: Bitmap?, pendingIntent: PendingIntent, notificationManager: NotificationManager): NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id "news" must match the channel created below. Otherwise, on API 26 and
        // above the notification belongs to no existing channel.
        val notificationBuilder = NotificationCompat.Builder(this@MyFirebaseMessagingService,"news")
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)

        // Every notification is marked as the summary of one group named after the package, and it
        // dismisses itself when tapped.
        notificationBuilder.setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setGroup(this.packageName)
                .setGroupSummary(true)

        // The channel is created on every call. Re-creating an existing channel id updates only
        // its name and description; importance, sound and lights keep the values from the first
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /*
             * Notification channels are new in API 26 (and not a part of the
             * support library). There is no need to create a notification
             * channel on older versions of Android.
             */

            val notificationChannel = NotificationChannel("news", "TOPPEN Shopping Centre", NotificationManager.IMPORTANCE_HIGH)

            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

            // The channel description is replaced with the latest message body each time.
            notificationChannel.description = body
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)

            notificationChannel.setSound(defaultSoundUri, audioAttributes)
            notificationManager.createNotificationChannel(notificationChannel)


        }

        // With an image, the big-picture style is used and no action button is added. Passing null
        // to bigLargeIcon hides the large icon while the notification is expanded.
        if (image != null) {
            val bigPicsture = NotificationCompat.BigPictureStyle().bigPicture(image)
                    .bigLargeIcon(null)
            notificationBuilder
                    .setLargeIcon(image).setStyle(bigPicsture)
        } else {
            // Without an image, only SIGNUP, RESERVATION and WIFI get a button, and it reuses the
            // content PendingIntent. Every other action gets only the expanded big-text body.
            if (action == Actions.SIGNUP) {
                notificationBuilder.addAction(NotificationCompat.Action(0,
                        "SIGN UP", pendingIntent))
            } else if (action == Actions.RESERVATION) {
                notificationBuilder.addAction(NotificationCompat.Action(0,
                        "MAKE RESERVATION", pendingIntent))
            } else if (action == Actions.WIFI) {
                notificationBuilder.addAction(NotificationCompat.Action(0,
                        "CONTINUE", pendingIntent))
            } else if (action == Actions.FREE_WIFI_TIME_UP) {
                // No action button for this type
            }
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        return notificationBuilder
    }

    /**
     * The checks run in a fixed order: a non-empty urlScheme wins over everything, then an empty
     * action, then the action switch. Every PendingIntent built here uses request code 0.
     */
    private fun getPendingIntentFromAction(action: String?, linkNotify: String?, idCategory: String?,
                                           idFloor: String?, idShop: String?, index: String?,
                                           urlScheme: String?, phoneNo: String?): PendingIntent {
        val intent: Intent
        // Any urlScheme value opens the home screen, whatever the action is.
        if (!TextUtils.isEmpty(urlScheme)) {
            intent = HomeActivity.newInstance(this)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        }
        // This is the only branch whose flags depend on the API level: FLAG_IMMUTABLE on API 31
        // and above, FLAG_UPDATE_CURRENT below that.
        if (TextUtils.isEmpty(action)) {
            intent = HomeActivity.newInstance(this)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return PendingIntent.getActivity(this, 0, intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    })
        }

        // Each branch assigns intent exactly once, which the val-style declaration above requires.
        when (action) {
            Actions.MARKETING,
            Actions.NEWS,
            Actions.WEBPAGE -> {
                // The link is passed through unchecked, so an empty or null linkNotify reaches
                // WebviewActivity as-is.
                intent = WebviewActivity.newInstance(this, "WEB PAGE",linkNotify, null)
            }
            Actions.STORE,
            Actions.PROMOTION -> {
                // STORE and PROMOTION fall back to the home screen when no link is given. For
                // example, a PROMOTION with an empty link opens HomeActivity instead of the web
                // view.
                if(!TextUtils.isEmpty(linkNotify)){
                    intent = WebviewActivity.newInstance(this, "PROMOTION", linkNotify, null)
                }
                else {
                    intent = HomeActivity.newInstance(this)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

            }
            Actions.VOUCHER_EXPIRING_SHORT,
            Actions.VOUCHER_EXPIRING_LONG -> {
                intent = MyVoucherActivity.newInstance(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            Actions.RESERVATION -> {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call. An empty phoneNo falls back to the home screen.
                if (!TextUtils.isEmpty(phoneNo)) {
                    intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phoneNo")
                } else {
                    intent = HomeActivity.newInstance(this)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            Actions.FREE_WIFI_TIME_UP -> {
                // This is the one branch that builds an explicit intent here rather than using an
                // activity's newInstance helper.
                intent = Intent(this, GenerateOTPActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            Actions.SIGNUP -> {
                intent = HomeActivity.newInstance(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            else -> {
                intent = HomeActivity.newInstance(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        // With FLAG_ONE_SHOT, the PendingIntent can be sent only once, so after the first tap or
        // button press it no longer launches anything.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
    }

    /**
     * @return small icon resource id used for notifications
     */
    private fun getNotificationIcon(): Int {
        return R.drawable.ic_logo_toppen
    }
}
