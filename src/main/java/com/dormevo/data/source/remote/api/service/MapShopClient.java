/*
 * Holds one static MapShopApi proxy, which initialize builds and getInstance returns; getInstance
 * throws a RuntimeException until initialize has run.
 */
package com.dormevo.data.source.remote.api.service;

import android.app.Application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

public class MapShopClient extends ServiceClient {
    private static MapShopApi mapShopApi;

    public static void initialize(Application application){
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A plain Gson with only snake_case-to-camelCase naming, so map models need no @Expose and
        // get Gson's default boolean and int parsing.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        // Passing false means requests carry only the Content-Type header. When the
        // dormevo.api.base property is set, the base becomes that value followed by map/.
        MapShopClient.mapShopApi = MapShopClient.createServiceShoptima(
                application,
                baseUrl("https://maps.example/api/medias/site/mall_wf/map/cache/", "map"),
                MapShopApi.class,
                gsonBuilder.create(),
                false);
    }

    public static MapShopApi getInstance(){
        if (mapShopApi == null){
            throw new RuntimeException("Need call method ToppenServiceClient#initialize() first");
        }
        return mapShopApi;
    }

}
