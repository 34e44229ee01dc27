/*
 * Holds one consent flag per contact channel as nullable Booleans parsed by Gson, where null means
 * no value was given, unlike an explicit false.
 */
package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

class NotificationConsent (
    @SerializedName("email_consent") var emailConsent: Boolean?,
    @SerializedName("mail_consent") var mailConsent: Boolean?,
    @SerializedName("sms_consent") var smsConsent: Boolean?,
    @SerializedName("call_consent") var callConsent: Boolean?,
    @SerializedName("push_notification_consent") var pushNotificationConsent: Boolean?,
    @SerializedName("mobile_consent") var mobileConsent: Boolean? = null
)
