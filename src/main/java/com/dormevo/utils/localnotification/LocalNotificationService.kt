/*
 * Runs a long-lived service that both starts and binds, schedules repeating local notification
 * checks, and becomes a foreground service while no client is bound. onCreate builds the update
 * manager, a main-looper command handler and the notification handler, then queues three delayed
 * commands. When each command fires, the handler calls runService, which reschedules it and asks
 * the notification handler to post the matching trigger. Binding drops foreground state and
 * cancels the inactivity trigger, while the last unbind returns to foreground and arms that
 * trigger for 90 days. onCreate must run before any other member because the lateinit handlers are
 * set there.
 */
package com.dormevo.utils.localnotification

import android.app.ActivityManager
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.dormevo.R

import java.lang.ref.WeakReference

class LocalNotificationService : Service() {
    companion object {
        private const val TAG = "NotificationService"
        private const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "channel_toppen"
    }

    /**
     * Each index travels as Message.what through the command handler and is mapped back here, so
     * indices must stay unique; the handler's removeMessages calls also depend on that.
     */
    enum class Command(val index: Int, val string: String) {
        INVALID(-1, "INVALID"),
        ACTION_START(0, "START"),
        ACTION_STOP(1, "ACTION_STOP"),
        ACTION_CHECKING_NEW_APP_AVAILABLE(2, "ACTION_CHECKING_NEW_APP_AVAILABLE"),
        ACTION_WEEKEND_ACTIVITY_REMINDER(3, "ACTION_WEEKEND_ACTIVITY_REMINDER"),
        ACTION_TENANTS_PROMO(4, "ACTION_TENANTS_PROMO");

        companion object {
            /**
             * Maps index to constant; findByValue returns null for an index with no constant,
             * which runService then logs and ignores.
             */
            private val types = Command.values().associateBy(Command::index)
            fun findByValue(value: Int) = types[value]
        }
    }

    private lateinit var commandHandler: LocalNotificationServiceCommandHandler

    /**
     * Set on a configuration change and cleared on bind or rebind, so an unbind that follows a
     * configuration change keeps the service out of the foreground.
     */
    private var changingConfiguration = false
    private var isSelfDestroy = false

    private var appUpdateManager: AppUpdateManager? = null

    private lateinit var localNotificationHandler: LocalNotificationHandler

    /**
     * Called on the main looper by the command handler when a delayed command comes due. Each
     * repeating branch queues its next run before doing its work, so the cycle continues whatever
     * the outcome; START, STOP and INVALID fall to the else branch.
     */
    fun runService(cmd: Command?) {
        when (cmd) {
            Command.ACTION_CHECKING_NEW_APP_AVAILABLE -> {
                // re-check every 15 minutes
                commandHandler.scheduleCheckingNewAppAvailable(900000L)
                onCheckingNewAppAvailable()
            }
            Command.ACTION_WEEKEND_ACTIVITY_REMINDER -> {
                // Queues the next reminder first, using the delay computed by TimeDelay, then
                // posts the reminder trigger 200 ms later.
                requestTriggerWeekendActivityReminder()
                localNotificationHandler.setupTriggerNotification(
                    LocalNotificationTrigger.WeekendActivityReminderTrigger,
                    200L,
                    false
                )
            }
            Command.ACTION_TENANTS_PROMO -> {
                requestTriggerTenantsPromo()
                localNotificationHandler.setupTriggerNotification(
                    LocalNotificationTrigger.TenantsPromoTrigger,
                    200L,
                    false
                )
            }
            else -> Log.i(TAG, "Invalid / ignored command: $cmd. Nothing to do")
        }
    }

    /**
     * Highest version code already announced; it lives only as long as this instance, so a
     * recreated service may announce the same version again.
     */
    private var availableVersionCode = 0
    /**
     * Queries Play for update info asynchronously and acts only in the success listener; no
     * failure listener is attached, so a failed query posts nothing.
     */
    private fun onCheckingNewAppAvailable() {
        Log.i(TAG, "onCheckingNewAppAvailable")
        appUpdateManager?.let { appUpdateManager ->
            appUpdateManager.appUpdateInfo?.let { appUpdateInfoTask ->
                appUpdateInfoTask.addOnSuccessListener { info: AppUpdateInfo? ->
                    info?.let {
                        if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            val newAvailableVersionCode = it.availableVersionCode()
                            // Only a strictly larger code notifies: if Play reports 42 on two
                            // checks, only the first posts, and a later 43 posts again.
                            if (newAvailableVersionCode > availableVersionCode) {
                                availableVersionCode = newAvailableVersionCode
                                localNotificationHandler.setupTriggerNotification(
                                    LocalNotificationTrigger.NewAppVersionAvailableTrigger,
                                    200L
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        commandHandler = LocalNotificationServiceCommandHandler(WeakReference(this), Looper.getMainLooper())
        localNotificationHandler = LocalNotificationHandler(this)
        // Each request replaces any pending message of the same command, which starts three
        // cycles: the update check after 200 ms, the weekend reminder after the TimeDelay value,
        // and the promo after two weeks.
        requestCheckNewAppVersionAvailable()
        requestTriggerWeekendActivityReminder()
        requestTriggerTenantsPromo()
    }

    private fun stopService() {
        isSelfDestroy = true
        stopForeground(true)
        stopSelf()
    }

    private fun requestCheckNewAppVersionAvailable() {
        commandHandler.scheduleCheckingNewAppAvailable(200L)
    }

    private fun requestTriggerWeekendActivityReminder() {
        val timeDelayThursdayWeekend = TimeDelay.getTimeDelayThursdayWeekend()
        commandHandler.scheduleWeekendActivityReminder(timeDelayThursdayWeekend)
    }

    private fun requestTriggerTenantsPromo() {
        // two weeks
        val timeTenantsPromo = 1209600000L
        commandHandler.scheduleTenantsPromo(timeTenantsPromo)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only an intent whose action equals the ACTION_STOP name stops the service; any other
        // start leaves the scheduled commands running. START_STICKY asks the system to recreate
        // the service after it is killed, which reruns onCreate and restarts the cycles.
        if (intent?.action == Command.ACTION_STOP.name) {
            stopService()
        }
        return START_STICKY
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changingConfiguration = true
    }

    override fun onBind(intent: Intent): IBinder {
        // Called when a client binds with this service. The service should
        // cease to be a foreground service when that happens.
        stopForeground(true)
        changingConfiguration = false
        // A bound client counts as activity, so the pending inactivity trigger under this tag is
        // dropped; onUnbind arms it again.
        localNotificationHandler.cancelAllWorkByTag(LocalNotificationTrigger.UserInactiveForThreeMonthTrigger.tag)
        return binder
    }

    override fun onRebind(intent: Intent) {
        // Called when a client binds once again with this service. The service
        // should cease to be a foreground service when that happens.
        stopForeground(true)
        changingConfiguration = false
        localNotificationHandler.cancelAllWorkByTag(LocalNotificationTrigger.UserInactiveForThreeMonthTrigger.tag)
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        // Called when the last client unbinds from this service. Unless this is
        // due to a configuration change, the service becomes a foreground service.
        if (!changingConfiguration) {
            // From Android 12 the system may refuse a foreground start from the background with
            // this exception; it is caught, and the service then stays in the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    startForeground(
                        NOTIFICATION_ID,
                        getForegroundNotification()
                    )
                } catch (e: ForegroundServiceStartNotAllowedException) {
                }
            } else {
                startForeground(
                    NOTIFICATION_ID,
                    getForegroundNotification()
                )
            }
        }

        // 90 days
        localNotificationHandler.setupTriggerNotification(
            LocalNotificationTrigger.UserInactiveForThreeMonthTrigger,
            7776000000L
        )

        // Returning true makes the system call onRebind instead of onBind when a client binds
        // again, so the inactivity trigger is cancelled on both paths. The 90-day delay above is
        // 90 × 86,400,000 = 7,776,000,000 ms.
        return true
    }

    override fun onDestroy() {
        // Clears every pending command so that none of the delayed cycles reaches runService on a
        // destroyed instance that is still referenced.
        commandHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /* Returns true if this is a foreground service. */
    private fun serviceIsRunningInForeground(context: Context): Boolean {
        // Scans the running services reported by ActivityManager and matches them by class name;
        // getRunningServices is deprecated, and from Android 8 it reports only the caller's own
        // services.
        val manager = context.getSystemService(
            ACTIVITY_SERVICE
        ) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (javaClass.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }

    private var mNotificationManager: NotificationManager? = null

    /**
     * Builds the notification shown while in the foreground, registering its channel first on
     * Android 8 and later; both custom views inflate the same layout.
     */
    private fun getForegroundNotification(): Notification {
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(CHANNEL_ID, "My Background Service")
            } else {
                // If earlier version channel ID is not used
                ""
            }
        val expandedView = RemoteViews(packageName, R.layout.layout_forceground_service)
        val collapsedView = RemoteViews(packageName, R.layout.layout_forceground_service)

        val notificationIntent = Intent(this, LocalNotificationService::class.java)
        notificationIntent.action = Command.ACTION_STOP.name

        val builder = NotificationCompat.Builder(this, channelId)
        with(builder) {
            setSmallIcon(R.drawable.ic_toppen_notify)
            setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            setCustomContentView(expandedView)
            setCustomBigContentView(collapsedView)
            priority = NotificationCompat.PRIORITY_DEFAULT
        }
        return builder.setContentText(getString(R.string.app_name)).build()
    }

    /**
     * IMPORTANCE_NONE makes a channel whose notifications are not shown; creating a channel with
     * an existing ID updates that channel rather than adding another.
     */
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    private val binder = LocalBinder()

    /**
     * Lets a client in the same process reach this service instance directly through the IBinder
     * returned by onBind.
     */
    inner class LocalBinder : Binder() {
        val service: LocalNotificationService
            get() = this@LocalNotificationService
    }

}
