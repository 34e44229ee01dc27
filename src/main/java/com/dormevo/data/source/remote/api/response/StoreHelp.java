/*
 * Gson model for one help entry, with an id, a name from post_title and an image.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

public class StoreHelp {

    /**
     * The key is uppercase ID; Gson matches names by exact case, so id would not fill it.
     */
    @SerializedName("ID")
    int id;

    @SerializedName("post_title")
    String makerName;

    @SerializedName("image")
    String image;
}
