package com.dormevo.data.source.remote.api.error;

/**
 * This error type indicates the type of response from the server.
 */
@interface Type {
    //Error message from the server
    String SERVER = "SERVER";

    //Any network error with OkHttp
    String NETWORK = "NETWORK";

    //Unexpected Error [BUG]
    String UNEXPECTED = "UNEXPECTED";

    //Http Response error from the server
    String HTTP = "HTTP";

}
