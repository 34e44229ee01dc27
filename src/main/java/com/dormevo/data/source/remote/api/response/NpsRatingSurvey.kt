/*
 * Gson target for a success flag and a ResultRatingSurvey payload; both start as null unless their
 * keys are found.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class NpsRatingSurvey(

	@field:SerializedName("success")
    var success : Boolean ? = null,

	@field:SerializedName("result")
    var result : ResultRatingSurvey ? = null
)
