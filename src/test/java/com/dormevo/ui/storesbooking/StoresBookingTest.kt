/*
 * Covers the F&B stores screen, opened from the second banner of Home's What's New list, and its
 * store detail. page, stores and chips are getters, so each read looks up the current screen. The
 * tests check the category chips, the store list, the delayed name search combined with the
 * checked categories, the category dialog (also after a recreate), and a WhatsApp order built from
 * the chosen food.
 */
package com.dormevo.ui.storesbooking

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.storedetail.StoreDetailFragment
import com.dormevo.ui.storeguide.rowTexts
import com.dormevo.ui.storeguide.rows
import com.dormevo.ui.storeguide.shownTexts
import com.dormevo.ui.storeguide.startAsGuest
import com.dormevo.widgets.orderconfirm.OrderConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The F&B stores, from Home's What's New banner that names screen 2, against the mall API (mall, mall-categories, mall/{id}/read). */
@RunWith(DeviceRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoresBookingTest {
    private lateinit var home: HomeActivity
    /**
     * Re-read on every access, because screens inside the tab are replaced.
     */
    private val page get() = screen<StoresBookingFragment>()
    /**
     * The first text of each row is the store name.
     */
    private val stores get() = rows(page.findViewById(R.id.rvStore)).map { it.first() }
    private val chips get() = page.findViewById<RecyclerView>(R.id.rvStoreCategory)

    private inline fun <reified F : Fragment> screen(): View =
        home.getCurrentBaseFragment().childFragmentManager.fragments.filterIsInstance<F>().single().requireView()

    private fun openStores() {
        home = startAsGuest()
        // Child 1 of the What's New list is the banner that leads to the stores screen.
        Host.click(home.findViewById<RecyclerView>(R.id.rcWhatNew).getChildAt(1))
    }

    @Test
    fun whatsNewBannerOpensTheStoresAndAStoreTakesAnOrderByWhatsApp() {
        openStores()
        assertEquals(listOf("All", "Desserts", "Asian", "Western", "Cafe"), rowTexts(chips))
        assertEquals(listOf("Kopi Corner", "Grill House", "Sweet Spoon"), stores)

        // Child 1 is the second store in the list, Grill House.
        Host.click(page.findViewById<RecyclerView>(R.id.rvStore).getChildAt(1))
        val detail = screen<StoreDetailFragment>()
        // Only the last five texts are compared, so the rest of the header may change without
        // failing this test.
        assertEquals(listOf("60312345612", "11:00 AM - 10:00 PM", "Order by WhatsApp", "Also available for delivery on", "GrabFood"),
            shownTexts(detail).takeLast(5))
        Host.click(detail.findViewById(R.id.llGrabFood))
        assertEquals("https://food.example/grill-house", shadowOf(home).nextStartedActivity.dataString)

        Host.click(detail.findViewById(R.id.llOrderByWhatsapp))
        val menu = detail.findViewById<RecyclerView>(R.id.rvMenuCategory)
        assertEquals(listOf("All", "Mains", "Drinks"), rowTexts(menu))
        // Child 2 is the "Drinks" chip, which leaves one item.
        Host.click(menu.getChildAt(2))
        val food = detail.findViewById<RecyclerView>(R.id.rvFood)
        assertEquals(listOf(listOf("Iced Lemon Tea", "8.00", "Add")), rows(food))
        // The order bar stays hidden until an item is added.
        assertFalse(detail.findViewById<View>(R.id.llOrder).isShown)
        Host.click(food.getChildAt(0).findViewById(R.id.tvAddition))
        Host.click(detail.findViewById(R.id.llOrder))
        val confirm = home.getCurrentBaseFragment().childFragmentManager.fragments.filterIsInstance<OrderConfirmDialog>().single()
        Host.click(confirm.requireView().findViewById(R.id.btnConfirm))
        val whatsApp = shadowOf(home).nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertEquals("http://api.whatsapp.com/send?phone=60312345612&text=Hi%2C%20I%20would%20like%20to%20order%3A%0A1x%20Iced%20Lemon%20Tea", whatsApp.dataString)
    }

    @Test
    fun searchSendsTheTypedNameWithTheCheckedCategoriesOnceTypingStops() {
        openStores()
        // Child 1 is Desserts, and Sweet Spoon is the only dessert store.
        Host.click(chips.getChildAt(1))
        assertEquals(listOf("Sweet Spoon"), stores)

        val search = page.findViewById<TextView>(R.id.etSearch)
        search.text = "kopi"
        shadowOf(Looper.getMainLooper()).idle()
        // Right after typing, no progress is shown and the list is unchanged, so the search has
        // not yet run.
        assertFalse(page.findViewById<View>(R.id.container_progress_dialog).isShown)
        assertEquals(listOf("Sweet Spoon"), stores)
        Host.settle(50)
        // After the settle, the search runs with "kopi" under Desserts, and no store matches both.
        assertEquals(emptyList<String>(), stores)
        search.text = "spoon"
        Host.settle(50)
        assertEquals(listOf("Sweet Spoon"), stores)
    }

    @Test
    fun filterDialogSearchesTheCategoriesChosenInIt() {
        openStores()
        Host.click(page.findViewById(R.id.imgFilter))
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<SelectStoreCategoryDialogFragment>().single().requireView()
        val options = dialog.findViewById<RecyclerView>(R.id.rcvCategorySelect)
        assertEquals(listOf("All", "Desserts", "Asian", "Western", "Cafe"), rowTexts(options))
        Host.click(options.getChildAt(1))
        // Desserts and Western are both checked; closing the dialog searches with both.
        Host.click(options.getChildAt(3))
        Host.click(dialog.findViewById(R.id.btnClose))
        assertEquals(listOf("Grill House", "Sweet Spoon"), stores)
    }

    @Test
    fun theFilterDialogComesBackWithItsCategoriesAfterARotation() {
        openStores()
        Host.click(page.findViewById(R.id.imgFilter))
        // After the recreate, the dialog is found on the new activity, so it was restored with its
        // options.
        val again = Host.recreate(home) as HomeActivity
        val dialog = again.supportFragmentManager.fragments.filterIsInstance<SelectStoreCategoryDialogFragment>().single().requireView()
        assertEquals(listOf("All", "Desserts", "Asian", "Western", "Cafe"), rowTexts(dialog.findViewById(R.id.rcvCategorySelect)))
    }
}
