/*
 * Checks the directory's map screen through the URL its WebView loads and the messages its page
 * would send to the JavaScript bridge. pageSends gets the object registered as MapCallbackHandler
 * and calls receiveMessageFromJS by reflection on a separate thread. It joins that thread at once,
 * then settles the host so the work posted back to the UI runs. storeDialog finds the store dialog
 * by tag and returns null when none is shown. Both tests start as a guest on the Discover tab.
 */
package com.dormevo.ui.mapshop

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.storeguide.rowTexts
import com.dormevo.ui.storeguide.shownTexts
import com.dormevo.ui.storeguide.startAsGuest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Wayfinding, the map page in a WebView (which draws nothing here: the page loaded and its JavaScript calls stand in). */
@RunWith(DeviceRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WayfindingTest {

    /** What the map page does when a store on it is tapped: it calls the bridge, from the WebView's own thread. */
    private fun pageSends(map: WayfindingWebview, message: String) {
        val bridge = shadowOf(map.findViewById<WebView>(R.id.webView)).getJavascriptInterface("MapCallbackHandler")
        // Reflection is needed because the registered bridge is only known as an Object; join()
        // waits for the call to finish before settle runs what it posted.
        Thread { bridge.javaClass.getMethod("receiveMessageFromJS", String::class.java).invoke(bridge, message) }.apply { start(); join() }
        Host.settle()
    }

    private fun storeDialog(map: WayfindingWebview) = map.supportFragmentManager.findFragmentByTag("MapShopDialogFragment")

    @Test
    fun aServiceOfTheDirectoryOpensItsMapPageWhereATappedStoreShowsItsDetails() {
        val home = startAsGuest(R.id.tabDiscover)
        val places = home.findViewById<RecyclerView>(R.id.recyclerViewPlace)
        // Rows are in directory order: row 1 (Customer Service) has one location, and row 0
        // (Restrooms) has two.
        assertEquals(listOf("Restrooms", "Customer Service", "Food & Beverage", "Fashion"), rowTexts(places))

        Host.click(places.getChildAt(1))
        val map = Host.current() as WayfindingWebview
        // A single-location row opens the map page with that place's geo id in the to= parameter.
        assertEquals("https://map.abuzz.tech/amap/map.php?site=Toppen_WF&to=geo-203", shadowOf(map.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // A select message naming a store opens the dialog with its name, description and a Show
        // on map action.
        pageSends(map, """{"action":"select","id":"poi-grill","geoId":"geo-102"}""")
        assertEquals(listOf("Grill House", "Steaks, burgers and pasta.", "Show on map"), shownTexts(storeDialog(map)!!.requireView()))
    }

    @Test
    fun theHeaderMapOpensTheWholeMapAndOnlyAStoreMessageOpensADialog() {
        val home = startAsGuest(R.id.tabDiscover)
        // Restrooms are in two places: the directory leaves the choice to the map.
        Host.click(home.findViewById<RecyclerView>(R.id.recyclerViewPlace).getChildAt(0))
        // Drains every started activity and keeps only map screens; an empty list means the
        // Restrooms row started none.
        assertEquals(emptyList<Any>(), generateSequence { shadowOf(home).nextStartedActivity }.filter { it.component?.className == WayfindingWebview::class.java.name }.toList())

        Host.click(home.findViewById(R.id.tvShownMap))
        val map = Host.current() as WayfindingWebview
        // The header map loads the whole-map page, with no destination parameter.
        assertEquals("https://map.abuzz.tech/amap/embedex.php?site=Toppen_WF&apiKey=YOUR_API_KEY", shadowOf(map.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // A clear message carries no store, so no dialog appears.
        pageSends(map, """{"action":"clear","id":"","geoId":""}""")
        assertNull(storeDialog(map))
    }
}
