/*
 * Gson maps one saved survey rating: score, comment, linked device-info and survey ids, its own id
 * and two timestamps. The keys updated_at and created_at land in updateAt and createAt.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class ResultRatingSurvey(
    @SerializedName("score")
    var score: Int? = null,

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("nps_device_info_id")
    var npsDeviceInfoId: Int? = null,

    @SerializedName("nps_survey_id")
    var npsSurveyId: String? = null,

    @SerializedName("updated_at")
    var updateAt: String? = null,

    @SerializedName("created_at")
    var createAt: String? = null,

    @SerializedName("id")
    var id: Int? = null,
)
