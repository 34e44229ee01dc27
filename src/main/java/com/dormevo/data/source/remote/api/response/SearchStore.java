/*
 * Gson model for one store search hit. The store's own id and its term_id are kept as separate
 * ints.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class SearchStore {

    @SerializedName("id")
    int id;

    @SerializedName("category_name")
    String category;

    @SerializedName("post_title")
    String shopName;

    @SerializedName("unit_address")
    String unitAddress;

    /**
     * term_id is stored as idShop, separate from id.
     */
    @SerializedName("term_id")
    int idShop;

    @SerializedName("coming_soon")
    int comingSoon;
}
