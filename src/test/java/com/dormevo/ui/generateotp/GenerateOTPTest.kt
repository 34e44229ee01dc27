/*
 * Checks the free-WiFi passcode screen opened from Home, and the local rules that gate passcode
 * requests. openFreeWiFi starts as a guest, runs an optional hook before the tap so device state
 * can be changed before the screen opens, and returns the activity the tap started. The first test
 * compares the passcode printed on the console with the one shown. The second removes the active
 * network. The third calls GenerateOTPUtils directly with stored counts and start hours.
 */
package com.dormevo.ui.generateotp

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.utils.GenerateOTPUtils
import com.dormevo.utils.SharePreferencesUtils
import com.dormevo.utils.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's Free WiFi row → GenerateOTPActivity → a passcode from the Wilas service; its local limits. */
@RunWith(DeviceRunner::class)
class GenerateOTPTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** From the launcher as a guest to Home, then a tap on the Free WiFi row. */
    private fun openFreeWiFi(beforeTap: () -> Unit = {}): GenerateOTPActivity {
        val home = Host.guestHome()
        beforeTap()
        Host.click(home.findViewById(R.id.imgGenerateOTP))
        return Host.current() as GenerateOTPActivity
    }

    @Test
    fun showsThePasscodeTheServiceIssuedThenWaitsForTheGap() {
        val screen = openFreeWiFi()
        // Taken before the tap; its text is searched afterwards for the passcode line.
        val console = Host.console()
        Host.click(screen.findViewById(R.id.btnGenerateOTP))
        // The !! fails the test when no passcode line was printed; group 1 holds the digits after
        // "passcode".
        val issued = Regex("\\[stub WiFi] passcode (\\d+)").find(console.toString())!!.groupValues[1]
        assertEquals(issued, screen.findViewById<TextView>(R.id.tvTitleOTPValue).text.toString())
        // Not clickable right after a passcode is issued, so a second one cannot be asked at once.
        assertFalse(screen.findViewById<Button>(R.id.btnGenerateOTP).isClickable)
    }

    @Test
    fun offlineShowsTheNetworkErrorAndNoPasscodeCanBeAsked() {
        val screen = openFreeWiFi {
            // The null active network is set before the tap, so the screen finds no connection
            // when it first opens.
            shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        }
        val warning = screen.findViewById<TextView>(R.id.tvWarningNoNetwork)
        assertEquals(View.VISIBLE to app.getString(R.string.generate_otp_network_error), warning.visibility to warning.text.toString())
        assertFalse(screen.findViewById<Button>(R.id.btnGenerateOTP).isClickable)
    }

    @Test
    fun fourPasscodesADayAndThreeHoursBetweenTwo() {
        // Worked cases: with 3 passcodes used, a start 3 hours ago allows one more, while 2 hours
        // ago is too soon; with 4 used, even 3 hours ago is refused.
        val hour = TimeUtil.getCurrentHourTime()
        SharePreferencesUtils.saveTimesGenerateOTP(app, 3)
        SharePreferencesUtils.saveTimeStartGenerateInterval(app, hour - 3)
        assertTrue(GenerateOTPUtils.isEnableGenerate(app))
        SharePreferencesUtils.saveTimeStartGenerateInterval(app, hour - 2)
        assertFalse(GenerateOTPUtils.isEnableGenerate(app))
        SharePreferencesUtils.saveTimesGenerateOTP(app, 4)
        SharePreferencesUtils.saveTimeStartGenerateInterval(app, hour - 3)
        assertFalse(GenerateOTPUtils.isEnableGenerate(app))
    }
}
