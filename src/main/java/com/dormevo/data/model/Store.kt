/*
 * Holds a store record that Gson builds from JSON, with each field bound to its key through
 * @SerializedName and @Expose. Every field is nullable except id, which stays 0 when the key is
 * absent. Two computed properties derive views from the raw fields: allMenuItem picks flat
 * menuItems or flattens menuCategories depending on type, and storeType reads the first mall
 * category's name.
 */
package com.dormevo.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Store {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("order_with_grabfood")
    @Expose
    var orderWithGrabFood: String? = null


    @SerializedName("order_with_foodpanda")
    @Expose
    var orderWithFoodPanda: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("mall_categories")
    @Expose
    var mallCategories: List<MallCategory>? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("menu_categories")
    @Expose
    var menuCategories: List<MenuCategory>? = null

    @SerializedName("id")
    @Expose
    var id = 0

    @SerializedName("order_with_whatsapp")
    @Expose
    var orderWithWhatsapp: String? = null

    @SerializedName("menu_items")
    @Expose
    var menuItems: List<MenuItem>? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("photos")
    @Expose
    var photos: List<String>? = null

    @SerializedName("open_time")
    @Expose
    var openTime: String? = null

    // A "LIST" store keeps its items flat; other stores group them by menu category.
    val allMenuItem: List<MenuItem>?
        get() {
            val list: MutableList<MenuItem>?
            if ("LIST" == type) {
                // Returns the parsed list object itself rather than a copy.
                list = menuItems as MutableList<MenuItem>?
            } else {
                val categoryItems = ArrayList<com.dormevo.data.model.MenuItem>()
                // Items are appended in category order, and a new list is built on every access.
                // For non-LIST stores, menuCategories and each category's menuItems must be
                // non-null, or !! throws NullPointerException.
                for (menuCategory in menuCategories!!) {
                    categoryItems.addAll(menuCategory.menuItems!!)
                }
                list = categoryItems
            }
            return list
        }

    /**
     * Empty string when mallCategories is null or empty.
     */
    val storeType: String
        get() = if (mallCategories != null && mallCategories!!.isNotEmpty())
            mallCategories!![0].name
        else
            ""
}
