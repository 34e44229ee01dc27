/*
 * Gson model for a server error body. Its fields have no @SerializedName, so each JSON key must
 * match the field name exactly, for example documentationUrl or codeResponse.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.Expose;

public class ErrorResponse {

    @Expose
    private String message;

    @Expose
    private String error;

    @Expose
    private String documentationUrl;

    /**
     * Stays 0 when the body has no codeResponse key.
     */
    @Expose
    private int codeResponse;

    public String getDocumentationUrl() {
        return documentationUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public int getCodeResponse() {
        return codeResponse;
    }

    /**
     * This is the only setter, so the code can be set by the caller after parsing.
     */
    public void setCodeResponse(int codeResponse) {
        this.codeResponse = codeResponse;
    }
}
