/*
 * One voucher image: a nullable url and description read by Gson from JSON.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class ImageVoucherResponse(
    @SerializedName("url") var url: String? = null,
    @SerializedName("description") var description: String? = null
)
