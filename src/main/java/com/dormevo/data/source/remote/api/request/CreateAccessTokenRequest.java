/*
 * Gson body for the access-token request, with each field written under its snake_case key.
 * @Expose marks every field for output when Gson is set to require that annotation.
 */
package com.dormevo.data.source.remote.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccessTokenRequest extends BaseRequest {

    @SerializedName("grant_type")
    @Expose
    String grantType;

    @SerializedName("username")
    @Expose
    String username;

    @SerializedName("password")
    @Expose
    String password;

    @SerializedName("device_token")
    @Expose
    String deviceToken;

    @SerializedName("device_token_type")
    @Expose
    String deviceTokenType;

    @SerializedName("refresh_token")
    @Expose
    String refreshToken;

    @SerializedName("scope")
    @Expose
    String scope;
}
