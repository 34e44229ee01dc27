/*
 * Request body that reports a reward voucher redemption: the user, the voucher, the store, the
 * time, the status and any error message, each under a snake-case JSON key.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is private and defaults to null, so values come in only through the constructor.
 * Gson reads private fields by reflection, and by default it drops null ones from the JSON.
 */
data class RewardTransactionRequest (

        @SerializedName("user_id")
        private var userId: Int? = null,

        @SerializedName("voucher_id")
        private var voucherId: Int? = null,

        @SerializedName("voucher_no")
        private var voucherNo: String? = null,

        @SerializedName("redeemed_store")
        private var redeemedStore: String? = null,

        @SerializedName("datetime")
        private var dateTime: String? = null,

        @SerializedName("status")
        private var status: String? = null,

        @SerializedName("message_error")
        private var messageError: String? = null,

        @SerializedName("redeem_store_code")
        private var  redeemStoreCode: String? = null
)
