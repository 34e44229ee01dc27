package com.dormevo.data.source.remote.api.response

/**
 * Reply of v1/shoppers: the new shopper's tokens and id, in the form of a TokenResponse.
 */
class SignUpResponse : TokenResponse()
