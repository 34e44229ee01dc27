/*
 * Gson model for a data object that holds two int values, spotify and notify.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class SpotifyResponse {

    @SerializedName("data")
    Data data;

    /**
     * Both ints stay 0 when their keys are missing from data.
     */
    public class Data {

        @SerializedName("spotify")
        int spotify;

        @SerializedName("notify")
        int notify;
    }
}
