/*
 * Builds Retrofit service proxies for the API client classes. Each build makes a new OkHttp client
 * with a header-setting interceptor, a 10 MiB cache in the app cache directory, 30-second
 * timeouts, Gson conversion and Observable call adapters. baseUrl lets a system property send
 * every API to one host under its own path. Callers either pass their own Gson or take
 * getGsonConfig.
 */
package com.dormevo.data.source.remote.api.service;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dormevo.data.source.remote.api.middleware.RxErrorHandlingCallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class ServiceClient {
    /**
     * In seconds, used for read, write and connect timeouts alike.
     */
    private static final int CONNECTION_TIMEOUT = 30;

    /**
     * The system property dormevo.api.base (e.g. http://127.0.0.1:8080/, the local stub server)
     * points each API at this machine under its own path (shopper/, mall/, map/, wilas/); without
     * it the given URL stays.
     */
    static String baseUrl(String url, String api) {
        String base = System.getProperty("dormevo.api.base");
        // Only the api name and a slash are appended, so the property value must itself end in a
        // slash, because Retrofit rejects a base URL that does not end in one.
        return base == null ? url : base + api + "/";
    }

    static <T> T createServiceShoptima(Application application, String baseUrl, Class<T> classApi, boolean isNeedApiKey) {
        return createServiceShoptima(application, baseUrl, classApi, getGsonConfig(), isNeedApiKey);
    }
    static <T> T createServiceShoptima(Application application, String baseUrl, Class<T> classApi, Gson gson, boolean isNeedApiKey) {
        // Passes no extra interceptor, so only the header interceptor is installed.
        return createServiceShoptima(application, baseUrl, classApi, gson, null, isNeedApiKey);
    }

    private static <T> T createServiceShoptima(Application application, String baseUrl, Class<T> classApi, Gson gson, Interceptor interceptor, boolean isNeedApiKey) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        if (isNeedApiKey) {
            // header() replaces any header of the same name already on the request rather than
            // adding a second one.
            httpClient.addInterceptor(chain -> {
                Request originalRequest = chain.request();
                Request requestWithApiKey = originalRequest.newBuilder()
                        .header("Content-Type", "application/json;charset=UTF-8")
                        .header("X-Requested-With", "XMLHttpRequest")
                        .header("Api-Key", "YOUR_API_KEY")
                        .build();
                return chain.proceed(requestWithApiKey);
            });
        } else {
            // Without the API key flag only Content-Type is set.
            httpClient.addInterceptor(chain -> {
                Request originalRequest = chain.request();
                Request requestWithApiKey = originalRequest.newBuilder()
                        .header("Content-Type", "application/json;charset=UTF-8")
                        .build();

                return chain.proceed(requestWithApiKey);
            });
        }


        // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache, used by OkHttp according to the
        // responses' HTTP caching headers.
        httpClient.cache(new Cache(application.getCacheDir(), 10 * 1024 * 1024));

        // OkHttp runs application interceptors in the order they were added, so an extra
        // interceptor sees the request after the header interceptor has run.
        if (interceptor != null)
            httpClient.addInterceptor(interceptor);

        httpClient.readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        httpClient.writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        httpClient.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        // Retrofit asks call adapter factories in registration order, so
        // RxErrorHandlingCallAdapterFactory gets the first chance at each Observable return type,
        // ahead of RxJavaCallAdapterFactory. The first Gson converter handles every body type.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));

        return builder.build().create(classApi);
    }

    static Gson getGsonConfig() {
        BooleanAdapter booleanAdapter = new BooleanAdapter();
        IntegerAdapter integerAdapter = new IntegerAdapter();
        return new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanAdapter)
                .registerTypeAdapter(boolean.class, booleanAdapter)
                .registerTypeAdapter(Integer.class, integerAdapter)
                .registerTypeAdapter(int.class, integerAdapter)
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .excludeFieldsWithoutExposeAnnotation().create();
    }
}
