/*
 * Starts StoreDetailActivity from its newInstance intent while the app runs, and checks three
 * stores. The first store offers a delivery link. The second offers a WhatsApp order on a phone
 * that cannot take it. The third id is unknown to the server. Errors are read from the single
 * MessageDialogFragment shown.
 */
package com.dormevo.ui.storedetail

import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.storeguide.shownTexts
import com.dormevo.widgets.MessageDialogFragment
import com.dormevo.widgets.orderconfirm.OrderConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** StoreDetailActivity, which no code of the app starts: started by its intent, as Android starts an activity, while the app runs. */
@RunWith(DeviceRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoreDetailActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create, start and resume before the settle, so server data is bound when the
     * activity is returned.
     */
    private fun open(storeId: Int) =
        Robolectric.buildActivity(StoreDetailActivity::class.java, StoreDetailActivity.newInstance(app, storeId)).setup().get().also { Host.settle() }

    private fun messageOf(activity: StoreDetailActivity) =
        shownTexts(activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single().requireView()).first()

    @Test
    fun intentWithAStoreIdShowsThatStoreWithItsWaysToOrder() {
        // The app is launched first, so the activity opens inside a running app.
        Host.launch()
        val spoon = open(13)
        assertEquals(listOf("Best eats at the mall", "Sweet Spoon", "Cakes, ice cream and waffles.", "60312345613", "10:00 AM - 10:00 PM",
            "Also available for delivery on", "foodpanda"), shownTexts(spoon.window.decorView))
        Host.click(spoon.findViewById(R.id.llFoodPanda))
        assertEquals("https://delivery.example/sweet-spoon", shadowOf(spoon).nextStartedActivity.dataString)

        // An order by WhatsApp on a phone without WhatsApp.
        val kopi = open(11)
        Host.click(kopi.findViewById(R.id.llOrderByWhatsapp))
        // Adds the second food item, so there is an order to send.
        Host.click(kopi.findViewById<RecyclerView>(R.id.rvFood).getChildAt(1).findViewById(R.id.tvAddition))
        Host.click(kopi.findViewById(R.id.llOrder))
        // With checkActivities on, starting an intent that no installed activity handles throws.
        // The app turns this into the "not installed" message.
        shadowOf(app).checkActivities(true)
        Host.click(kopi.supportFragmentManager.fragments.filterIsInstance<OrderConfirmDialog>().single().requireView().findViewById(R.id.btnConfirm))
        assertEquals("WhatsApp is not installed on this phone.", messageOf(kopi))

        // Store 99 is unknown to the server, so its error text is shown.
        assertEquals("404 Not Found", messageOf(open(99)))
    }
}
