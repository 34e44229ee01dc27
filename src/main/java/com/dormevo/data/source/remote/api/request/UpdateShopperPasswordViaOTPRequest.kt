/*
 * Request body for setting a new password with an OTP. It holds the account, the OTP and the new
 * password, and all three start as null.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateShopperPasswordViaOTPRequest : BaseRequest() {
    @Expose
    @SerializedName("account")
    var account: String? = null

    @Expose
    @SerializedName("otp")
    var otp: String? = null

    @Expose
    @SerializedName("password")
    var password: String? = null
}
