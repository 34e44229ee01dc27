/*
 * Each test signs in, starts the phone-update activity for the stored user, optionally switches
 * the country picker, types a number and taps Next, then types a code into the OTP fragment's
 * PinView. The code is read from the console text, so a test can enter the right code or one
 * certain to be wrong. Success puts the success fragment in contentFrame and rewrites the stored
 * mobile. A refusal shows a MessageDialogFragment whose message is compared.
 */
package com.dormevo.ui.updatephonenumber

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.updatephonenumber.updatephonenumbersuccess.UpdatePhoneNumberSuccessFragment
import com.dormevo.ui.updatephonenumber.verifyOTP.VerifyOTPUpdatePhoneNumberFragment
import com.dormevo.utils.SharePrefUtils
import com.dormevo.widgets.MessageDialogFragment
import com.google.gson.Gson
import com.chaos.view.PinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Nothing in the app opens it, so it starts as Android starts an activity: an intent to it, for the signed-in shopper. */
@RunWith(DeviceRunner::class)
class UpdatePhoneNumberTest {
    /**
     * sentCode searches this object's text for the printed code.
     */
    private val console = Host.console()

    private fun newNumber(phone: String, singapore: Boolean = false): UpdatePhoneNumberActivity {
        val home = Host.signInFromStart("0123456789", "Passw0rd1")
        val user = Gson().fromJson(SharePrefUtils(home).userInfo(), UserInfoResponse::class.java)
        home.startActivity(UpdatePhoneNumberActivity.newInstance(home, User(user)))
        return (Host.current() as UpdatePhoneNumberActivity).apply {
            if (singapore) {
                // The picker opens through its inner clickable layout, and the dialog's item at
                // position 1 is the one the singapore flag relies on.
                Host.click(findViewById<View>(R.id.ccp).findViewById(R.id.click_consumer_rly))
                ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.country_dialog_lv).run {
                    performItemClick(this, 1, getItemIdAtPosition(1))
                }
            }
            findViewById<EditText>(R.id.edPhoneNumber).setText(phone)
            Host.click(findViewById(R.id.btnNext))
        }
    }

    private fun UpdatePhoneNumberActivity.enter(code: String): MessageDialogFragment? {
        (supportFragmentManager.findFragmentById(R.id.contentFrame) as VerifyOTPUpdatePhoneNumberFragment)
            .requireView().findViewById<PinView>(R.id.pinView).setText(code)
        Host.settle()
        // Null means no dialog appeared, which is the success path. The refusals are dereferenced
        // with !!.
        return supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()
    }

    /**
     * The last match wins, so after a second Next the newer code is used. Text holding "code is
     * 123456" and then "code is 654321" gives "654321".
     */
    private fun sentCode() = Regex("verification code is (\\d{6})").findAll(console.toString()).last().groupValues[1]

    @Test
    fun theCodeSentToTheNewNumberSavesIt() {
        val update = newNumber("0187654321")
        update.enter(sentCode())
        assertTrue(update.supportFragmentManager.findFragmentById(R.id.contentFrame) is UpdatePhoneNumberSuccessFragment)
        assertTrue(SharePrefUtils(update).userInfo().contains("\"mobile\":\"0187654321\""))
    }

    @Test
    fun aWrongCodeOrAnotherShoppersNumberIsRefused() {
        val update = newNumber("8123", singapore = true)
        assertEquals(update.getString(R.string.login_tv_error_phone_number_format), update.findViewById<TextView>(R.id.tvPhoneError).text.toString())

        update.findViewById<EditText>(R.id.edPhoneNumber).setText("91234567")
        Host.click(update.findViewById(R.id.btnNext))
        // 000000 is entered unless it is the sent code, in which case 111111 is entered, so the
        // entered code is always wrong.
        val wrong = update.enter(if (sentCode() == "000000") "111111" else "000000")!!
        assertEquals("The verification code does not match.", wrong.mMessage)
        Host.click(wrong.requireView().findViewById(R.id.tvOK))

        // The right code for the second number is still refused, and the stored mobile keeps its
        // old value.
        assertEquals(update.getString(R.string.tv_update_new_phone_number_failed), update.enter(sentCode())!!.mMessage)
        assertTrue(SharePrefUtils(update).userInfo().contains("\"mobile\":\"123456789\""))
    }
}
