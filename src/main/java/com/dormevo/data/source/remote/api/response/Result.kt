/*
 * Gson fills a voucher usage record whose ids, store, status and timestamps all arrive as strings.
 * Every property is private, so other code reaches the values only through the data class's
 * generated equals, hashCode and toString.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("user_id")
    private var userId: String? = null,

    @SerializedName("voucher_id")
    private var voucherId: String? = null,

    @SerializedName("voucher_no")
    private var voucherNo: String? = null,

    @SerializedName("redeemed_store")
    private var redeemedStore: String? = null,

    @SerializedName("datetime")
    private var dateTime: String? = null,

    @SerializedName("status")
    private var status: String? = null,

    @SerializedName("update_at")
    private var updateAt: String? = null,

    @SerializedName("create_at")
    private var createAt: String? = null,

    @SerializedName("id")
    private var id: String? = null
)
