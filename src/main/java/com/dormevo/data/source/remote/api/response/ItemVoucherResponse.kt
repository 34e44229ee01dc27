/*
 * One item of a voucher catalogue; its two counts are nullable Ints, so missing JSON numbers stay
 * null, not zero.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

data class ItemVoucherResponse(
    @SerializedName("item_name") var itemName: String? = null,
    @SerializedName("item_description") var itemDescription: String? = null,
    @SerializedName("item_type") var itemType: String? = null,
    @SerializedName("per_issue_qty") var perIssueQty: Int? = null,
    @SerializedName("item_balance") var itemBlance: Int? = null
)
