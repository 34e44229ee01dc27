package com.dormevo.data.source.remote.api.response;

/**
 * The shopper API error body as read after sign-up and redeem calls, which carry errorDetails.
 */
public class SignUpErrorResponse extends OTPErrorResponse {
}
