package com.dormevo.utils.localnotification

/**
 * How an in-app notification is shown; type is the text kept for it in the notification queue.
 */
enum class LocalNotificationDisplayType(val type: String) {
    Banner("banner"),
    Card("card"),
    Popup("popup");

    companion object {
        /**
         * null for a text no display type has.
         */
        fun getType(type: String?): LocalNotificationDisplayType? = values().firstOrNull { it.type == type }
    }
}
