package com.dormevo.data.source.remote.api.error;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * An exception that wraps API errors. Inspect {@link #getKind()} to check the type of
 * error.
 */
@SuppressWarnings("unused")
public final class BaseException extends RuntimeException {

    /**
     * Identifies the kind of a {@link BaseException}.
     */
    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * Message is the status code plus reason phrase, e.g. 404 and "Not Found" give "404 Not
     * Found". The code is also stored as the error code, and no cause is attached.
     */
    public static BaseException httpError(String url, Response response, Retrofit retrofit) {
        String message = response.code() + " " + response.message();
        return new BaseException(message, url, response, Kind.HTTP, null, retrofit, response.code());
    }


    /**
     * Network and unexpected errors carry no url, response, Retrofit or error code, so those
     * getters return null for them. The message is taken from the wrapped exception and may be
     * null.
     */
    public static BaseException networkError(IOException exception) {
        return new BaseException(exception.getMessage(), null, null, Kind.NETWORK, exception, null, null);
    }


    /**
     * The given throwable becomes the cause, so its stack trace stays reachable.
     */
    public static BaseException unexpectedError(Throwable exception) {
        return new BaseException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null, null);
    }

    private final String url;
    private final Response response;
    private final Kind kind;
    private final Retrofit retrofit;
    private final Integer errorCode;

    /**
     * Package-private. Code outside this package builds instances through the three factory
     * methods.
     */
    BaseException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit, Integer errorCode) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
        this.errorCode = errorCode;
    }

    /**
     * @return the url associated with this request
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return the response of the server when request was sent
     */
    public Response getResponse() {
        return response;
    }

    /**
     * @return the kind of this error, to identify the type of error [Network|HTTPErrorCode|Unexpected]
     */
    public Kind getKind() {
        return kind;
    }

    /**
     * @return the retrofit instance that was used to execute the request
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * @return returns the HTTP error code if the kind of error was type {@link BaseException.Kind HTTP}
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * Deserialize the error body into specified class type
     *
     * @param type a class type to deserialize into
     * @param <T>  the generic type
     * @return the object, null if the error body is null
     * @throws IOException occurs when there's an exception on deserializing
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        // Only HTTP errors carry a response, so other kinds return null here and never reach the
        // converter.
        if (response == null || response.errorBody() == null) {
            return null;
        }
        // Uses the Retrofit instance that ran the request, so the body is read with its registered
        // converters. No annotations are passed.
        Converter<ResponseBody, T> converter = retrofit
                .responseBodyConverter(type, new Annotation[0]);

        return converter.convert(response.errorBody());
    }
}
