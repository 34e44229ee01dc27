/*
 * Holds a notification stored on the device: its text, date, type and whether it was checked.
 */
package com.dormevo.data.model

data class NotificationLocal(
    var id: Int? = null,
    var titleNotification: String? = null,
    var descriptionNotification: String? = null,
    var dateNotification: String? = null,
    var typeNotification: String? = null,
    var isCheck: Boolean = false
)
