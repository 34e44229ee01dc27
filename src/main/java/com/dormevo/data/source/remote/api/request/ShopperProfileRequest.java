/*
 * Gson body for sending a shopper's profile, with each field mapped to its snake_case key. It
 * extends BaseResponse, so it also inherits that class's error field. Unlike the profile response,
 * it carries an OTP field for mobile verification.
 */
package com.dormevo.data.source.remote.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevo.data.source.remote.api.response.BaseResponse;

import java.util.ArrayList;

public class ShopperProfileRequest extends BaseResponse {

    @SerializedName("family_name")
    @Expose
    String familyName;

    @SerializedName("given_name")
    @Expose
    String givenName;

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("date_of_birth")
    @Expose
    String dob;

    @SerializedName("gender")
    @Expose
    String gender;

    @SerializedName("nric")
    @Expose
    String nric;

    @SerializedName("address")
    @Expose
    String address;

    @SerializedName("postal_code")
    @Expose
    String postalCode;

    @SerializedName("vehicle_no")
    @Expose
    String vehicleNo;

    @SerializedName("iu")
    @Expose
    String iu;

    @SerializedName("resident_type")
    @Expose
    String residentType;

    @SerializedName("mobile_country_prefix")
    @Expose
    String mobileCountryPrefix;

    @SerializedName("mobile")
    @Expose
    String mobile;

    /**
     * This OTP is sent together with mobile and mobile_country_prefix; the profile response has no
     * matching field.
     */
    @SerializedName("mobile_verification_otp")
    @Expose
    String mobileVerificationOTP;

    /**
     * Serialized as a JSON array of strings under interest_groups.
     */
    @SerializedName("interest_groups")
    @Expose
    ArrayList<String> interestGroups;

    /**
     * Although the key is plural, it maps to one object, so the JSON value is a single object with
     * the login type and id, not an array.
     */
    @SerializedName("third_party_logins")
    @Expose
    ThirdParty thirdParty;


    /**
     * Shapes the nested third_party_logins object; its two fields give its JSON keys.
     */
    private class ThirdParty {

        @SerializedName("third_party_login_type")
        @Expose
        String thirdPartyLoginType;

        @SerializedName("third_party_login_id")
        @Expose
        String thirdPartyLoginId;
    }
}
