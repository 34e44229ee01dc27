/*
 * Opens FAQs from the More tab as a guest and checks that a question expands its answer in place
 * in the list.
 */
package com.dormevo.ui.menu

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceRunner::class)
class FAQsTest {
    /** More → FAQs: the server's questions between the two customer-service rows; a tap opens a question's answer. */
    @Test
    fun questionsExpandToTheirAnswers() {
        val home = Host.guestHome() as HomeActivity
        Host.click(home.findViewById(R.id.tabMore))
        val menu = home.findViewById<RecyclerView>(R.id.rcvSetting)
        // The row is found by its title, starting at child 1, so the position of FAQs in the menu
        // does not matter; first() throws if no row matches.
        Host.click((1 until menu.childCount).map { menu.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == "FAQs" })
        // last() takes the most recently added child fragment, which is the FAQ screen just
        // opened.
        val faq = home.getCurrentBaseFragment().childFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rcvFAQ)
        assertEquals(5, faq.adapter!!.itemCount)
        assertEquals("How do I redeem a voucher?", faq.getChildAt(2).findViewById<TextView>(R.id.tvQuestionFirst).text)

        Host.click(faq.getChildAt(2))
        // Expanding adds one row, taking the count from 5 to 6; the answer sits right after its
        // question, as child 3.
        assertEquals(6, faq.adapter!!.itemCount)
        assertEquals("Open the voucher in Rewards, then enter the store's 6-digit code or scan its QR code.",
            faq.getChildAt(3).findViewById<TextView>(R.id.tvAnswerFirst).text.toString())
    }
}
