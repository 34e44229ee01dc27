/*
 * Walks a first run from the launcher to Home as a guest. The container fragment is checked after
 * each click, and then each pager page is visited to record which container fragment is current.
 */
package com.dormevo.ui.splash

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.container.DirectoryContainerFragment
import com.dormevo.ui.container.HomeContainerFragment
import com.dormevo.ui.container.ProfileContainerFragment
import com.dormevo.ui.container.ServiceContainerFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.splash.onboarding.OnBoardingFirstFragment
import com.dormevo.ui.splash.onboarding.OnBoardingSecondFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The start path: launcher → splash → onboarding → guest → Home with its four tabs. */
@RunWith(DeviceRunner::class)
class AppStartTest {
    @Test
    fun firstRunGoesThroughOnboardingAsGuestToHomeWithFourTabs() {
        val splash = Host.launch() as SplashActivity
        assertTrue(splash.supportFragmentManager.findFragmentById(R.id.container) is OnBoardingFirstFragment)

        // The Next button's clickable area is its inner layoutContainer.
        Host.click(splash.findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        assertTrue(splash.supportFragmentManager.findFragmentById(R.id.container) is OnBoardingSecondFragment)

        Host.click(splash.findViewById(R.id.tvContinueAsGuest))
        val home = Host.current() as HomeActivity
        // Home starts and the splash finishes, so back does not return to the splash.
        assertTrue(splash.isFinishing)

        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // Each page is selected and settled before the current base fragment is read, so the list
        // holds one class per page, in pager order.
        val tabs = (0 until pager.adapter!!.count).map { page ->
            pager.currentItem = page
            Host.settle()
            home.getCurrentBaseFragment().javaClass
        }
        assertEquals(listOf(HomeContainerFragment::class.java, DirectoryContainerFragment::class.java,
            ServiceContainerFragment::class.java, ProfileContainerFragment::class.java), tabs)
    }
}
