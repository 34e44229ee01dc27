package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of reward-transaction/store: the stored transaction.
 */
data class RewardTransactionResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("result")
    var result: Result? = null
)
