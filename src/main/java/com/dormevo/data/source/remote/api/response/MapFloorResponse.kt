/*
 * Pairs a map link with its positions list, both filled through Gson annotations.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

class MapFloorResponse {
    @SerializedName("map")
    var linkMap: String? = null

    @SerializedName("positions")
    var pointGuideStoreList: List<PointGuideStore>? = null
}
