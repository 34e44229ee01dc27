/*
 * Gson fills the annotated fields, taking name from the "title" key and linkMap from the "map"
 * key. checkStatusSelected has no annotation, so Gson matches it by its own field name.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

class FloorCategory(
    @field:SerializedName("categories")
    var categories: List<Category>? = null,
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("title")
    var name: String? = null,
    @field:SerializedName("map")
    val linkMap: String? = null,
    var checkStatusSelected: Boolean = false,

    )
