/*
 * Gson model for one promotion entry; it has no accessors here, and all fields are private.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class PromotionsResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("link")
    private String link;

    @SerializedName("shopping_name")
    private String shoppingName;

    @SerializedName("shopping_app")
    private String shopping_app;

    @SerializedName("type")
    private String type;

    /**
     * Parsed as an int, so a missing key leaves 0.
     */
    @SerializedName("category_id")
    private int category_id;

    @SerializedName("image")
    private String image;

    /**
     * The JSON key duration is stored in the field named endEventExcerpt.
     */
    @SerializedName("duration")
    private String endEventExcerpt;

    @SerializedName("floor_plans")
    private String floorPlans;

    /**
     * Read as a string here, so a number in the JSON would be converted to its text form by Gson.
     */
    @SerializedName("coming_soon")
    private String coming_soon;

    @SerializedName("unit_address")
    private String unitAddress;
}
