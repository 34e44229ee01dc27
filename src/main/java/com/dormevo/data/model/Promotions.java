/*
 * Gson model of a promotion listing: category id, a coming-soon value held as int, shop name and
 * app, title, type, image, floor plans, an end-event excerpt and a unit address. Some fields have
 * snake_case Java names and others camelCase, but @SerializedName maps each one to its JSON key
 * either way.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Promotions {

    @SerializedName("category_id")
    private int category_id;

    @SerializedName("coming_soon")
    private int coming_soon;

    @SerializedName("shopping_app")
    private String shopping_app;

    @SerializedName("end_event_excerpt")
    private String endEventExcerpt;

    @SerializedName("floor_plans")
    private String floorPlans;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName("shopping_name")
    private String shoppingName;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("unit_address")
    private String unitAddress;
}
