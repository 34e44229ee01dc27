/*
 * Gson wrapper that reads a single Notification under the notification key.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Notification;

public class NotificationDetailResponse {

    @SerializedName("notification")
    Notification notification;
}
