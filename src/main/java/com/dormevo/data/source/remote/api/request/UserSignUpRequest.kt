/*
 * Builds a sign-up request body by copying a User's profile fields into Gson-serialized properties
 * in the init block. Null User values become empty strings or an empty list, so the non-null
 * fields hold a value after construction.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dormevo.data.model.User
import com.dormevo.data.source.remote.api.response.BaseResponse

/**
 * Kotlin runs property initializers and init in declaration order, so init overwrites the defaults
 * below during construction.
 */
class UserSignUpRequest(user: User) : BaseResponse() {
    @Expose
    @SerializedName("given_name")
    var givenName: String = ""

    @Expose
    @SerializedName("family_name")
    var familyName: String = ""

    @Expose
    @SerializedName("nric")
    var nric: String = ""

    @Expose
    @SerializedName("gender")
    var gender: String = ""

    @Expose
    @SerializedName("date_of_birth")
    var dob: String = ""

    @Expose
    @SerializedName("mobile_country_prefix")
    var mobileCountryPrefix: String = ""

    @Expose
    @SerializedName("mobile")
    var mobile: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""

    @Expose
    @SerializedName("postal_code")
    var postalCode: String = ""

    /**
     * password, residentType and countryOfResidence have nullable types, yet init assigns "" when
     * the User value is null. After construction they are null only if a caller reassigns them.
     */
    @Expose
    @SerializedName("password")
    var password: String? = null

    @Expose
    @SerializedName("resident_type")
    var residentType: String? = null

    @Expose
    @SerializedName("address")
    var address: String = ""

    @Expose
    @SerializedName("iu")
    var iu: String = ""

    @Expose
    @SerializedName("vehicle_no")
    var vehicleNo: String = ""

    @Expose
    @SerializedName("interest_groups")
    var interestGroups: List<String> = emptyList()

    @Expose
    @SerializedName("country_of_residence")
    var countryOfResidence: String? = null

    /**
     * init never sets this field, so it stays null unless the caller assigns it after
     * construction.
     */
    @Expose
    @SerializedName("mobile_verification_otp")
    var mobileVerificationOTP: String? = null

    init {
        givenName = user.givenName ?: ""
        familyName = user.familyName ?: ""
        nric = user.nric ?: ""
        gender = user.gender ?: ""
        dob = user.dateOfBirth ?: ""
        // Unlike its neighbours this line has no ?: fallback; the text is whatever toString
        // returns for the user's prefix value.
        mobileCountryPrefix = user.mobileCountryPrefix.toString()
        mobile = user.mobile ?: ""
        email = user.email ?: ""
        postalCode = user.postalCode ?: ""
        password = user.password ?: ""
        residentType = user.residency ?: ""
        address = user.address ?: ""
        iu = user.iu ?: ""
        vehicleNo = user.vehicleNo ?: ""
        // A null User list becomes an empty list, which is serialized as [] rather than omitted.
        interestGroups = user.interestGroups ?: emptyList()
        vehicleNo = user.vehicleNo ?: ""
        countryOfResidence = user.countryOfResidence ?: ""
    }
}
