/*
 * Gson-mapped response pairing a success flag with a ResultSkip payload, either null when absent.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class NpsSkipSurvey(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("result")
    var result: ResultSkip? = null,
)
