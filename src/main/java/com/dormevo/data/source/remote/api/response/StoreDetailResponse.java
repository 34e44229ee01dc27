/*
 * Gson model for a store's detail page. It has ids, a category, a unit address, contact and
 * opening text, a coming-soon flag and lists of phones and images.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreDetailResponse {

    @SerializedName("id")
    int id;

    @SerializedName("category_id")
    int idCategory;

    @SerializedName("floor_id")
    int idFloor;

    @SerializedName("category_name")
    String category;

    @SerializedName("post_title")
    String postTitle;

    @SerializedName("unit_address")
    String unitAddress;

    /**
     * phone is a single string, while phone_array below holds a list; the model keeps both.
     */
    @SerializedName("phone")
    String phone;

    @SerializedName("opening_time")
    String openingTime;

    @SerializedName("description")
    String description;

    /**
     * An int flag here, so a missing key reads as 0.
     */
    @SerializedName("coming_soon")
    int comingSoon;

    @SerializedName("phone_array")
    List<String> phoneArray;

    @SerializedName("images")
    List<String> images;
}
