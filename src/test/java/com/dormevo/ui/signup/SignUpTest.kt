/*
 * Runs sign-up from the app's start. The test goes past onboarding, fills both steps of
 * SignUpFragment, and reads the OTP that the stub server prints to the captured console. The shown
 * property looks up the container's fragment again on every read, so it follows each screen
 * change. Each test ends on a different outcome: home opens signed in, a step refuses bad fields,
 * the notice says the code expired, or an existing shopper is sent back to log in.
 */
package com.dormevo.ui.signup

import android.view.View
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.stubserver.StubServer
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.signup.signupsuccess.SignupSuccessFragment
import com.dormevo.ui.splash.SplashActivity
import com.dormevo.ui.splash.onboarding.OnBoardingSecondFragment
import com.dormevo.ui.verifyOTP.NotifyLoginDialogFragment
import com.dormevo.ui.verifyOTP.VerifyOTPFragment
import com.dormevo.utils.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Sign up in two steps and the OTP that finishes it (or is refused: wrong, expired, shopper exists), from the app's start. */
@RunWith(DeviceRunner::class)
class SignUpTest {
    /**
     * Captures what the stub server prints, which is where the SMS and its code appear.
     */
    private val console = Host.console()
    private lateinit var splash: SplashActivity
    /**
     * A getter, not a stored value, so each read returns whichever fragment is current.
     */
    private val shown get() = splash.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun stepOne(email: String, country: String): SignUpFragment {
        splash = Host.launch() as SplashActivity
        Host.click(splash.findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        Host.click(splash.findViewById<View>(R.id.btnSignUp).findViewById(R.id.layoutContainer))
        return (shown as SignUpFragment).apply {
            binding.pivEmailAddress.setText(email)
            binding.pivFirstName.setText("Nadia")
            binding.pivLastName.setText("Tan")
            binding.pivPostCode.setText("018956")
            // Opens the date picker; the click on the dialog's text view sets the date of birth.
            Host.click(binding.pivDOB.findViewById(R.id.contentClick))
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.text))
            Host.pick(binding.ddGender, "Female")
            Host.pick(binding.ddCountry, country)
        }
    }

    private fun stepTwo(code: String, phone: String): SignUpFragment {
        // The click on Next comes first, so the step-two fields exist before they are filled.
        Host.click((shown as SignUpFragment).binding.btnNext.findViewById(R.id.layoutContainer))
        return (shown as SignUpFragment).apply {
            Host.pick(binding.ddCountryCode, code)
            binding.pivPassword.setText("Secret123")
            binding.pivConfirmPassword.setText("Secret123")
            binding.edPhone.setText(phone)
        }
    }

    private fun register(step: SignUpFragment) = Host.click(step.binding.btnRegister.findViewById(R.id.layoutContainer))

    /**
     * Takes the last six-digit code printed, so a resent code wins; it throws if no code has been
     * printed.
     */
    private fun sentCode() = Regex("verification code is (\\d{6})").findAll(console.toString()).last().groupValues[1]

    @Test
    fun theCodeFinishesSignUpAndHomeOpensSignedIn() {
        stepOne("nadia.tan@mail.example", "Malaysia")
        register(stepTwo("+60", "0198765432").apply { binding.checkboxEmail.isChecked = true })
        // The trunk zero is dropped: "+60" with "0198765432" is sent to +60198765432.
        assertTrue(console.toString().contains("[stub SMS] to +60198765432"))
        (shown as VerifyOTPFragment).binding.pinView.setText(sentCode())
        Host.settle()

        assertTrue(shown is SignupSuccessFragment)
        Host.click(shown.requireView().findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        val home = Host.current() as HomeActivity
        val prefs = SharePrefUtils(home)
        // All four consents are set, though only the email box was ticked by the test.
        assertTrue(prefs.isLogin() && prefs.isEmailConsent() && prefs.isMobileConsent() && prefs.isPushNotificationConsent())
        // The new shopper gets id 1003.
        assertEquals("1003", prefs.shopperId())
    }

    @Test
    fun stepsCheckTheirFieldsBeforeMovingOn() {
        // An email with no dot in its domain and a one-letter first name each raise their own
        // error.
        val first = stepOne("nadia@mail", "Singapore").apply { binding.pivFirstName.setText("N") }
        Host.click(first.binding.btnNext.findViewById(R.id.layoutContainer))
        // Identity (===) shows Next kept the same fragment, rather than showing a new one.
        assertTrue(shown === first)
        assertEquals(first.getString(R.string.login_tv_error_format_email), first.binding.pivEmailAddress.errorMsg)
        assertEquals(first.getString(R.string.login_tv_error_format_first_name), first.binding.pivFirstName.errorMsg)

        first.binding.pivEmailAddress.setText("nadia@mail.example")
        first.binding.pivFirstName.setText("Nadia")
        val second = stepTwo("+65", "8123").apply { binding.pivConfirmPassword.setText("Secret124") }
        register(second)
        assertTrue(shown === second)
        assertEquals(second.getString(R.string.login_tv_error_no_confirm_password_mismatch_format), second.binding.pivConfirmPassword.errorMsg)
        assertEquals(second.getString(R.string.login_tv_error_phone_number_format), second.binding.tvErrorPhone.text.toString())
        // No code was ever printed, so no OTP was sent for the invalid second step.
        assertTrue(!console.toString().contains("verification code"))
    }

    @Test
    fun aCodeEnteredAfterItExpiredShowsTheExpiredNotice() {
        // A separate server whose seed has otp_valid_seconds set to 0, so any code is already
        // expired when it is entered.
        val expiring = Host.ownShopperServer(StubServer.loadSeed().apply { getAsJsonObject("shopper").addProperty("otp_valid_seconds", 0) })
        stepOne("lee@mail.example", "Malaysia")
        register(stepTwo("+60", "0187654321"))
        val verify = shown as VerifyOTPFragment
        verify.binding.pinView.setText(sentCode())
        Host.settle()
        // The test stops its own server here.
        expiring.stop()

        assertEquals(verify.getString(R.string.otp_expired), verify.binding.tvOTPExpireTimeCountDown.text.toString())
        assertTrue(!SharePrefUtils(splash).isLogin())
    }

    @Test
    fun aWrongCodeIsFlaggedAndAnExistingShopperIsSentBackToLogIn() {
        stepOne("aina.new@mail.example", "Malaysia")
        register(stepTwo("+60", "0123456789"))
        val verify = shown as VerifyOTPFragment
        // Enters a code that surely differs from the real one: 111111 if the sent code happens to
        // be 000000, and 000000 otherwise.
        verify.binding.pinView.setText(if (sentCode() == "000000") "111111" else "000000")
        Host.settle()
        assertEquals(View.VISIBLE, verify.binding.tvOTPWarning.visibility)

        verify.binding.pinView.setText(sentCode())
        Host.settle()
        // With the right code, this phone number meets an existing shopper, so the only child
        // fragment is the log-in notice and no session is stored.
        val notice = verify.childFragmentManager.fragments.single() as NotifyLoginDialogFragment
        assertTrue(!SharePrefUtils(splash).isLogin())
        Host.click(notice.requireView().findViewById(R.id.tvLogin))
        assertTrue(shown is OnBoardingSecondFragment)
    }
}
