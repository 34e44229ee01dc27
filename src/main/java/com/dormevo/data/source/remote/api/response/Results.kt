package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * Result of the NPS survey check: whether a survey is open for the shopper, and which one.
 */
data class Results(
    @SerializedName("active")
    var active: Boolean? = null,

    @SerializedName("survey_data")
    var surveyData: SurveyData? = null
) {
    data class SurveyData(
        @SerializedName("id")
        var id: Int? = null
    )
}
