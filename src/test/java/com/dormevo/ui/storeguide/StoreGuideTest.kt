/*
 * Provides view-reading helpers, used by several test classes, plus the Directory tab tests.
 * shownTexts walks a view tree, and rows binds every adapter position to a new holder, so a list
 * can be compared as plain strings. The tests then search by name, narrow by floor and category,
 * and post store data straight through EventBus. Each list row yields its section letter, or the
 * store name followed by its unit.
 */
package com.dormevo.ui.storeguide

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.model.Category
import com.dormevo.data.source.remote.api.response.MapFloorResponse
import com.dormevo.data.source.remote.api.response.PointGuideStore
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.eventbus.event.UpdateDataStoreGuide
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** From the launcher, as a guest, to Home; then a tap on a tab bar item, let run until its page has slid in. */
internal fun startAsGuest(tab: Int = 0): HomeActivity {
    val home = Host.guestHome() as HomeActivity
    // Tab 0 means stay on Home; any other value is the id of the tab item to click.
    if (tab != 0) Host.click(home.findViewById(tab))
    // Two seconds of main-looper time let the page finish sliding in before the rest settles.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    Host.settle()
    return home
}

/** The texts a person sees in a view. */
internal fun shownTexts(view: View): List<String> = when {
    // A view that is not VISIBLE (INVISIBLE or GONE) drops its whole subtree, even if its children
    // are visible.
    view.visibility != View.VISIBLE -> emptyList()
    // Subclasses such as Button and EditText count too; their text is taken and their children are
    // not visited.
    view is TextView -> listOf(view.text.toString())
    // Depth-first, in child order, so texts come in layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A list's rows, all of them, as its adapter binds them (however many fit the screen): the texts of each. */
internal fun rows(list: RecyclerView): List<List<String>> = list.adapter!!.let { adapter ->
    (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        shownTexts(holder.itemView)
    }
}

internal fun rowTexts(list: RecyclerView) = rows(list).flatten()

/** The Directory tab lists the map data's stores (data.json) by floor and category, by name, in A–Z sections. */
@RunWith(DeviceRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoreGuideTest {
    private lateinit var home: HomeActivity
    private val list get() = home.findViewById<RecyclerView>(R.id.recyclerViewListMode)

    private fun search(text: String) {
        // Setting the field's text, followed by 100 ms of main-looper time, is what the list waits
        // for before it filters.
        home.findViewById<TextView>(R.id.etSearch).text = text
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun directorySearchesStoresByNameAndShowsAStoreInItsDialog() {
        home = startAsGuest(R.id.tabDiscover)
        // Each store follows its section letter and is followed by its unit.
        assertEquals(listOf("G", "Grill House", "L2-05", "K", "Kopi Corner", "L1-12", "M", "Mode Boutique", "L2-20"), rowTexts(list))

        search("kop")
        assertEquals(listOf("K", "Kopi Corner", "L1-12"), rowTexts(list))
        search("zzz")
        // A search with no match shows the no-data view.
        assertTrue(home.findViewById<View>(R.id.rlNoData).isShown)

        search("")
        // Child 1 is the first store row, because child 0 is the "G" header.
        Host.click(list.getChildAt(1))
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<DetailStoreFragment>().single()
        assertEquals(listOf("Grill House", "Restaurant", "L2-05", "11:00 AM - 10:00 PM"), shownTexts(dialog.requireView()))
    }

    @Test
    fun floorAndCategoryTogetherNarrowTheList() {
        home = startAsGuest(R.id.tabDiscover)
        Host.click(home.findViewById(R.id.lnFilterFloor))
        val floors = home.findViewById<RecyclerView>(R.id.recyclerViewFloor)
        assertEquals(listOf("All Floors", "L3 - The Topp", "L2", "L1", "P1"), rowTexts(floors))
        // Child 2 is "L2", so only the two stores on L2 remain.
        Host.click(floors.getChildAt(2))
        assertEquals(listOf("G", "Grill House", "L2-05", "M", "Mode Boutique", "L2-20"), rowTexts(list))

        // A category takes in the stores of its subcategories (Food & Beverage: cafe, restaurant).
        val categories = home.findViewById<Spinner>(R.id.spSippingRefine)
        // The category is chosen by name, not by spinner position, so its order does not matter
        // here.
        categories.setSelection((0 until categories.count).first { (categories.getItemAtPosition(it) as Category).name == "Food & Beverage" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The floor filter stays in force, so Food & Beverage on L2 leaves only Grill House.
        assertEquals(listOf("G", "Grill House", "L2-05"), rowTexts(list))
    }

    @Test
    fun storesAreSectionedByTheirFirstLetterAndOthersUnderHash() {
        home = startAsGuest(R.id.tabDiscover)
        // unitAddress is empty, so each store row ends in "".
        val stores = listOf("zara", "7-Eleven", "Apple", "anchor").map { PointGuideStore().apply { nameShop = it; unitAddress = "" } }
        // The event carries floor -1 and "All Floors", so all four posted stores are listed.
        EventBus.getDefault().post(UpdateDataStoreGuide(true, MapFloorResponse().apply { pointGuideStoreList = stores }, -1, "All Floors", false))
        Host.settle()
        // The digit-led name goes under "#", listed first. Names starting with "A" and "a" share
        // header "A", and the lower-case z name gets header "Z".
        assertEquals(listOf("#", "7-Eleven", "", "A", "Apple", "", "anchor", "", "Z", "zara", ""), rowTexts(list))
    }
}
