/*
 * Gson model of a shop: its id, cell id and enabled flag, category ids, a list of Logo entries, a
 * separate map logo, and a localized name and description as lists of Name. The JSON key enabled
 * maps to the field enable.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shop {

    @SerializedName("cellId")
    private String cellId;

    @SerializedName("enabled")
    private boolean enable;

    @SerializedName("id")
    private String id;

    @SerializedName("logo")
    private List<Logo> logo;

    @SerializedName("categories")
    private List<String> categories;

    @SerializedName("description")
    private List<Name> description;

    @SerializedName("mapLogo")
    private Logo mapLogo;

    @SerializedName("name")
    private List<Name> name;
}
