/*
 * Maps a reward entry from JSON. Gson fills the private fields by reflection, and they still count
 * in the data class's equality and copy.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

data class Rewards (
    @SerializedName("id")
    private var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("name")
    private var name: String? = null,
    @SerializedName("time")
    private var time: String? = null,
    @SerializedName("value")
    var value: Int? = null,
    @SerializedName("categories")
    private var categories: CategoryRewards? = null
)
