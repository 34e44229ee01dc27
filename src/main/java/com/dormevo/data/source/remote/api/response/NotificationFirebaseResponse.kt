/*
 * Wraps a success flag and a result list; @Parcelize generates the Parcelable code, so it can pass
 * through Intents and Bundles.
 */
package com.dormevo.data.source.remote.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationFirebaseResponse(
    @SerializedName("success")
    var success: Boolean?,
    @SerializedName("result")
    var result: ArrayList<NotificationResult>?
) : Parcelable
