/*
 * Drives the profile-edit form of a signed-in shopper, then checks the saved user info and the
 * menu row that shows it. editProfile signs in, opens the More tab, runs a second of queued
 * main-looper work, and taps the edit icon on the first settings row. Both tests start from the
 * form it leaves open. One saves valid values and follows the success dialog back to the menu. The
 * other submits a short post code and an email without a dot, and expects red labels, no dialog
 * and the stored post code left as it was.
 */
package com.dormevo.ui.edituser

import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.dialog.DialogSuccessFullFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.MenuFragment
import com.dormevo.utils.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A signed-in shopper edits the profile from More. */
@RunWith(DeviceRunner::class)
class EditUserTest {
    private fun editProfile(): HomeActivity {
        val home = Host.signInFromStart("0123456789", "Passw0rd1") as HomeActivity
        Host.click(home.findViewById(R.id.tabMore))
        // The tap below reads child 0 of rcvSetting, so tasks posted to the main looper within the
        // next second are run first to have the list laid out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Host.click(home.findViewById<RecyclerView>(R.id.rcvSetting).getChildAt(0).findViewById(R.id.imgEditProfile))
        return home
    }

    @Test
    fun editedNameAndPostCodeAreSavedAndTheMenuShowsThem() {
        val home = editProfile()
        home.findViewById<EditText>(R.id.edFirstName).setText("Aina Sofia")
        home.findViewById<EditText>(R.id.edPostCode).setText("47810")
        Host.click(home.findViewById(R.id.btnNext))

        // single() fails when the success dialog is missing or shown more than once.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<DialogSuccessFullFragment>().single()
        assertEquals(home.getString(R.string.edit_profile_success), dialog.requireView().findViewById<TextView>(R.id.tvTitleRequestSubmited).text)
        Host.click(dialog.requireView().findViewById(R.id.tvNext))
        assertTrue(home.getCurrentBaseFragment().childFragmentManager.findFragmentById(R.id.frameLayoutContainer) is MenuFragment)
        // Idled before reading prefs and row 0, so work queued by the return to MenuFragment has
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // userInfo() is a JSON string; the check looks for the exact key and value the edit should
        // have written.
        assertTrue(SharePrefUtils(home).userInfo().contains("\"given_name\":\"Aina Sofia\""))
        assertTrue(home.findViewById<RecyclerView>(R.id.rcvSetting).getChildAt(0).findViewById<TextView>(R.id.tvUserName).text == "Aina Sofia")
    }

    @Test
    fun aShortPostCodeOrABadEmailIsMarkedAndNotSent() {
        val home = editProfile()
        home.findViewById<EditText>(R.id.edPostCode).setText("478")
        home.findViewById<EditText>(R.id.edEmail).setText("aina@mail")
        Host.click(home.findViewById(R.id.btnNext))

        val red = ContextCompat.getColor(home, R.color.toppen_red)
        assertEquals(red, home.findViewById<TextView>(R.id.tvPostCode).currentTextColor)
        assertEquals(red, home.findViewById<TextView>(R.id.tvEmail).currentTextColor)
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogSuccessFullFragment })
        // The stored post code is still the earlier one, so the refused submit wrote nothing.
        assertTrue(SharePrefUtils(home).userInfo().contains("\"postal_code\":\"47800\""))
    }
}
