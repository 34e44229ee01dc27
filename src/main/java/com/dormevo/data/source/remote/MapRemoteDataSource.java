/*
 * Reads map release info and map data from MapShopApi, re-emitting each non-null response and
 * converting a null one into a NullPointerException error so subscribers see the failure in
 * onError.
 */
package com.dormevo.data.source.remote;

import com.dormevo.data.source.MapDataSource;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;
import com.dormevo.data.source.remote.api.service.MapShopApi;

import rx.Observable;

/**
 * @Description For defining a Remote Data source for further controls (Create, Read, Update,
 * Delete) remote data
 */
public class MapRemoteDataSource extends BaseRemoteDataSource
        implements MapDataSource {
    /**
     * Uses the MapShopApi base constructor; mMapShopApi is the only client field this class relies
     * on.
     */
    public MapRemoteDataSource( MapShopApi mapShopApi) {
        super(mapShopApi);
    }

    @Override
    public Observable<ReleaseResponse> getReleaseInfo() {
        return mMapShopApi.getReleaseInfo()
                .flatMap(releaseResponse -> {
                    // Observable.just wraps the response so the flatMap emits exactly one item for
                    // each upstream item.
                    if (releaseResponse != null)
                        return Observable.just(releaseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    @Override
    public Observable<MapDataResponse> getDataMap() {
        return mMapShopApi.getDataMap()
                .flatMap(mapDataResponse -> {
                    if (mapDataResponse != null)
                        return Observable.just(mapDataResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }
}
