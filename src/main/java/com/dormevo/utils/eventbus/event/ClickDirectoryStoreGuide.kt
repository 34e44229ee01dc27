/*
 * Mutable holder of a category id, an optional name and a directory flag, with optional floor and
 * shop data.
 */
package com.dormevo.utils.eventbus.event

class ClickDirectoryStoreGuide(
    var idCategory: String,
    var categoryName: String?,
    var isDirectory: Boolean
) {

    var idShop: Int = 0
    var floorName: String? = null

    /**
     * The secondary constructor leaves categoryName null and sets floorName and idShop, which
     * otherwise stay null and 0.
     */
    constructor(
        idCategory: String, floorName: String?, idShop: Int, isDirectory: Boolean
    ) : this(idCategory, null, isDirectory) {
        this.floorName = floorName
        this.idShop = idShop
    }
}
