package com.dormevo.data.source.remote.api.middleware;

import com.dormevo.data.source.remote.api.error.BaseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * Adapts calls the way RxJavaCallAdapterFactory does, and turns every failure of the returned
 * Observable into a BaseException: a non-2xx reply into an HTTP error carrying its status code and
 * error body, an IOException into a network error, anything else into an unexpected error.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

    private RxErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    /**
     * Returns null for return types the RxJava adapter does not handle, so Retrofit asks the next
     * factory.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, ?> wrapped = (CallAdapter<Object, ?>) original.get(returnType, annotations, retrofit);
        if (wrapped == null) {
            return null;
        }
        return new RxCallAdapterWrapper(retrofit, wrapped);
    }

    private static final class RxCallAdapterWrapper implements CallAdapter<Object, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<Object, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<Object, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<Object> call) {
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext(
                        throwable -> Observable.error(asBaseException(throwable)));
            }
            return adapted;
        }

        private BaseException asBaseException(Throwable throwable) {
            if (throwable instanceof BaseException) {
                return (BaseException) throwable;
            }
            if (throwable instanceof HttpException) {
                Response<?> response = ((HttpException) throwable).response();
                return BaseException.httpError(response.raw().request().url().toString(), response, retrofit);
            }
            if (throwable instanceof IOException) {
                return BaseException.networkError((IOException) throwable);
            }
            return BaseException.unexpectedError(throwable);
        }
    }
}
