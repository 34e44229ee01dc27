/*
 * Adds five nullable consent flags (push, mobile, email, SMS and call) to the BaseRequest body.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateNotificationConsentRequest: BaseRequest() {
    /**
     * Each flag starts as null, and default Gson leaves null fields out, so only the flags a
     * caller assigns are sent.
     */
    @Expose
    @SerializedName("push_notification_consent")
    var pushNotificationConsent: Boolean? = null

    @Expose
    @SerializedName("mobile_consent")
    var mobileConsent: Boolean? = null

    @Expose
    @SerializedName("email_consent")
    var emailConsent: Boolean? = null

    @Expose
    @SerializedName("sms_consent")
    var smsConsent: Boolean? = null

    @Expose
    @SerializedName("call_consent")
    var callConsent: Boolean? = null

}
