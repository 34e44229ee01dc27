/*
 * Holds one static ShoptimaShopperApi proxy, which initialize builds and getInstance returns.
 * getInstance throws a RuntimeException until initialize has run, and calling initialize again
 * replaces the proxy.
 */
package com.dormevo.data.source.remote.api.service;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public class ShoptimaShopperServiceClient extends ServiceClient {
    private static ShoptimaShopperApi mShoptimaShoperApiInstance;

    public static void initialize(Application application){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A plain snake_case Gson without custom adapters or the @Expose filter, so shopper models
        // are mapped by field name alone.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        // Passing true makes every request carry the Content-Type, X-Requested-With and Api-Key
        // headers. With the dormevo.api.base property set, the base becomes that value followed by
        // shopper/.
        ShoptimaShopperServiceClient.mShoptimaShoperApiInstance =
                ServiceClient.createServiceShoptima(
                        application,
                        baseUrl("https://shopper.example/api/", "shopper"),
                        ShoptimaShopperApi.class,
                        gsonBuilder.create(),
                        true);
    }

    public static ShoptimaShopperApi getInstance(){
        if (mShoptimaShoperApiInstance == null){
            throw new RuntimeException("Need call method ToppenServiceClient#initialize() first");
        }
        return mShoptimaShoperApiInstance;
    }

}
