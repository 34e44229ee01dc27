/*
 * Gson body for logging in through a third-party provider. It sends the provider type, id and
 * token along with the device token and its type.
 */
package com.dormevo.data.source.remote.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThirdPartyLoginRequest extends BaseRequest {

    @SerializedName("third_party_login_type")
    @Expose
    String thirdPartyLoginType;

    @SerializedName("third_party_login_id")
    @Expose
    String thirdPartyLoginId;

    @SerializedName("third_party_token")
    @Expose
    String thirdPartyToken;

    @SerializedName("device_token")
    @Expose
    String deviceToken;

    @SerializedName("device_token_type")
    @Expose
    String deviceTokenType;
}
