/*
 * Builds the single WilasApi proxy that callers share, so initialize must run with the Application
 * before getInstance, which throws otherwise. createService builds an OkHttp client with a disk
 * cache and 60-second timeouts. It then builds a Retrofit instance whose call adapters turn calls
 * into Observables and whose Gson converter parses response bodies. initialize passes a Gson that
 * only maps snake_case JSON names, while getGsonConfig supplies a stricter setup for the
 * two-argument overload.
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

public class WilasServiceClient {

    private static final int CONNECTION_TIMEOUT = 60;

    /**
     * Set by initialize and read by getInstance; it stays null until initialize runs, and a later
     * initialize replaces it with a new proxy and client.
     */
    private static WilasApi mWilasApiInstance;

    public static void initialize(Application application) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        mWilasApiInstance = createService(application, WilasApi.class, gsonBuilder.create());
    }

    public static WilasApi getInstance() {
        if (mWilasApiInstance == null) {
            // Fails at once instead of returning null, so a missing initialize shows up at the
            // first API access.
            throw new RuntimeException("Need call method NameServiceClient#initialize() first");
        }

        return mWilasApiInstance;
    }

    static <T> T createService(Application application, Class<T> serviceClass) {
        return createService(application, serviceClass, getGsonConfig(), null);
    }

    static <T> T createService(Application application, Class<T> serviceClass, Gson gson) {
        return createService(application, serviceClass, gson, null);
    }

    private static <T> T createService(Application application, Class<T> serviceClass, Gson gson, Interceptor interceptor) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request request = chain.request().newBuilder().build();
            return chain.proceed(request);
        });

        // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP responses are kept under the app's cache
        // directory.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(application.getCacheDir(), cacheSize);
        builder.cache(cache);

        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        builder.readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);

        // Retrofit consults call adapter factories in the order they are added, so
        // RxErrorHandlingCallAdapterFactory gets the first chance to adapt each Observable return
        // type.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServiceClient.baseUrl("https://service.example/sdp/", "wilas"))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(serviceClass);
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
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }
}
