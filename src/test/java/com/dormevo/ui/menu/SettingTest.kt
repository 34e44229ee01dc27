/*
 * Checks the signed-in More tab: logout, notification consent in Settings, and account deletion,
 * including with a rejected token. more signs in, stores the activity in home, opens the More tab
 * and idles the main looper for a second. settings then taps row 1 of rcvSetting and returns the
 * fragment in the container, so it needs more first. prefs builds a new SharePrefUtils on each
 * read from the current home. dialog finds the single fragment of a type on home's manager and
 * fails if there is none or more than one.
 */
package com.dormevo.ui.menu

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.dialog.DeleteAccountDialogFragment
import com.dormevo.ui.dialog.DialogForcedLogoutFragment
import com.dormevo.ui.dialog.DialogSuccessFullFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** More, for a signed-in shopper: log out, delete the account, notification consent in Settings. */
@RunWith(DeviceRunner::class)
class SettingTest {
    private lateinit var home: HomeActivity
    private val prefs get() = SharePrefUtils(home)

    private fun more(): HomeActivity {
        home = Host.signInFromStart("0123456789", "Passw0rd1") as HomeActivity
        Host.click(home.findViewById(R.id.tabMore))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return home
    }

    private fun settings(): SettingFragment {
        Host.click(home.findViewById<RecyclerView>(R.id.rcvSetting).getChildAt(1))
        return home.getCurrentBaseFragment().childFragmentManager.findFragmentById(R.id.frameLayoutContainer) as SettingFragment
    }

    private inline fun <reified T> dialog() = home.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun logOutClearsTheSessionAndKeepsTheDevice() {
        more()
        // Read before logout, to check that logout clears the access token but keeps the device
        // token.
        val device = prefs.deviceToken()
        Host.click(home.findViewById(R.id.btnLogout))
        val fresh = Host.current() as HomeActivity
        // Logout finishes this activity and starts a new HomeActivity, whose prefs are read below.
        assertTrue(home.isFinishing)
        assertFalse(SharePrefUtils(fresh).isLogin())
        assertEquals("", SharePrefUtils(fresh).accessToken())
        assertEquals(device, SharePrefUtils(fresh).deviceToken())
        assertTrue(SharePrefUtils(fresh).isShowOnBoardingScreen())
    }

    @Test
    fun consentFromTheServerChangesWithTheSwitchAndChannels() {
        more()
        val view = settings().requireView()
        val push = view.findViewById<CompoundButton>(R.id.swNotification)
        // Consent loaded from the server starts with push on and email chosen.
        assertTrue(push.isChecked && view.findViewById<CompoundButton>(R.id.emailRadioBtn).isChecked)

        // Choosing mobile stores mobile consent and clears email consent, while push consent stays
        // on.
        Host.click(view.findViewById(R.id.mobileRadioBtn))
        assertTrue(prefs.isPushNotificationConsent() && prefs.isMobileConsent() && !prefs.isEmailConsent())
        // Turning push off clears its consent and disables the channel choices, checked here on
        // bothRadioBtn.
        Host.click(push)
        assertFalse(prefs.isPushNotificationConsent())
        assertFalse(view.findViewById<CompoundButton>(R.id.bothRadioBtn).isEnabled)
    }

    @Test
    fun deletingTheAccountLogsOutWithTheNotice() {
        more()
        Host.click(settings().requireView().findViewById(R.id.tvDeleteAccount))
        Host.click(dialog<DeleteAccountDialogFragment>().requireView().findViewById(R.id.btnActionDeleteAccount))
        Host.click(dialog<DialogSuccessFullFragment>().requireView().findViewById(R.id.tvNext))

        // Deletion restarts Home, so home is reassigned; prefs and dialog then read the new
        // activity, which shows the forced-logout notice.
        home = Host.current() as HomeActivity
        val notice = dialog<DialogForcedLogoutFragment>()
        assertFalse(prefs.isLogin())
        Host.click(notice.requireView().findViewById(R.id.tvNext))
        // Dismissing the notice clears the forced-logout flag.
        assertFalse(prefs.isForcedLogout())
    }

    @Test
    fun aRejectedTokenIsRefreshedForTheDeletionThenTheGoneAccountIsLoggedOut() {
        more()
        val setting = settings()
        // The server rejects this token, yet the deletion below still reaches the success dialog,
        // so a fresh token was fetched for it.
        prefs.setAccessToken("expired")
        Host.click(setting.requireView().findViewById(R.id.tvDeleteAccount))
        Host.click(dialog<DeleteAccountDialogFragment>().requireView().findViewById(R.id.btnActionDeleteAccount))
        assertTrue(home.supportFragmentManager.fragments.any { it is DialogSuccessFullFragment })

        // The next consent change, made after deletion, ends in a new Home with no session.
        Host.click(setting.requireView().findViewById(R.id.mobileRadioBtn))
        val fresh = Host.current() as HomeActivity
        assertFalse(SharePrefUtils(fresh).isLogin())
    }
}
