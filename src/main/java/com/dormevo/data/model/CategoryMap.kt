/*
 * Gson fills each field from the JSON key named in its annotation, and any key missing from the
 * JSON leaves its field null.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

class CategoryMap {
    @SerializedName("code")
    val code: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("parents")
    val parents: List<String>? = null

    @SerializedName("title")
    val title: List<Title>? = null

    /**
     * One entry of the title list, pairing a lang string with its value.
     */
    class Title {
        @SerializedName("lang")
        var lang: String? = null

        @SerializedName("value")
        val value: String? = null
    }
}
