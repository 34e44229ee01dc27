package com.dormevo.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A mall category of the F&B stores, from mall-categories and from each store's mall_categories.
 * isCheck marks it as chosen in the category filter.
 */
@Parcelize
class StoreCategory(
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("name") val name: String,
    var isCheck: Boolean
) : Parcelable

/**
 * Store.mallCategories holds the same mall categories.
 */
typealias MallCategory = StoreCategory
