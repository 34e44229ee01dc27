package com.dormevo.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A reward the shopper can get, shown in the rewards list and its detail screen. startDate and
 * endDate are "yyyy-MM-dd HH:mm:ss.sss", createAt is "yyyy-MM-dd HH:mm:ss".
 */
@Parcelize
data class AvailableVoucher(
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("description") var description: String? = null,
    @field:SerializedName("categories") var categories: String? = null,
    @field:SerializedName("content") var content: String? = null,
    @field:SerializedName("start_date") var startDate: String? = null,
    @field:SerializedName("end_date") var endDate: String? = null,
    @field:SerializedName("image") var image: String? = null,
    @field:SerializedName("time") var time: String? = null,
    @field:SerializedName("create_at") var createAt: String? = null
) : Parcelable
