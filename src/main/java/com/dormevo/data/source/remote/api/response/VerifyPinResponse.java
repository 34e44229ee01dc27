/*
 * Gson model for a PIN check reply; its only field is a public message.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class VerifyPinResponse {

    @SerializedName("message")
    public String message;
}
