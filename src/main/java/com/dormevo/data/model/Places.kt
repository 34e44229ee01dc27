package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

/**
 * This class is data model for Places
 */
data class Places (
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("icon_actived")
    var iconActived: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("type")
    var type: String? = null,
    var isFocus: Boolean = false
)
