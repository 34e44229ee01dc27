/*
 * Skip count and last skip time as Gson reads them, each null when absent.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class ResultSkip(
    @SerializedName("skip_count")
    var skipCount: Int? = null,

    @SerializedName("last_skipped_at")
    var lastSkippedAt: String? = null
)
