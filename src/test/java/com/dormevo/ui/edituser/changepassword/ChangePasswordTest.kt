/*
 * Exercises the password-change form reached from More and Edit profile, and proves a change by
 * signing in again. The home field holds the activity from the latest sign-in. shown re-reads
 * whichever fragment currently fills frameLayoutContainer, so it follows each navigation instead
 * of caching one fragment. changePassword must run first in each test because it assigns home. It
 * fills the three fields, taps Next and returns the form. The success test logs out and signs in
 * with the new password. The error test tries a lowercase-only new password, then a wrong current
 * one.
 */
package com.dormevo.ui.edituser.changepassword

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.edituser.EditUserFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.ChangePasswordSuccessDialog
import com.dormevo.utils.SharePrefUtils
import kotlinx.android.synthetic.main.fragment_sign_in.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A signed-in shopper changes the password from More, Edit profile. */
@RunWith(DeviceRunner::class)
class ChangePasswordTest {
    private lateinit var home: HomeActivity
    /**
     * The !! fails at once when the container is empty; reading this before home is assigned
     * throws, as home is lateinit.
     */
    private val shown get() = home.getCurrentBaseFragment().childFragmentManager.findFragmentById(R.id.frameLayoutContainer)!!

    private fun changePassword(current: String, new: String, confirm: String): ChangePasswordFragment {
        home = Host.signInFromStart("0123456789", "Passw0rd1") as HomeActivity
        Host.click(home.findViewById(R.id.tabMore))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Host.click(home.findViewById<RecyclerView>(R.id.rcvSetting).getChildAt(0).findViewById(R.id.imgEditProfile))
        Host.click(shown.requireView().findViewById(R.id.tvChangePassWord))
        // The cast holds only if the tvChangePassWord tap replaced the container's fragment with
        // ChangePasswordFragment.
        return (shown as ChangePasswordFragment).apply {
            requireView().findViewById<EditText>(R.id.edCurrentPass).setText(current)
            requireView().findViewById<EditText>(R.id.edNewPass).setText(new)
            requireView().findViewById<EditText>(R.id.edConfirmPass).setText(confirm)
            Host.click(requireView().findViewById(R.id.btnNext))
        }
    }

    @Test
    fun theCurrentPasswordChangesToTheNewOne() {
        changePassword("Passw0rd1", "Mall2025go", "Mall2025go")
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<ChangePasswordSuccessDialog>().single()
        Host.click(dialog.requireView().findViewById(R.id.tvNext))
        assertTrue(shown is EditUserFragment)

        // Back leaves the edit form before btnLogout is looked up on home.
        home.onBackPressed()
        Host.click(home.findViewById(R.id.btnLogout))
        // Logout starts a new HomeActivity, so home is reassigned; shown then reads that
        // activity's container, which holds the sign-in fragment after the llSignIn tap.
        home = Host.current() as HomeActivity
        Host.click(home.findViewById(R.id.llSignIn))
        // The synthetic accessors find the sign-in fields inside the shown fragment's view;
        // isLogin is true only if this login with the new password succeeded.
        shown.requireView().run {
            edPhoneNumber.setText("0123456789")
            edPasswordSignIn.setText("Mall2025go")
            Host.click(btnLogin)
        }
        assertTrue(SharePrefUtils(Host.current()).isLogin())
    }

    @Test
    fun aWrongCurrentPasswordAndABadNewOneAreMarked() {
        // The first submit has the right current password, so only the new-password rule can
        // produce the valid_password message.
        val form = changePassword("Passw0rd1", "mallpassword", "mallpassword").requireView()
        assertEquals(home.getString(R.string.valid_password), form.findViewById<TextView>(R.id.tvNewPassError).text.toString())

        // The same form is refilled in place with a valid new password, so now only the
        // current-password check can fail.
        form.findViewById<EditText>(R.id.edCurrentPass).setText("Passw0rd7")
        form.findViewById<EditText>(R.id.edNewPass).setText("Mall2025go")
        form.findViewById<EditText>(R.id.edConfirmPass).setText("Mall2025go")
        Host.click(form.findViewById(R.id.btnNext))
        assertEquals(home.getString(R.string.current_password_incorrect), form.findViewById<TextView>(R.id.tvCurrentPassError).text.toString())
        assertTrue(home.supportFragmentManager.fragments.none { it is ChangePasswordSuccessDialog })
    }
}
