/*
 * Gson model for the reply to a trip status update: an error and a message.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class TripUpdateStatusResponse {

    @SerializedName("error")
    String error;

    @SerializedName("message")
    String message;
}
