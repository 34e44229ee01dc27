/*
 * Gson fills each field from the snake_case JSON key named in its annotation. Fields absent from
 * the JSON keep null, or 0 for the two ints.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

class Notification {
    @SerializedName("description")
    val description: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("date")
    val date: String? = null

    @SerializedName("type")
    val type: String? = null

    /**
     * status is the only var, so callers can change it after parsing.
     */
    @SerializedName("status")
    var status: Int = 0

    /**
     * Both expiry_date and created_at stay raw strings, and no date parsing happens in this class.
     */
    @SerializedName("expiry_date")
    val expiryDate: String? = null

    @SerializedName("id")
    val id: Int = 0

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("image")
    val image: String? = null

    /**
     * The voucher value and number are kept as strings exactly as received.
     */
    @SerializedName("voucher_value")
    val voucherValue: String? = null

    @SerializedName("voucher_no")
    val voucherNo: String? = null

    @SerializedName("shopper_id")
    val shopperId: String? = null
}
