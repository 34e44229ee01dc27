package com.dormevo.data.source.remote.api.response;

/**
 * BaseResponse
 * <p/>
 * Base object for any response. To make it easier for reporting error
 * from the server, it is advisable for any Response object to be extended from this class
 * to carry an error field
 */
public abstract class BaseResponse {

    String error;
}
