package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * The reward catalogues of v1/server/cms/catalogues; data is null when the key is absent.
 */
data class RewardsResponse(
    @SerializedName("data")
    var data: List<CategoryVoucherResponse>? = null
)
