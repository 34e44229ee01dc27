/*
 * Maps a JSON response carrying an OTP code and session id.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

class OTPResult {
    @SerializedName("otp")
    var otp: String? = null
    @SerializedName("sessionid")
    var sessionid: String? = null

}
