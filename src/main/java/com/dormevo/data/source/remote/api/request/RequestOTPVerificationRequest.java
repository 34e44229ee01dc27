/*
 * Gson body that asks the server to send an OTP to a mobile number, written as mobile and
 * mobile_country_prefix.
 */
package com.dormevo.data.source.remote.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOTPVerificationRequest extends BaseRequest {

    @SerializedName("mobile")
    @Expose
    String mobile;

    @SerializedName("mobile_country_prefix")
    @Expose
    String mobileCountryPrefix;

    /**
     * The arguments come prefix first, then number, the reverse of the field order; both are
     * String, so swapped arguments still compile.
     */
    public RequestOTPVerificationRequest(String mobileCountryPrefix, String mobile) {
        this.mobile = mobile;
        this.mobileCountryPrefix = mobileCountryPrefix;
    }
}
