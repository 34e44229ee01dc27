/*
 * Checks what Home stores after sign-in and how the bell icon follows unread notifications across
 * restarts. nextStart relaunches the app and returns the activity that is current afterwards, so
 * each bell read comes from a fresh Home. bell returns the resource id that the ImageView's
 * drawable was built from, as recorded by the Robolectric shadow.
 */
package com.dormevo.ui.main_tabbar

import android.widget.ImageView
import com.dormevo.R
import com.dormevo.data.source.remote.api.request.NotificationStatusRequest
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.utils.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** At Home's start the shopper's account is synced with the mall, and the bell shows whether unread notifications wait. */
@RunWith(DeviceRunner::class)
class AccountSyncTest {
    private fun nextStart(): HomeActivity {
        Host.launch()
        return Host.current() as HomeActivity
    }

    private fun bell(home: HomeActivity) = shadowOf(home.findViewById<ImageView>(R.id.imgNotification).drawable).createdFromResId

    @Test
    fun homeSyncsTheShopperAndTheBellFollowsTheUnreadNotifications() {
        Host.signInFromStart("123456789", "Passw0rd1")
        val prefs = SharePrefUtils(RuntimeEnvironment.getApplication())
        // Created-at is stored as yyyy-MM-dd HH:mm:ss, and the user token is 32 characters long.
        assertTrue(prefs.accountCreatedAt().matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(32, prefs.accessTokenUser().length)

        assertEquals(R.drawable.ic_notification, bell(nextStart()))
        // Marks a notification read through the client, blocking on the first result, so the next
        // start shows the empty bell.
        ToppenServiceClient.getInstance().postReadNotification(NotificationStatusRequest(1001, 301)).toBlocking().first()
        assertEquals(R.drawable.ic_notification_empty, bell(nextStart()))
    }
}
