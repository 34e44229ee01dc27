/*
 * Checks the guest Home screen and the campaign dialog that Home shows when a config flag is on.
 * The campaign test writes the flag to a temporary properties file and points the
 * dormevo.remote.config system property at it. It clears the property in finally, so later tests
 * run without it. campaign looks the dialog up by tag in the child manager of the first fragment
 * under the current base fragment; it returns null when the tag is absent.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(DeviceRunner::class)
class HomeTest {
    /** A guest's Home: the sign-in header, What's New and business banners, and only the active offers not ended. */
    @Test
    fun guestHomeShowsSignInHeaderBannersAndActiveOffers() {
        val home = Host.guestHome()
        assertTrue(home.findViewById<View>(R.id.homeHeaderNoLogin).isShown)
        assertEquals(2, home.findViewById<RecyclerView>(R.id.rcWhatNew).adapter!!.itemCount)
        assertTrue(home.findViewById<View>(R.id.llForYourBusiness).isShown)
        val carousel = home.findViewById<RecyclerView>(R.id.recyclerViewPromotion)
        // childCount counts only laid-out rows, so the title list below matches itemCount only
        // while both offer rows fit on screen.
        assertEquals(2, carousel.adapter!!.itemCount)
        assertEquals(listOf("Buy one coffee, get one free", "20% off new arrivals"),
            (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(R.id.tvVoucherName).text.toString() })
    }

    /** The campaign question: offered while Remote Config turns it on, until the shopper answers it right; not after. */
    @Test
    fun campaignIsOfferedUntilAnsweredWhenRemoteConfigTurnsItOn() {
        val config = File.createTempFile("remote-config", ".properties").apply { writeText("show_merdeka_campaign=true\n"); deleteOnExit() }
        System.setProperty("dormevo.remote.config", config.path)
        try {
            val campaign = campaign(Host.guestHome() as HomeActivity)!!.requireView()
            Host.click(campaign.findViewById(R.id.rdMalay))
            // Submit stays disabled after the wrong choice; only the right answer enables it.
            assertFalse(campaign.findViewById<View>(R.id.btnSubmit).isEnabled)
            Host.click(campaign.findViewById(R.id.rdMalaysian))
            Host.click(campaign.findViewById(R.id.btnSubmit))

            // A relaunch gives a new HomeActivity; the non-null view shows its first child
            // fragment was created, so the null lookup below is not just a fragment that never
            // started.
            Host.launch()
            val again = Host.current() as HomeActivity
            assertNotNull(again.getCurrentBaseFragment().childFragmentManager.fragments.first().view)
            assertNull(campaign(again))
        } finally {
            System.clearProperty("dormevo.remote.config")
        }
    }

    /**
     * The nullable cast turns a missing tag into null instead of throwing.
     */
    private fun campaign(home: HomeActivity) = home.getCurrentBaseFragment().childFragmentManager.fragments.first()
        .childFragmentManager.findFragmentByTag("MerdekaCampaignDialogFragment") as DialogFragment?
}
