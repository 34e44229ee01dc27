/*
 * Gson sets version and releaseDate by reflection, and the private setters stop other code from
 * changing them.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

class ReleaseResponse {
    @SerializedName("version")
    var version = 0
        private set

    @SerializedName("releaseDate")
    var releaseDate: String? = null
        private set
}
