/*
 * Presents a full-screen net promoter score survey: a wrapping grid of rate buttons fed by
 * RateAdapter, a submit button and a close icon. initView must run before handleEvent, because
 * handleEvent attaches a listener to adapterSurvey, which only initAdapter assigns. Tapping a rate
 * enables submit and stores the tapped position in rateNumber. Submit turns that number into a
 * label string and passes both to HomeActivity.doRating, while close calls doSkipRating instead.
 * Either path removes the host's blur and dismisses, but the host calls are made only when the
 * host activity is a HomeActivity.
 */
package com.dormevo.ui.nps

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dormevo.R
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.FullScreenDialogFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.button.PrimaryButton

class NpsSurveyDialogFragment : FullScreenDialogFragment() {

    private lateinit var adapterSurvey: RateAdapter
    /**
     * Adapter position of the last tapped rate button, not the number shown on it; it stays 0
     * until the first tap.
     */
    var rateNumber = 0

    companion object {
        fun newInstance(): NpsSurveyDialogFragment {
            return NpsSurveyDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_nps_survey, container, false)
    }

    override fun handleEvent() {
        super.handleEvent()
        val btnSubmit = requireView().findViewById<PrimaryButton>(R.id.btnSubmit)
        val imgCloseSurvey = requireView().findViewById<AppCompatImageView>(R.id.imgCloseSurvey)
        // Submit starts disabled and is enabled only by the adapter's tap callback, so a rating
        // cannot be sent before a button is chosen.
        btnSubmit.handleEnable(false)
        btnSubmit.listener = object : PrimaryButton.OnPrimaryButtonListener {
            override fun onClick(view: View) {
                if (requireActivity() is HomeActivity) {
                    val homeActivity = requireActivity() as HomeActivity
                    homeActivity.removeBlur()
                    // Buckets the position into a label: for example position 5 falls in 3..6 and
                    // gives nps_less_likely, and anything above 8 gives nps_highly_likely.
                    val status = when(rateNumber) {
                        0,1,2 -> {
                            btnSubmit.context.getString(R.string.nps_highly_unlikely)
                        }
                        3,4,5,6 -> {
                            btnSubmit.context.getString(R.string.nps_less_likely)
                        }
                        7,8 -> {
                            btnSubmit.context.getString(R.string.nps_likely)
                        }
                        else -> {
                            btnSubmit.context.getString(R.string.nps_highly_likely)
                        }
                    }
                    homeActivity.doRating(rateNumber, status)
                }
                // Dismissal happens even when the host isn't a HomeActivity, in which case no
                // rating or skip is recorded.
                dismiss()
            }
        }
        imgCloseSurvey.safeClick {
            if (requireActivity() is HomeActivity) {
                val homeActivity = requireActivity() as HomeActivity
                homeActivity.removeBlur()
                homeActivity.doSkipRating()
            }
            dismiss()
        }
        // Needs adapterSurvey to be assigned already by initAdapter; the submit button is looked
        // up again inside the callback rather than reusing btnSubmit.
        adapterSurvey.setListener(object : RateAdapter.OnClickListener {
            override fun onClick(position: Int) {
                requireView().findViewById<PrimaryButton>(R.id.btnSubmit).handleEnable(
                    true
                )
                rateNumber = position
            }

        })
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    private fun initAdapter() {
        adapterSurvey = RateAdapter()
        // Wrapping rows centred horizontally let the fixed-width items sized in RateAdapter flow
        // onto as many lines as the screen needs.
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext())
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        flexBoxLayoutManager.flexDirection = FlexDirection.ROW
        flexBoxLayoutManager.justifyContent = JustifyContent.CENTER
        val listSurveyPoints = requireView().findViewById<RecyclerView>(R.id.listSurveyPoint)
        listSurveyPoints.layoutManager = flexBoxLayoutManager
        listSurveyPoints.adapter = adapterSurvey
    }

    private fun showDialogSubmitSurveySuccess() {
        val surveyDialogSuccess = SurveySubmitDialogFragment.newInstance(
            SurveySubmitDialogFragment.SURVEY_SUBMIT_SUCCESS
        )
        surveyDialogSuccess.isCancelable = false
        surveyDialogSuccess.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so it can still be shown after the activity
     * has saved its state; if the transaction throws IllegalStateException anyway, the error is
     * logged and the dialog is not shown.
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
