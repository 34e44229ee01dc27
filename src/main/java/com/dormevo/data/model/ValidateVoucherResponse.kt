/*
 * Gson-mapped voucher validation result with validation_status and store_name, either of which may
 * be null.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

data class ValidateVoucherResponse(
    @field:SerializedName("validation_status") val validateStatus: String?,
    @field:SerializedName("store_name") val storeName: String?
)
