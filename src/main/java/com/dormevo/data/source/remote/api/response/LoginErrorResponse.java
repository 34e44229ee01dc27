package com.dormevo.data.source.remote.api.response;

/**
 * The error body as read after sign-in, where only errorMessage is used.
 */
public class LoginErrorResponse extends OTPErrorResponse {
}
