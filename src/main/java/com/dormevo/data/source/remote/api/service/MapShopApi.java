/*
 * Retrofit interface for two JSON files under the map base URL, the map data and the release info.
 * Each is returned as an Observable.
 */
package com.dormevo.data.source.remote.api.service;

import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface MapShopApi {
    @GET("data.json")
    Observable<MapDataResponse> getDataMap();

    @GET("release.json")
    Observable<ReleaseResponse> getReleaseInfo();
}
