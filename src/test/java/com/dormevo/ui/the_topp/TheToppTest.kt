/*
 * Opens the The Topp section from a guest Home and reads its zone tabs and event rows from two
 * RecyclerViews. It then taps the first event and checks that the web page activity loads that
 * event's address and shows its header.
 */
package com.dormevo.ui.the_topp

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class TheToppTest {
    /** Events: the zones as tabs, the active events not ended; an event opens its page. */
    @Test
    fun zonesAndActiveEventsShowAndAnEventOpensItsPage() {
        val home = Host.guestHome() as HomeActivity
        Host.click(home.findViewById(R.id.rlTheTop))
        Host.after(1)
        // The section's view is taken from the last child fragment of Home's current base
        // fragment, so this lookup depends on the tap above having added that fragment last.
        val topp = home.getCurrentBaseFragment().childFragmentManager.fragments.last().requireView()
        val zones = topp.findViewById<RecyclerView>(R.id.rcvAllZone)
        assertEquals(listOf("Kids Zone", "Rooftop Garden"),
            (0 until zones.childCount).map { zones.getChildAt(it).findViewById<TextView>(R.id.tvAllZoneEvent).text.toString() })
        val events = topp.findViewById<RecyclerView>(R.id.recyclerViewUpcomming)
        // itemCount counts what the adapter holds, while the titles come from laid-out children.
        // Together they show that exactly these two events are bound and that no third row sits
        // off screen.
        assertEquals(2, events.adapter!!.itemCount)
        assertEquals(listOf("Weekend Food Fair", "Lunar New Year Lights"),
            (0 until events.childCount).map { events.getChildAt(it).findViewById<TextView>(R.id.tvTitleUpcomming).text.toString() })

        Host.click(events.getChildAt(0))
        val page = Host.current() as WebviewActivity
        // The event's address carries isMobileApp=true. lastLoadedUrl is Robolectric's record of
        // the web view's last loadUrl call.
        assertEquals("https://cms.example/events/ev-1?isMobileApp=true", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Upcoming Events", page.findViewById<TextView>(R.id.tvHeaderTitle).text)
    }
}
