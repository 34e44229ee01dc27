/*
 * Holds the six shopper values for the mall server's user sync, each as a plain field with a
 * getter and setter. Nothing here checks or formats the values, so any value not set stays null.
 */
package com.dormevo.data.source.remote.api.request;

/**
 * The shopper sent to the mall server's users/shopper sync. Every value goes in the query string.
 */
public class ToppenUserSyncRequest extends BaseRequest {

    private String email;

    private String deviceToken;

    private String phoneType;

    private String fullName;

    private String phone;

    /**
     * A String, like TokenResponse.shopperId, so that value can be set here without conversion.
     */
    private String shopperId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }
}
