/*
 * Drives RedeemActivity either from an owned voucher's Enter code button or started directly for
 * voucher 5001, typing a store code into the pin field and tapping Redeem. Each attempt returns
 * what was printed during it, and the tests search that text for the JSON fields of the
 * reward-transaction log. The fragment in contentFrame tells whether the result was success,
 * unsuccessful, the input screen kept, or the generic error.
 */
package com.dormevo.ui.voucher.redeem

import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.voucher.openRewards
import com.dormevo.ui.voucher.redeem.redeemerror.GenericErrorFragment
import com.dormevo.ui.voucher.redeem.redeemsuccessful.RedeemSuccessFulFragment
import com.dormevo.ui.voucher.redeem.redeemunsucessful.RedeemUnSuccessFragment
import com.dormevo.ui.voucher.redeem.redeemvoucher.RedeemVoucherFragment
import com.dormevo.ui.voucher.row
import com.dormevo.ui.voucher.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Redeeming a voucher with the store's 6-digit code, and the reward-transaction log the mall API keeps. */
@RunWith(DeviceRunner::class)
class RedeemTest {
    @Test
    fun theStoreCodeRedeemsTheVoucherAndTheRedeemIsLogged() {
        Host.signIn()
        Host.click(openRewards().tab(1).row(1))
        Host.click(Host.current().findViewById(R.id.btnEnterCode))
        val redeem = Host.current() as RedeemActivity

        val log = redeem.enter("135790")

        val success = redeem.shown() as RedeemSuccessFulFragment
        assertEquals("You have redeemed RM20 Dining Voucher at Kopi Corner.", success.requireView().findViewById<TextView>(R.id.tvSuccessReedemed).text.toString())
        assertTrue(log, log.contains("\"voucher_id\":5001,\"voucher_no\":\"TPN-5001-AX\",\"redeemed_store\":\"Kopi Corner\""))
        assertTrue(log, log.contains("\"status\":\"Redeemed\",\"message_error\":\"\",\"redeem_store_code\":\"135790\""))
    }

    @Test
    fun onlySixDigitsAreSentAndAWrongStoreCodeIsUnsuccessfulAndLogged() {
        val redeem = redeemFirstVoucher()
        // A five-digit code sends nothing, so the printed text stays empty and the input fragment
        // remains.
        assertEquals("", redeem.enter("13579"))
        assertTrue(redeem.shown() is RedeemVoucherFragment)

        val log = redeem.enter("000000")
        assertTrue(redeem.shown() is RedeemUnSuccessFragment)
        // A wrong six-digit code is logged with status Redeem failed and a pipe-separated
        // message_error.
        assertTrue(log, log.contains("\"status\":\"Redeem failed\",\"message_error\":\"The store code is not valid. | storeNotApplicable | PIN |"))
    }

    @Test
    fun offlineTheRedeemShowsTheGenericError() {
        val redeem = redeemFirstVoucher()
        // Setting the active network to null makes the device look offline before Redeem is
        // tapped.
        shadowOf(redeem.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        redeem.enter("135790")
        assertTrue(redeem.shown() is GenericErrorFragment)
    }

    private fun redeemFirstVoucher(): RedeemActivity {
        Host.signIn()
        // Starts at the redeem screen directly with voucher id, title and number, skipping the
        // rewards pager.
        return Host.start(RedeemActivity.getInstance(RuntimeEnvironment.getApplication(), "5001", "RM20 Dining Voucher", "TPN-5001-AX")) as RedeemActivity
    }

    /** Types the code and taps Redeem; gives what the stub server printed meanwhile (its reward-transaction log). */
    private fun RedeemActivity.enter(code: String): String {
        val printed = Host.console()
        findViewById<EditText>(R.id.pinView).setText(code)
        Host.click(findViewById(R.id.btnRedeem))
        return printed.toString()
    }

    /**
     * The !! fails the test if contentFrame holds no fragment.
     */
    private fun RedeemActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.contentFrame)!!
}
