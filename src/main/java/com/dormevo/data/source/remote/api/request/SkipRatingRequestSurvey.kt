/*
 * Request body for skipping a survey rating, keyed by shopper and survey ids plus a date.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.SerializedName

/**
 * The date key is spelled "current-date" with a hyphen, unlike the underscored keys beside it.
 */
data class SkipRatingRequestSurvey constructor(
    @SerializedName("current-date")
    var currentDate: String?,
    @SerializedName("shopper_id")
    var shopperId: String?,
    @SerializedName("survey_id")
    var surveyId: String?,
)
