/*
 * From a guest Home, opens a What's New banner, the Terms & conditions row of the More menu and
 * the Services tab, and checks each web view's last loaded address.
 */
package com.dormevo.ui.webview

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.MenuFragment.TOPPENLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(DeviceRunner::class)
class WebPagesTest {
    /** A What's New banner's page, More's Terms & conditions, and the Services tab's page, each at its address. */
    @Test
    fun bannerTermsAndServicesTabLoadTheirPages() {
        val home = Host.guestHome() as HomeActivity
        Host.click(home.findViewById<RecyclerView>(R.id.rcWhatNew).getChildAt(0))
        val banner = Host.current() as WebviewActivity
        assertEquals("https://www.mall.example/whats-new/food-fair", url(banner.findViewById(R.id.webView)))
        Host.click(banner.findViewById(R.id.imgBack))
        // Back finishes the banner's activity, so Home is current again for the tab clicks.
        assertTrue(banner.isFinishing)

        Host.click(home.findViewById(R.id.tabMore))
        val menu = home.findViewById<RecyclerView>(R.id.rcvSetting)
        // The search skips child 0 and matches the row by its title, so it does not depend on the
        // row's position.
        Host.click((1 until menu.childCount).map { menu.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == "Terms & conditions" })
        val terms = Host.current() as WebviewActivity
        assertEquals("Terms & Conditions", terms.findViewById<TextView>(R.id.tvHeaderTitle).text)
        assertEquals(TOPPENLink.TERM_CONDITION, url(terms.findViewById(R.id.webView)))

        Host.click(home.findViewById(R.id.tabVoucher))
        // The Services page is a fragment inside Home, found as the last child of the current base
        // fragment, not a separate activity.
        val services = home.getCurrentBaseFragment().childFragmentManager.fragments.last().requireView()
        assertEquals(TOPPENLink.IKANO_SERVICE, url(services.findViewById(R.id.webView)))
    }

    private fun url(page: WebView) = shadowOf(page).lastLoadedUrl
}
