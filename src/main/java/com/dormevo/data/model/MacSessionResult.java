/*
 * Gson model holding expiry and profile id as strings; the JSON key profileid maps to profileId.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class MacSessionResult {

    @SerializedName ("expiry")
    String expiry;

    @SerializedName ("profileid")
    String profileId;
}
