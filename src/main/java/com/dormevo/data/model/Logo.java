/*
 * Gson model of a logo entry: a link, the language it applies to, and its type.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Logo {

    @SerializedName("lang")
    private String lang;

    @SerializedName("link")
    private String link;

    @SerializedName("type")
    private String type;

}
