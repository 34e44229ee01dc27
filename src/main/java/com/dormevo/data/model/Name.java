/*
 * Gson model of one text value tagged with its language; Offer, Shop and PromotionCategory hold
 * lists of these.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Name {

    @SerializedName("lang")
    private String lang;

    @SerializedName("value")
    private String value;
}
