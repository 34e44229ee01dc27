package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the free WiFi OTP request: the passcode and its session.
 */
class OTP {
    @SerializedName("result")
    var result: OTPResult? = null
}
