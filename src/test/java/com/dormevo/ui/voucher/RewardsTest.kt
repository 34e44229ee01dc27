/*
 * Tests walk the three-tab rewards pager with the voucher helpers. A tab is selected and settled,
 * its list is scrolled row by row, and titles or detail views are compared with fixed values. They
 * cover logging in from the second tab, recovering from a stale token, filtering by category, the
 * filter dialog surviving recreation, and the detail screen each tab opens.
 */
package com.dormevo.ui.voucher

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.dialog.SelectRewardCategoryDialog
import com.dormevo.ui.main_tabbar.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Rewards and voucher detail, from the launcher against the stub server. */
@RunWith(DeviceRunner::class)
class RewardsTest {
    @Test
    fun signedOutShopperLogsInFromMyRewardsAndSeesTheWalletSplitByStatusAndExpiry() {
        val pager = openRewards()
        // Tab 0 is readable while signed out, whereas tab 1 shows the login layout instead of a
        // list until the shopper logs in.
        assertEquals(listOf("RM20 Dining Voucher", "RM10 Fashion Voucher"), pager.tab(0).titles())

        val login = pager.page(1).findViewById<View>(R.id.nestedScrollLogin)
        assertEquals(View.VISIBLE, login.visibility)
        Host.click(login.findViewById(R.id.btnLogin))
        val home = pager.context as HomeActivity
        val form = home.getCurrentBaseFragment().childFragmentManager.fragments.last().requireView()
        form.findViewById<EditText>(R.id.editPhoneNumber).setText("0123456789")
        form.findViewById<EditText>(R.id.edPassword_signIn).setText("Passw0rd1")
        Host.click(form.findViewById(R.id.btnLogin))

        val rewards = home.findViewById<ViewPager>(R.id.layoutReward)
        // Owned vouchers list RM10 before RM20, the reverse of tab 0's order.
        assertEquals(listOf("RM10 Fashion Voucher", "RM20 Dining Voucher"), rewards.tab(1).titles())
        // used, burnt (redeemed at a store), and unused but expired; newest redeemed or expiry date first
        assertEquals(listOf("RM8 Snack Voucher", "RM15 Cafe Voucher", "RM5 Welcome Voucher"), rewards.tab(2).titles())
    }

    @Test
    fun aStaleTokenShowsTheErrorAndTryAgainRefreshesItAndLoadsTheWallet() {
        staleSession()
        val pager = openRewards()
        // page(1) selects and settles the tab, so the load made with the stale access token has
        // already failed before the error layout is read.
        val page = pager.page(1)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutError).visibility)
        Host.click(page.findViewById(R.id.btnRefreshError))

        // The owned list appearing after Try again shows that the refresh token stored by
        // staleSession was enough to recover.
        assertEquals(listOf("RM10 Fashion Voucher", "RM20 Dining Voucher"), pager.tab(1).titles())
    }

    @Test
    fun myVoucherActivityFiltersTheCataloguesByCategory() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Host.start(MyVoucherActivity.newInstance(app))
        Host.click(activity.findViewById(R.id.imgFilter))
        val dialog = (activity as MyVoucherActivity).supportFragmentManager.fragments.filterIsInstance<SelectRewardCategoryDialog>().single().requireView()
        Host.click(dialog.findViewById<RecyclerView>(R.id.rcvCategorySelect).getChildAt(2)) // E-vouchers
        // Once the dialog is closed, tab 0 holds only the voucher in the category picked.
        Host.click(dialog.findViewById(R.id.btnClose))

        assertEquals(listOf("RM20 Dining Voucher"), activity.findViewById<ViewPager>(R.id.layoutReward).tab(0).titles())
    }

    @Test
    fun theCategoryDialogComesBackAfterARotation() {
        val activity = Host.start(MyVoucherActivity.newInstance(RuntimeEnvironment.getApplication()))
        Host.click(activity.findViewById(R.id.imgFilter))
        // The dialog fragment is found again in the recreated activity, with all three categories
        // laid out.
        val again = Host.recreate(activity) as MyVoucherActivity
        val dialog = again.supportFragmentManager.fragments.filterIsInstance<SelectRewardCategoryDialog>().single().requireView()
        assertEquals(3, dialog.findViewById<RecyclerView>(R.id.rcvCategorySelect).childCount)
    }

    @Test
    fun detailShowsAnAvailableVoucherAnOwnedOneWithBarcodeTermsAndExpiryAndAUsedOneInHistory() {
        Host.signIn()
        val pager = openRewards()
        // Rows are tapped on the same pager in tab order. The first two open activities that are
        // read with Host.current(), while tab 2's used voucher opens MyVoucherDetailFragment
        // inside Home.
        Host.click(pager.tab(0).row(0))
        val available = Host.current()
        assertEquals("RM20 Dining Voucher", available.findViewById<TextView>(R.id.tvVoucherHeadline).text.toString())
        // Enter code stays hidden for a catalogue voucher and shows for an owned one.
        assertEquals(View.GONE, available.findViewById<View>(R.id.btnEnterCode).visibility)

        Host.click(pager.tab(1).row(1))
        val owned = Host.current()
        fun text(id: Int) = owned.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("RM20 Dining Voucher", "TPN-5001-AX", "Terms and conditions:", "31 Dec 2099"),
            listOf(text(R.id.tvMyVoucherHeadline), text(R.id.tvMyVoucherNumberCode), text(R.id.tvMyTermCondition), text(R.id.tvMyVoucherDateTime)))
        // Each term sits on its own line after a leading newline, prefixed by a bullet and two
        // spaces.
        assertEquals("\n•  One voucher per bill.\n•  Not exchangeable for cash.", text(R.id.tvMyTermAndConditionContent))
        // Reading bitmap through BitmapDrawable checks that a barcode image was actually set.
        assertNotNull((owned.findViewById<ImageView>(R.id.tvMyBarCodeMyVoucher).drawable as BitmapDrawable).bitmap)
        assertEquals(View.VISIBLE, owned.findViewById<View>(R.id.btnEnterCode).visibility)

        Host.click(pager.tab(2).row(1))
        val used = (pager.context as HomeActivity).getCurrentBaseFragment().childFragmentManager.fragments
            .filterIsInstance<MyVoucherDetailFragment>().single().requireView()
        assertEquals(listOf("Used on", "Redeemed at Kopi Corner"),
            listOf(R.id.tvHistoryStatus, R.id.tvNameStoreRedeem).map { used.findViewById<TextView>(it).text.toString() })
    }
}
