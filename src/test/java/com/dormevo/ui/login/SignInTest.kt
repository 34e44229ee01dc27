/*
 * Signs in from a fresh launch and checks what is stored and shown, and how the form reports
 * missing or wrong input. openLogin launches the splash, taps the inner layoutContainer of btnNext
 * and then of btnLogin, and returns the splash with the view of the fragment in its container. The
 * synthetic accessors read the form's fields from that view.
 */
package com.dormevo.ui.login

import android.view.View
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.utils.SharePrefUtils
import kotlinx.android.synthetic.main.fragment_sign_in.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Sign in with country code, phone number and password from the app's start. */
@RunWith(DeviceRunner::class)
class SignInTest {
    private fun openLogin(): Pair<SplashActivity, View> {
        val splash = Host.launch() as SplashActivity
        Host.click(splash.findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        Host.click(splash.findViewById<View>(R.id.btnLogin).findViewById(R.id.layoutContainer))
        return splash to splash.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    @Test
    fun singaporeShopperSignsInAndHomeGreetsHer() {
        val (splash, login) = openLogin()
        // The country code is picked first, so 91234567 is sent with +65; the stored shopper id
        // 1002 and the greeting belong to that account.
        Host.pick(login.ddCountryCode, "+65")
        login.edPhoneNumber.setText("91234567")
        login.edPasswordSignIn.setText("Orchard2024")
        Host.click(login.btnLogin)

        val home = Host.current() as HomeActivity
        assertTrue(SharePrefUtils(home).isLogin())
        assertEquals("1002", SharePrefUtils(home).shopperId())
        assertTrue(home.findViewById<android.widget.TextView>(R.id.tvHelloName).text == "Welcome back, Wei Ling")
    }

    @Test
    fun emptyFieldsAskForThemAndAWrongPasswordShowsTheAccountError() {
        val (_, login) = openLogin()
        // With both fields empty, a single tap shows both field errors.
        Host.click(login.btnLogin)
        assertEquals(View.VISIBLE, login.tvPhoneError.visibility)
        assertEquals(View.VISIBLE, login.tvPasswordError.visibility)

        login.edPhoneNumber.setText("0123456789")
        login.edPasswordSignIn.setText("Passw0rd9")
        Host.click(login.btnLogin)
        // Once the fields are filled, the password field error hides; the wrong password shows the
        // account error instead and stores no session.
        assertEquals(View.GONE, login.tvPasswordError.visibility)
        assertEquals(View.VISIBLE, login.tVAccountError.visibility)
        assertTrue(!SharePrefUtils(login.context).isLogin())
    }
}
