/*
 * Drives the notification screen through the Home tab's bell, first for a signed-in shopper and
 * then for a guest. The first test watches three things together: the rows on screen, the server's
 * copy of the shopper's notifications, and the bell icon. A tap on a row's linearLayout deletes
 * the row and a tap on linearItemNotification opens it. The local "new store opening" entry only
 * exists once the work tagged by NewOutletOpeningTrigger has finished, so that work is run before
 * the bell is opened.
 */
package com.dormevo.ui.notification

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.container.DirectoryContainerFragment
import com.dormevo.ui.container.HomeContainerFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.webview.WebviewActivity
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import kotlinx.android.synthetic.main.fragment_notification.recyclerView
import kotlinx.android.synthetic.main.fragment_notification.tvContentNotification
import kotlinx.android.synthetic.main.fragment_notification.tvNoTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Local history and the shopper's notifications in one list; a tap reads and routes, a swipe deletes, the bell follows. */
@RunWith(DeviceRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NotificationListTest {
    @Test
    fun listJoinsHistoryAndServerTapReadsAndRoutesSwipeDeletesAndTheBellFollows() {
        val guest = Host.guestHome() as HomeActivity
        // Finishing this work first puts the local entry into history, which is why the bell
        // starts in its "new" state.
        Host.finishWork(LocalNotificationTrigger.NewOutletOpeningTrigger.tag)
        Host.click(guest.findViewById(R.id.llSignIn))
        val home = Host.signIn(guest) as HomeActivity
        val container = home.getCurrentBaseFragment() as HomeContainerFragment
        val bell = container.currentFragment!!.requireView().findViewById<ImageView>(R.id.imgNotification)
        // createdFromResId tells which drawable resource the bell shows, so the test can tell
        // unread from none without comparing bitmaps.
        assertEquals(R.drawable.ic_notification_new, shadowOf(bell.drawable).createdFromResId)

        Host.click(bell)
        val rows = (container.currentFragment as NotificationFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Reads only the RecyclerView's attached children after one second of main-looper time, so
        // it sees rows laid out on screen; associateBy keeps the last row if two rows share a
        // title.
        fun shown() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).let {
            (0 until rows.childCount).map { rows.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.tvNotification).text.toString() }
        }
        fun row(title: String) = shown().getValue(title)
        // Local history comes first, ahead of the two server notifications.
        assertEquals(listOf("New store opening", "Food fair this weekend", "Your RM20 dining voucher"), shown().keys.toList())

        // linearLayout is the delete target, so this removes the voucher row without opening it.
        Host.click(row("Your RM20 dining voucher").findViewById(R.id.linearLayout))
        Host.click(row("Food fair this weekend").findViewById(R.id.linearItemNotification))
        Host.current()
        val landingPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, landingPage.component!!.className)
        assertEquals("https://www.mall.example/whats-new/food-fair", landingPage.getStringExtra("url"))
        // Reads shopper 1001's list back from the server: only id 301 is left and it is "read". So
        // the delete reached the server, and opening a row marked it read.
        val onServer = ToppenServiceClient.getInstance().getListNotificationFirebase("1001").toBlocking().first().result!!
        assertEquals(listOf(301 to "read"), onServer.map { it.id to it.status })
        assertEquals(listOf("New store opening", "Food fair this weekend"), shown().keys.toList())

        // Opening the last unread row turns the bell plain and moves Home to the Directory tab.
        Host.click(row("New store opening").findViewById(R.id.linearItemNotification))
        assertEquals(R.drawable.ic_icon_notification, shadowOf(bell.drawable).createdFromResId)
        assertTrue((Host.current() as HomeActivity).getCurrentBaseFragment() is DirectoryContainerFragment)
    }

    @Test
    fun deletingTheLastNotificationLeavesTheEmptyList() {
        // As a guest, the local entry is the only row, so deleting child 0 leaves nothing.
        val home = Host.guestHome() as HomeActivity
        Host.finishWork(LocalNotificationTrigger.NewOutletOpeningTrigger.tag)
        val container = home.getCurrentBaseFragment() as HomeContainerFragment
        Host.click(container.currentFragment!!.requireView().findViewById(R.id.imgNotification))
        val list = container.currentFragment as NotificationFragment
        Host.click(list.recyclerView.getChildAt(0).findViewById(R.id.linearLayout))
        // The empty state is two texts shown while the recycler is hidden.
        assertTrue(list.tvNoTitle.isShown && list.tvContentNotification.isShown && !list.recyclerView.isShown)
        // The local history lives in SharePrefUtils, so an empty getNotify shows the delete
        // reached storage.
        assertTrue(SharePrefUtils(home).getNotify().isEmpty())
    }
}
