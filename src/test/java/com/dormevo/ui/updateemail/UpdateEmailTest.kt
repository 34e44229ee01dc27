/*
 * Each test signs in, starts the update-email screen with the stored user, types an address and
 * taps Next. It then checks either the success fragment and the saved user info, or the inline
 * error and the unchanged stored email.
 */
package com.dormevo.ui.updateemail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.utils.SharePrefUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Nothing in the app opens it, so it starts as Android starts an activity: an intent to it, for the signed-in shopper. */
@RunWith(DeviceRunner::class)
class UpdateEmailTest {
    private fun updateEmail(email: String): UpdateEmailActivity {
        val home = Host.signInFromStart("0123456789", "Passw0rd1")
        // The stored user info is a JSON string, parsed into UserInfoResponse and wrapped in User
        // because newInstance takes a User.
        val user = Gson().fromJson(SharePrefUtils(home).userInfo(), UserInfoResponse::class.java)
        home.startActivity(UpdateEmailActivity.newInstance(home, User(user)))
        // apply hands back the activity after the text is set and Next is clicked, so callers get
        // it in its post-submit state.
        return (Host.current() as UpdateEmailActivity).apply {
            findViewById<EditText>(R.id.edNewEmail).setText(email)
            Host.click(findViewById(R.id.btnNext))
        }
    }

    @Test
    fun theNewEmailIsSavedAndTheSuccessScreenShows() {
        val update = updateEmail("aina.rahman@mail.example")
        assertTrue(update.supportFragmentManager.findFragmentById(R.id.contentFrame) is UpdateEmailSuccessFragment)
        assertTrue(SharePrefUtils(update).userInfo().contains("\"email\":\"aina.rahman@mail.example\""))
    }

    @Test
    fun aBadOrTakenEmailIsRefusedInline() {
        val update = updateEmail("aina@mail")
        val error = update.findViewById<TextView>(R.id.tvNewEmailError)
        assertEquals(update.getString(R.string.login_tv_error_format_email), error.text.toString())

        // This address is well formed, so the error that follows is tv_update_email_failed rather
        // than the format message. The stored email keeps its previous value.
        update.findViewById<EditText>(R.id.edNewEmail).setText("weiling@mail.example")
        Host.click(update.findViewById(R.id.btnNext))
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(update.getString(R.string.tv_update_email_failed), error.text.toString())
        assertTrue(SharePrefUtils(update).userInfo().contains("\"email\":\"aina@mail.example\""))
    }
}
