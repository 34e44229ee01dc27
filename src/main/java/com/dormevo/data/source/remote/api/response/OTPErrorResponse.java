package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body of the shopper API, read through BaseException.getErrorBodyAs. errorCode names the
 * failure (for example mobileOtpNotMatched or shopperExist). The details come as places or as
 * errorDetails, depending on the call; either list is null when its key is absent.
 */
public class OTPErrorResponse {

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("places")
    private List<ErrorDetail> places;

    @SerializedName("error_details")
    private List<ErrorDetail> errorDetails;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ErrorDetail> getPlaces() {
        return places;
    }

    public List<ErrorDetail> getErrorDetails() {
        return errorDetails;
    }

    /**
     * One failed field: its code, name and message.
     */
    public static class ErrorDetail {

        @SerializedName("error_code")
        private String errorCode;

        @SerializedName("error_field")
        private String errorField;

        @SerializedName("error_message")
        private String errorMessage;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorField() {
            return errorField;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
