/*
 * Gson model for a page of notifications under objects, plus the unread count.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Notification;

import java.util.List;

public class NotificationResponse {

    @SerializedName("objects")
    List<Notification> notifications;

    @SerializedName("unread_count")
    private int unreadCount;

    /**
     * These two fields have no annotation, so they are matched to the JSON keys message and error.
     */
    String message;
    String error;

}
