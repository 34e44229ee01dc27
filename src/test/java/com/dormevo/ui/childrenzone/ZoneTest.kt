/*
 * Drives the app as a guest from its launch under DeviceRunner, so each test starts a fresh
 * process backed by the stub server's seed data. The zone page opened from Home's rlTheTop shows
 * its opening hours, its gallery's full-size photo dialog, and a jump to the Directory's map.
 * Recreating the activity from that page comes back on Home.
 */
package com.dormevo.ui.childrenzone

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.container.DirectoryContainerFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.main_tabbar.homepage_fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class ZoneTest {
    /** The first zone's page with its gallery (a photo opens full size); "take me there" opens the Directory's map on its floor. */
    @Test
    fun zoneShowsItsGalleryAndTakesTheShopperToTheMap() {
        val home = Host.guestHome() as HomeActivity
        Host.click(home.findViewById(R.id.rlTheTop))
        Host.after(1)
        // The zone page sits two child managers deep: under the current tab's container, in its
        // last fragment's last child. Host.after(1) first lets the opening transaction run.
        val zone = home.getCurrentBaseFragment().childFragmentManager.fragments.last().childFragmentManager.fragments.last()
        assertEquals("10:00 AM - 10:00 PM", zone.requireView().findViewById<TextView>(R.id.tvTime).text)
        // Child 1 is the second gallery photo, so the dialog's pagination reads 2/2.
        Host.click(zone.requireView().findViewById<RecyclerView>(R.id.rcvGallery).getChildAt(1))
        val photo = zone.childFragmentManager.findFragmentByTag("CategoryPhotoViewDialogFragment") as DialogFragment
        assertEquals("2/2", photo.requireView().findViewById<TextView>(R.id.idPagination).text)
        Host.click(photo.requireView().findViewById(R.id.imgClose))

        Host.click(zone.requireView().findViewById(R.id.btnTakeMeThere))
        assertTrue(home.getCurrentBaseFragment() is DirectoryContainerFragment)
        val guide = home.getCurrentBaseFragment().childFragmentManager.fragments.last().requireView()
        // The map opens on pager page 1, whose floor label is P1.
        assertEquals(1, guide.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals("P1", guide.findViewById<TextView>(R.id.tvFloor).text)
    }

    /** A rotation on the zone's page brings the app back on Home. */
    @Test
    fun aRotationOnTheZonesPageBringsHomeBack() {
        val home = Host.guestHome() as HomeActivity
        Host.click(home.findViewById(R.id.rlTheTop))
        Host.after(1)
        val again = Host.recreate(home) as HomeActivity
        // After recreation, the current tab's container holds only HomeFragment, so the zone page
        // is not brought back.
        assertTrue(again.getCurrentBaseFragment().childFragmentManager.fragments.single() is HomeFragment)
    }
}
