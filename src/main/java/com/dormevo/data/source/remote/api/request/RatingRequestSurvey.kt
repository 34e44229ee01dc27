/*
 * Rating payload: a date under the hyphenated current-date key, shopper and survey ids as strings,
 * an Int score and a free-text comment, all nullable.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.SerializedName

data class RatingRequestSurvey(
    @field:SerializedName("current-date") var currentDate: String?,
    @field:SerializedName("shopper_id") var shopperId: String?,
    @field:SerializedName("survey_id") var surveyId: String?,
    @field:SerializedName("score") var score: Int?,
    @field:SerializedName("comment") var comment: String?
)
