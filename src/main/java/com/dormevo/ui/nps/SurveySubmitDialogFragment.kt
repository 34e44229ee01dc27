/*
 * Shows the result of a survey submission in a full-screen dialog whose title depends on the
 * status string given to newInstance. The status is stored in the fragment arguments under
 * STATUS_SUBMIT_SURVEY, so it survives recreation, and onViewCreated reads it back to pick the
 * title. The Done button removes the HomeActivity blur when the dialog is hosted there, then
 * dismisses.
 */
package com.dormevo.ui.nps

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dormevo.R
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.FullScreenDialogFragment
import com.dormevo.ui.main_tabbar.HomeActivity

class SurveySubmitDialogFragment : FullScreenDialogFragment() {

    companion object {
        const val STATUS_SUBMIT_SURVEY = "STATUS_SUBMIT_SURVEY"
        const val SURVEY_SUBMIT_SUCCESS = "SURVEY_SUBMIT_SUCCESS"
        const val SURVEY_SUBMIT_FAILED = "SURVEY_SUBMIT_FAILED"

        fun newInstance(status: String): SurveySubmitDialogFragment {
            val args: Bundle = Bundle()
            args.putString(STATUS_SUBMIT_SURVEY, status)
            val surveySubmitDialogFragment = SurveySubmitDialogFragment()
            surveySubmitDialogFragment.arguments = args
            return surveySubmitDialogFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.survey_success, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which matches neither branch and leaves the
        // title as the layout defines it.
        val status = arguments?.getString(STATUS_SUBMIT_SURVEY) ?: ""
        when (status) {
            SURVEY_SUBMIT_FAILED -> {
                requireView().findViewById<TextView>(R.id.textViewTitleContent).text =
                    getString(R.string.error_survey_progress)
            }
            SURVEY_SUBMIT_SUCCESS -> {
                requireView().findViewById<TextView>(R.id.textViewTitleContent).text =
                    getString(R.string.success_thank_you_for_submitting_your_feedback)
            }
        }
        val textViewButtonDone = requireView().findViewById<TextView>(R.id.textViewButtonDone)
        textViewButtonDone.safeClick {
            if (requireActivity() is HomeActivity) {
                val homeActivity = requireActivity() as HomeActivity
                homeActivity.removeBlur()
            }
            dismiss()
        }

    }

    /**
     * Shown the same way as the survey dialog, tolerating state loss: an IllegalStateException
     * from the commit is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e("Error", "Exception $e")
        }
    }
}
