/*
 * Carries a shopper profile between screens together with values only sign-up uses. The copy
 * constructor fills the inherited profile fields from a UserInfoResponse through its setters. The
 * Parcelable pair writes and reads the same nineteen values in one fixed order: the sixteen
 * profile values first, then the three fields declared here.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormevo.data.source.remote.api.response.UserInfoResponse;

/**
 * The shopper being signed up or edited, handed between screens as a Parcelable. It is the stored
 * profile plus what only sign-up sends: the password and the mobile OTP, and the account creation
 * time that the menu sets on it.
 */
public class User extends UserInfoResponse implements Parcelable {

    /**
     * Belongs only to this class, so the copy constructor leaves it null; it reaches a parcel only
     * after setPassword.
     */
    private String password;

    /**
     * Also null after the copy constructor; it holds the mobile OTP once setOtp is called.
     */
    private String otp;

    /**
     * Has a setter but no getter here; its value is carried only through the parcel, as the last
     * value written and read.
     */
    private String createdAt;

    public User() {
    }

    /**
     * Copies the profile fields of userInfo, so later edits to this User leave it unchanged.
     */
    public User(UserInfoResponse userInfo) {
        // Goes through the setters, so setInterestGroups stores its own copy of the list instead
        // of sharing userInfo's.
        setGivenName(userInfo.getGivenName());
        setFamilyName(userInfo.getFamilyName());
        setEmail(userInfo.getEmail());
        setDateOfBirth(userInfo.getDateOfBirth());
        setGender(userInfo.getGender());
        setNric(userInfo.getNric());
        setAddress(userInfo.getAddress());
        setPostalCode(userInfo.getPostalCode());
        setVehicleNo(userInfo.getVehicleNo());
        setIu(userInfo.getIu());
        setResidency(userInfo.getResidency());
        setMobileCountryPrefix(userInfo.getMobileCountryPrefix());
        setMobile(userInfo.getMobile());
        setInterestGroups(userInfo.getInterestGroups());
        setCountryOfResidence(userInfo.getCountryOfResidence());
        setAvatar(userInfo.getAvatar());
    }

    /**
     * Reads in the exact order writeToParcel writes.
     */
    protected User(Parcel in) {
        setGivenName(in.readString());
        setFamilyName(in.readString());
        setEmail(in.readString());
        setDateOfBirth(in.readString());
        setGender(in.readString());
        setNric(in.readString());
        setAddress(in.readString());
        setPostalCode(in.readString());
        setVehicleNo(in.readString());
        setIu(in.readString());
        setResidency(in.readString());
        setMobileCountryPrefix(in.readString());
        setMobile(in.readString());
        // createStringArrayList gives null when a null list was written, and setInterestGroups
        // passes null through, so an absent list comes back as null, not as an empty list.
        setInterestGroups(in.createStringArrayList());
        setCountryOfResidence(in.readString());
        setAvatar(in.readString());
        // The three own fields are read last because writeToParcel writes them last; a field added
        // to only one of the two methods shifts every value after it.
        password = in.readString();
        otp = in.readString();
        createdAt = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a User from a parcel; newArray only
     * sizes an empty array.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getGivenName());
        parcel.writeString(getFamilyName());
        parcel.writeString(getEmail());
        parcel.writeString(getDateOfBirth());
        parcel.writeString(getGender());
        parcel.writeString(getNric());
        parcel.writeString(getAddress());
        parcel.writeString(getPostalCode());
        parcel.writeString(getVehicleNo());
        parcel.writeString(getIu());
        parcel.writeString(getResidency());
        parcel.writeString(getMobileCountryPrefix());
        parcel.writeString(getMobile());
        // Must stay paired with createStringArrayList in the reading constructor, since the list
        // is written in a different form from the plain strings around it.
        parcel.writeStringList(getInterestGroups());
        parcel.writeString(getCountryOfResidence());
        parcel.writeString(getAvatar());
        parcel.writeString(password);
        parcel.writeString(otp);
        parcel.writeString(createdAt);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
