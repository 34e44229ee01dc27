/*
 * Carries a password-change reply parsed by Gson: message, verification type, account and otp,
 * each nullable.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

class ChangePasswordResponse (
    @SerializedName("message") var message: String?,
    @SerializedName("verify_type") var verifyType: String?,
    @SerializedName("account") var account: String?,
    @SerializedName("otp") var otp: String?
)
