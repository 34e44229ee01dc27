package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the free WiFi MAC lookup. status is "success" or "error"; on success result holds the
 * MAC address, on error result and code tell what failed.
 */
open class IPMac {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("result")
    var result: String? = null

    @SerializedName("code")
    var code: String? = null
}
