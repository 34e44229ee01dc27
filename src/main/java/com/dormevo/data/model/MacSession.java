/*
 * Gson model of a response envelope that holds a code, a status string and a nested
 * MacSessionResult.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class MacSession {

    @SerializedName ("code")
    String code;

    @SerializedName ("result")
    MacSessionResult result;

    @SerializedName ("status")
    String status;
}
