/*
 * Converts whatever throwable an Rx error callback receives into a BaseException for
 * onRequestError. A null throwable becomes an UNEXPECTED error with a placeholder message, an
 * existing BaseException passes through unchanged, and any other throwable is wrapped as
 * UNEXPECTED.
 */
package com.dormevo.data.source.remote.api.error;

import android.util.Log;

import java.io.IOException;

import rx.functions.Action1;

public abstract class RequestError implements Action1<Throwable> {

    @Override
    public void call(Throwable throwable) {
        try {
            if (throwable == null) {
                onRequestError(BaseException.unexpectedError(new Throwable("Unknown exception")));
            } else if (throwable instanceof BaseException) {
                onRequestError((BaseException) throwable);
            } else {
                onRequestError(BaseException.unexpectedError(throwable));
            }
        } catch (IOException e) {
            Log.e("IOE", "onRequestError failed", e);
        }
    }

    public abstract void onRequestError(BaseException error) throws IOException;
}
