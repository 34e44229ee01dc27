/*
 * Collects incoming notification payloads in a list, and its Gson-exposed field lets the whole
 * queue be serialized.
 */
package com.dormevo.data.model

import com.google.gson.annotations.Expose

import java.util.LinkedList

class NotificationQueue {

    @Expose
    val queue: LinkedList<NotificationData> = LinkedList()

    fun push(notificationData: NotificationData) {
        // LinkedList.push inserts at the head, so the newest notification comes first.
        queue.push(notificationData)
    }

    data class NotificationData(
        @Expose val title: String?,
        @Expose val body: String?,
        @Expose val eventCode: String?,
        @Expose val type: String,
        @Expose val icon: Int,
        @Expose val imageUrl: String,
        @Expose val landingPage: String,
        @Expose val promotionId: String,
        @Expose val landingTitle: String
    )
}
