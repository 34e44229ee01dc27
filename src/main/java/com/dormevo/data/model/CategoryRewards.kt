/*
 * Gson fills the private id and name, and data-class equality compares both.
 */
package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

data class CategoryRewards(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name")
    private val name: String? = null
)
