package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of the users/shopper sync: the shopper as the mall server knows it.
 */
data class ToppenUserSyncResponse(
    @SerializedName("user_toppen")
    var userToppen: UserToppen? = null
) {
    /**
     * createdAt is when the account was created there; accessToken is that server's token for
     * the shopper.
     */
    data class UserToppen(
        @SerializedName("created_at")
        var createdAt: String? = null,

        @SerializedName("access_token")
        var accessToken: String? = null
    )
}
