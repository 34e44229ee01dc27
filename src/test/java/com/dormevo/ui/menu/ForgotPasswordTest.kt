/*
 * Covers password recovery: from the sign-in screen to ForgotPassword, then the check-email
 * screen, then ChangePasswordActivity, where the temporary password sets a new one. console is
 * taken when the test instance is built. temporaryPassword reads the last six-digit code printed
 * there, so a reset uses the newest mail. forgotPassword keeps the sign-in fragment's view in
 * login, and the success test signs in through it after the change. The third test uses its own
 * shopper server and stops it before the reset is sent.
 */
package com.dormevo.ui.menu

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.forgotpassword.CheckEmailActivity
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.splash.SplashActivity
import kotlinx.android.synthetic.main.fragment_sign_in.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Forgot password from the log-in screen, the e-mailed temporary password, the new password. */
@RunWith(DeviceRunner::class)
class ForgotPasswordTest {
    private val console = Host.console()
    private lateinit var login: View

    private fun forgotPassword(email: String): ForgotPassword {
        val splash = Host.launch() as SplashActivity
        Host.click(splash.findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        Host.click(splash.findViewById<View>(R.id.btnLogin).findViewById(R.id.layoutContainer))
        // Kept so the first test can sign in again through this same fragment view after the
        // change.
        login = splash.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        Host.click(login.tvForgotPass)
        return (Host.current() as ForgotPassword).apply {
            findViewById<EditText>(R.id.edEmail).setText(email)
            Host.click(findViewById(R.id.btnNext))
        }
    }

    private fun Activity.reset(temporary: String, password: String) {
        findViewById<EditText>(R.id.edCurrentPass).setText(temporary)
        findViewById<EditText>(R.id.edNewPass).setText(password)
        findViewById<EditText>(R.id.edConfirmPass).setText(password)
        Host.click(findViewById(R.id.btnNext))
    }

    /**
     * findAll().last() picks the newest code when several mails were printed; it throws when none
     * was printed.
     */
    private fun temporaryPassword() = Regex("temporary password is (\\d{6})").findAll(console.toString()).last().groupValues[1]

    @Test
    fun theEmailedTemporaryPasswordSetsANewOneThatSignsIn() {
        forgotPassword("aina@mail.example")
        val checkEmail = Host.current() as CheckEmailActivity
        Host.click(checkEmail.findViewById(R.id.btnContinue))
        val change = Host.current() as ChangePasswordActivity
        // reset enters the temporary password as the current one, then the new password in both
        // the new and confirm fields.
        change.reset(temporaryPassword(), "Newpass123")
        assertTrue(Host.current() is ChangePasswordSuccessActivity)

        // Signs in through the view kept in login; reaching HomeActivity shows the new password
        // was accepted.
        login.edPhoneNumber.setText("0123456789")
        login.edPasswordSignIn.setText("Newpass123")
        Host.click(login.btnLogin)
        assertTrue(Host.current() is HomeActivity)
    }

    @Test
    fun anUnknownEmailAndAWrongTemporaryPasswordAreRefused() {
        val forgot = forgotPassword("nobody@mail.example")
        // An unregistered address keeps the user on ForgotPassword, with the not-registered dialog
        // shown.
        assertTrue(forgot.supportFragmentManager.fragments.any { it is EmailNoRegisterSystemDialogFragment })

        forgot.findViewById<EditText>(R.id.edEmail).setText("aina@mail.example")
        Host.click(forgot.findViewById(R.id.btnNext))
        Host.click(Host.current().findViewById(R.id.btnContinue))
        val change = Host.current()
        // The wrong code is chosen to differ from the real one for sure: 111111 when the mailed
        // code is 000000, otherwise 000000.
        change.reset(if (temporaryPassword() == "000000") "111111" else "000000", "Newpass123")
        assertEquals(change.getString(R.string.temporary_incorrect), change.findViewById<TextView>(R.id.tvCurrentPassError).text.toString())
        assertEquals(View.VISIBLE, change.findViewById<TextView>(R.id.tvCurrentPassError).visibility)
    }

    @Test
    fun aNewPasswordThatNeverReachesTheServerIsNotReportedAsSet() {
        val server = Host.ownShopperServer()
        forgotPassword("aina@mail.example")
        Host.click(Host.current().findViewById(R.id.btnContinue))
        val change = Host.current()
        // The server is stopped after the change screen opens, so only the reset request fails.
        server.stop()
        change.reset(temporaryPassword(), "Newpass123")
        // No started activity means no success screen followed the failed request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
