package com.dormevo.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A dish on a store's menu. quantity is how many the shopper has put in the order; it never
 * goes below 0.
 */
@Parcelize
class MenuItem(
    @Expose
    @field:SerializedName("name")
    val name: String? = null,

    @Expose
    @field:SerializedName("prize")
    val prize: String? = null,

    @Expose
    @field:SerializedName("mall_menu_categories_id")
    val mallMenuCategoriesId: Int = 0,

    var quantity: Int = 0
) : Parcelable {

    val isOrdered: Boolean
        get() = quantity > 0

    fun increaseQuantity() {
        quantity++
    }

    fun decreaseQuantity() {
        if (quantity > 0) quantity--
    }
}
