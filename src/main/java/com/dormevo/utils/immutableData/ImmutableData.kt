/*
 * Supplies the rows for a 0–10 survey score picker as Triples of score, a flag that starts false,
 * and a drawable.
 */
package com.dormevo.utils.immutableData

import com.dormevo.R

class ImmutableData {
    companion object {
        /**
         * Builds a new list on each call, so callers can replace entries without affecting other
         * callers. Scores 0–6 use the base drawable, 7–8 the medium_point one and 9–10 the
         * high_point one.
         */
        fun npsSurveyNumberList(): ArrayList<Triple<Int, Boolean, Int>> {
            return arrayListOf(
                Triple(0, false, R.drawable.custom_button_survey),
                Triple(1, false, R.drawable.custom_button_survey),
                Triple(2, false, R.drawable.custom_button_survey),
                Triple(3, false, R.drawable.custom_button_survey),
                Triple(4, false, R.drawable.custom_button_survey),
                Triple(5, false, R.drawable.custom_button_survey),
                Triple(6, false, R.drawable.custom_button_survey),
                Triple(7, false, R.drawable.custom_button_survey_medium_point),
                Triple(8, false, R.drawable.custom_button_survey_medium_point),
                Triple(9, false, R.drawable.custom_button_survey_high_point),
                Triple(10, false, R.drawable.custom_button_survey_high_point),
            )
        }
    }
}
