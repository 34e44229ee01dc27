package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * The mall's free WiFi network name, from get-ssid.
 */
data class SSIDResponse(
    @SerializedName("ssid")
    var ssid: String? = null
)
