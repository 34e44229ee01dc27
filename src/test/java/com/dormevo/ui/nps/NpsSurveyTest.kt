/*
 * Checks the NPS survey dialog that Home shows to a signed-in shopper. Time is advanced with
 * Host.after in seconds, and the dialog is looked up among Home's fragments. Both the rating path
 * and the close path end with a server query on whether shopper 1001 is still due a survey; that
 * answer must be false either way.
 */
package com.dormevo.ui.nps

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.ui.main_tabbar.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The NPS survey 30 s after Home opens for a signed-in shopper: rated, or closed and so skipped for the day. */
@RunWith(DeviceRunner::class)
class NpsSurveyTest {
    private fun signedInHome() = Host.signInFromStart("123456789", "Passw0rd1") as HomeActivity

    /**
     * singleOrNull gives null before the dialog exists and after it is dismissed, so the tests can
     * assert absence.
     */
    private fun survey(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<NpsSurveyDialogFragment>().singleOrNull()

    /**
     * Asks the server, with the current local time in the shown pattern and shopper 1001, whether
     * the survey is still active.
     */
    private fun stillAsked() = ToppenServiceClient.getInstance().doCheckSurvey(CheckRequestSurvey(
        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "1001", "", "", "")
    ).toBlocking().first().result!!.active!!

    @Test
    fun surveyComesThirtySecondsAfterHomeAndTakesARating() {
        val home = signedInHome()
        // At 29 seconds there is no dialog yet; one more second brings it, so it appears exactly
        // at the 30 s mark.
        Host.after(29)
        assertNull(survey(home))
        Host.after(1)
        val survey = survey(home)!!.requireView()
        val submit = survey.findViewById<View>(R.id.btnSubmit).findViewById<View>(R.id.layoutContainer)
        // Submit stays disabled until a point is picked.
        assertFalse(submit.isEnabled)

        // Picks the tenth point button in the list.
        Host.click(survey.findViewById<RecyclerView>(R.id.listSurveyPoint).getChildAt(9).findViewById(R.id.buttonSurveyPoint))
        assertTrue(submit.isEnabled)
        Host.click(submit)
        // single() fails unless exactly one thank-you dialog is open.
        val thanks = home.supportFragmentManager.fragments.filterIsInstance<SurveySubmitDialogFragment>().single()
        assertEquals(home.getString(R.string.success_thank_you_for_submitting_your_feedback),
            thanks.requireView().findViewById<TextView>(R.id.textViewTitleContent).text)
        assertFalse(stillAsked())
    }

    @Test
    fun closingTheSurveySkipsItForTheDay() {
        val home = signedInHome()
        // Closing is only possible once the dialog is up at 30 s.
        Host.after(30)
        Host.click(survey(home)!!.requireView().findViewById(R.id.imgCloseSurvey))
        assertNull(survey(home))
        assertFalse(stillAsked())
    }
}
