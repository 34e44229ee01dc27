package com.dormevo.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A zone of the mall with its description, opening time text and photos. highLight marks the
 * zone tab shown now, checkPositionItem its index in the zone list.
 */
class Zone : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("photo_list")
    var photoList: List<String> = emptyList()

    @get:JvmName("isHighLight")
    var highLight: Boolean = false

    var checkPositionItem: Int = 0
}
