/*
 * Gson model with action, id and geoId read from keys of the same names; each stays null when
 * absent.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

class StoreDetail {

    @SerializedName("action")
    val action: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("geoId")
    val geoId: String? = null

}
