/*
 * Checks how SectionedRecyclerViewAdapter maps rows onto three StatelessSections. Each row's bind
 * must reach the right section's header or item callback with the position inside that section.
 * View types must follow the section, and removing all sections must leave no rows.
 */
package com.dormevo.widgets.sectionedrecyclerviewadapter

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

// These views need nothing of the app's start, so the plain Application runs them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionedRecyclerViewAdapterTest {

    private val bound = mutableListOf<String>()

    /**
     * Each bind is recorded as the section name plus "header" or its local item position. The ids
     * 1 and 2 are only layout ids, and the test never creates views from them.
     */
    private inner class Section(private val name: String, private val items: Int, header: Boolean) :
        StatelessSection(
            SectionParameters.Builder(1).apply { if (header) headerResourceId(2) }.build()
        ) {
        override fun getContentItemsTotal() = items
        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bound.add("$name$position")
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            bound.add("$name header")
        }
    }

    @Test
    fun rowsMapToSectionHeadersAndItemsInOrder() {
        val adapter = SectionedRecyclerViewAdapter()
        adapter.addSection(Section("A", 2, header = true))
        adapter.addSection(Section("B", 1, header = false))
        adapter.addSection(Section("C", 3, header = true))
        val holder = object : RecyclerView.ViewHolder(View(RuntimeEnvironment.getApplication())) {}

        // A has a header and 2 items, B has 1 item, and C has a header and 3 items: 3 + 1 + 4 = 8
        // rows.
        assertEquals(8, adapter.itemCount)
        for (position in 0 until adapter.itemCount) {
            adapter.onBindViewHolder(holder, position)
        }
        assertEquals(listOf("A header", "A0", "A1", "B0", "C header", "C0", "C1", "C2"), bound)
        // The expected types give section n (counting from 0) type 2n for its header and 2n+1 for
        // its items. B has no header, so only 3 appears for it.
        assertEquals(listOf(0, 1, 1, 3, 4, 5, 5, 5), (0 until 8).map { adapter.getItemViewType(it) })

        adapter.removeAllSections()
        assertEquals(0, adapter.itemCount)
    }
}
