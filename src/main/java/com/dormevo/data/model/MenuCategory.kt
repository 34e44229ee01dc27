/*
 * Gson maps these fields by their serialized names. Every field carries @Expose, so all of them
 * stay included even when Gson excludes fields that lack it.
 */
package com.dormevo.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuCategory (
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("name")
    var name: String
)
{

    /**
     * mallId and menuItems sit outside the constructor, so they stay 0 and null when the JSON
     * omits them.
     */
    @Expose
    @SerializedName("mall_id")
    var mallId: Int = 0

    @Expose
    @SerializedName("menu_items")
    var menuItems: List<MenuItem>? = null


}
