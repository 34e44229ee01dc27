/*
 * Gson model for a POST reply that carries an access_token and a message.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class PostSuccessResponse {

    @SerializedName("access_token")
    String accessToken;

    @SerializedName("message")
    String message;
}
