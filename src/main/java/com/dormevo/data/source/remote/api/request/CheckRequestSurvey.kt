/*
 * Gson-serialized payload of date, shopper id, name, email and phone. The date key is hyphenated
 * (current-date), unlike the underscored shopper_id and full_name keys.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.SerializedName

data class CheckRequestSurvey(
    @field:SerializedName("current-date") var currentDate: String?,
    @field:SerializedName("shopper_id") var shopperId: String?,
    @field:SerializedName("full_name") var fullName: String?,
    @field:SerializedName("email") var email: String?,
    @field:SerializedName("phone") var phone: String?
)
