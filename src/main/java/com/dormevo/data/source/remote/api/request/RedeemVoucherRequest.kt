/*
 * Identifies one voucher record by its id; ReddemedRequest sends a list of these under the
 * "vouchers" key.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequest (
    @Expose
    @SerializedName("voucher_record_id")
    val voucherRecordId: String?
)
