/*
 * Gson fills the redeem reply: transaction id, voucher list and store name, any of them possibly
 * null.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName
import com.dormevo.data.model.Voucher

data class RedeemResponse(
    @SerializedName("usage_transaction_id") val usageTransactionId: String?,
    @SerializedName("vouchers") val vouchers: List<Voucher>?,
    @SerializedName("store_name") val storeName: String?
)
