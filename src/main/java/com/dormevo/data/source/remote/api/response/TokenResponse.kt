package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * Tokens granted by v2/oauth/token. Requests send them as "<tokenType> <accessToken>".
 */
open class TokenResponse {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("shopper_id")
    var shopperId: String? = null
}
