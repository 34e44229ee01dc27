/*
 * Gives the profile fields inherited from ShopperProfileResponse, plus two declared here, public
 * getters and setters. Each one reads or writes its field directly, though some accessor names
 * differ from the field names behind them. Only setInterestGroups does more, by storing a copy of
 * the list.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in shopper's profile from GET and PUT v1/me, also kept in preferences as JSON. It is
 * ShopperProfileResponse plus the country of residence and the avatar URL. date_of_birth comes as
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
public class UserInfoResponse extends ShopperProfileResponse {

    @SerializedName("country_of_residence")
    @Expose
    String countryOfResidence;

    @SerializedName("avatar")
    @Expose
    String avatar;

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Backed by the dob field and returned unchanged, so the value keeps the server's date form
     * with its time part.
     */
    public String getDateOfBirth() {
        return dob;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dob = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNric() {
        return nric;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getIu() {
        return iu;
    }

    public void setIu(String iu) {
        this.iu = iu;
    }

    /**
     * The resident_type value.
     */
    public String getResidency() {
        return residentType;
    }

    /**
     * Writes residentType, so residency here and resident_type in the JSON are one value.
     */
    public void setResidency(String residency) {
        this.residentType = residency;
    }

    public String getMobileCountryPrefix() {
        return mobileCountryPrefix;
    }

    public void setMobileCountryPrefix(String mobileCountryPrefix) {
        this.mobileCountryPrefix = mobileCountryPrefix;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public List<String> getInterestGroups() {
        return interestGroups;
    }

    public void setInterestGroups(List<String> interestGroups) {
        // A null list stays null. Any other list is copied into a new ArrayList, so later changes
        // to the caller's list do not reach this object. For example, the User copy constructor
        // gets its own list this way.
        this.interestGroups = interestGroups == null ? null : new ArrayList<>(interestGroups);
    }

    public String getCountryOfResidence() {
        return countryOfResidence;
    }

    public void setCountryOfResidence(String countryOfResidence) {
        this.countryOfResidence = countryOfResidence;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
