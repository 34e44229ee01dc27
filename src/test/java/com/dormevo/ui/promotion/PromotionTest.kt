/*
 * Follows two ways into a promotion: the Promotions tab's list, and Home's own promotion card.
 * Screens pushed inside the current tab are read through top(), the last child fragment of the
 * current base fragment. The map step is driven through the page's JavaScript interface, in the
 * same way the map page calls back.
 */
package com.dormevo.ui.promotion

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.mapshop.MapShopDialogFragment
import com.dormevo.ui.mapshop.WayfindingWebview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Each test starts Home as a guest.
 */
@RunWith(DeviceRunner::class)
class PromotionTest {
    /** Promotions → an offer → "take me there": the map page for the offer's store; a tap there opens the store's card. */
    @Test
    fun offerTakesTheShopperToItsStoreOnTheMap() {
        val home = Host.guestHome() as HomeActivity
        Host.click(home.findViewById(R.id.imgPromotion))
        // One second of time lets the list load before its rows are read.
        Host.after(1)
        val list = top(home).requireView().findViewById<RecyclerView>(R.id.recyclerViewPromotion)
        // Two offers are expected, and child 0 is the first of them.
        assertEquals(2, list.adapter!!.itemCount)
        Host.click(list.getChildAt(0))
        assertEquals("Buy one coffee, get one free", top(home).requireView().findViewById<TextView>(R.id.tvTitlePromotion).text)
        Host.click(top(home).requireView().findViewById(R.id.tvGetLocation))

        val map = Host.current() as WayfindingWebview
        val page = shadowOf(map.findViewById<WebView>(R.id.webView))
        // The map page is addressed by the offer store's geo id, passed as the "to" parameter.
        assertEquals("https://map.abuzz.tech/amap/map.php?site=Toppen_WF&to=geo-101", page.lastLoadedUrl)
        (page.getJavascriptInterface("MapCallbackHandler") as WayfindingWebview.WebAppInterface).receiveMessageFromJS("{\"id\":\"poi-kopi\"}")
        Host.settle()
        // The card is found by its fragment tag, so a change of tag breaks this lookup.
        val card = map.supportFragmentManager.findFragmentByTag("MapShopDialogFragment") as MapShopDialogFragment
        assertEquals("Kopi Corner", card.requireView().findViewById<TextView>(R.id.tvDialogTitle).text.toString())
    }

    /** PromotionDetailActivity: Home's promotion card opens the offer on a screen of its own; back closes it. */
    @Test
    fun homeCardOpensTheOfferOnItsOwnScreen() {
        val home = Host.guestHome()
        Host.click(home.findViewById<RecyclerView>(R.id.recyclerViewPromotion).getChildAt(1))
        val detail = Host.current() as PromotionDetailActivity
        assertEquals("20% off new arrivals", detail.findViewById<TextView>(R.id.tvTitlePromotion).text)
        Host.click(detail.findViewById(R.id.imgBack))
        assertTrue(detail.isFinishing)
    }

    /**
     * The last fragment added is the one on top, so this is whichever screen was most recently
     * pushed in the tab.
     */
    private fun top(home: HomeActivity): Fragment = home.getCurrentBaseFragment().childFragmentManager.fragments.last()
}
