/*
 * Holds one static ToppenApi proxy, which initialize builds and getInstance returns; getInstance
 * throws a RuntimeException until initialize has run.
 */
package com.dormevo.data.source.remote.api.service;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public class ToppenServiceClient extends ServiceClient {
    private static ToppenApi mToppenApiInstance;

    public static void initialize(Application application){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        // Passing false means requests carry only Content-Type. With the dormevo.api.base property
        // set, the base becomes that value followed by mall/, and a relative path such as
        // get-banner resolves beneath it.
        ToppenServiceClient.mToppenApiInstance = ToppenServiceClient.createServiceShoptima(
                application,
                baseUrl("https://api.mall.example/api/v1/", "mall"),
                ToppenApi.class,
                gsonBuilder.create(),
                false);
    }

    public static ToppenApi getInstance(){
        if (mToppenApiInstance == null){
            throw new RuntimeException("Need call method ToppenServiceClient#initialize() first");
        }
        return mToppenApiInstance;
    }
}
