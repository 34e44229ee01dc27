/*
 * Gson model of an offer: its code, its categories, an enabled flag, start and end dates held as
 * strings, and a localized title and detail, each held as a list of Name.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Offer {

    @SerializedName("categories")
    private List<String> categories;

    @SerializedName("code")
    private String code;

    @SerializedName("detail")
    private List<Name> detail;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("id")
    private String id;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("targetId")
    private String targetId;

    @SerializedName("title")
    private List<Name> titles;

    private String offerImageStore;
}
