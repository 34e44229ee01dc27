/*
 * Holds one voucher catalogue parsed from JSON by Gson, with its nested items, images, terms and
 * dates; every property is nullable and defaults to null when its key is missing.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class CategoryVoucherResponse(
    @SerializedName("catalogue_id") var catalogueId: String? = null,
    @SerializedName("catalogue_type") var categoryType: String? = null,
    @SerializedName("catalogue_name") var categoryId: String? = null,
    @SerializedName("catalogue_description") var categoryDescription: String? = null,
    @SerializedName("items") var item: List<ItemVoucherResponse>? = null,
    @SerializedName("terms_and_conditions") var termAndConditions: String? = null,
    @SerializedName("images") var images: List<ImageVoucherResponse>? = null,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("end_date") var endDate: String? = null
)
