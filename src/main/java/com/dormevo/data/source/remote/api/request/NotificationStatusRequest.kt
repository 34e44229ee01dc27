/*
 * Pairs a shopper id and a notification id as nullable Ints under snake_case JSON keys. @Parcelize
 * generates the Parcelable code so the object can travel in Android Parcels.
 */
package com.dormevo.data.source.remote.api.request

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class NotificationStatusRequest (
    @field:SerializedName("shopper_id") var shopperId: Int?,
    @field:SerializedName("notification_id") var notificationId: Int?
) : Parcelable
