/*
 * Gson model for a shopper profile that the server returns, with each field mapped to its
 * snake_case key. The error field is inherited from BaseResponse.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShopperProfileResponse extends BaseResponse{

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
     * A JSON array of strings; it stays null when the key is absent.
     */
    @SerializedName("interest_groups")
    @Expose
    ArrayList<String> interestGroups;

    /**
     * Maps to one nested object with the login type and id, not to a list.
     */
    @SerializedName("third_party_logins")
    @Expose
    ThirdParty thirdParty;


    /**
     * Gives the shape of the third_party_logins object; it is only reachable through the
     * thirdParty field.
     */
    private class ThirdParty{

        @SerializedName("third_party_login_type")
        @Expose
        String thirdPartyLoginType;

        @SerializedName("third_party_login_id")
        @Expose
        String thirdPartyLoginId;
    }
}
