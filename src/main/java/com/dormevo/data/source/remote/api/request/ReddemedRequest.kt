/*
 * Gson request body that lists the vouchers to redeem against a payment value, with a PIN and a
 * mall code.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReddemedRequest(
    @Expose
    @SerializedName("payment_value")
    val paymentValue: Int?,
    @Expose
    @SerializedName("vouchers")
    val listVoucher: List<RedeemVoucherRequest>?,
    @SerializedName("PIN")
    val pin: String?,
    @SerializedName("mall_code")
    val mallCode: String?
)
