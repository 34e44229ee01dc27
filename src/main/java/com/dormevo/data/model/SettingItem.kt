/*
 * Pairs a settings label with its position, which defaults to zero.
 */
package com.dormevo.data.model

class SettingItem(
    var name: String?,
    var position: Int = 0
)
