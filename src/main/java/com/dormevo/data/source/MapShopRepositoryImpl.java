/*
 * Implements the map repository by returning the data source's Observables for both calls
 * unchanged, with no caching or transformation.
 */
package com.dormevo.data.source;

import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;

import rx.Observable;

public class MapShopRepositoryImpl implements MapShopRepository {

    /**
     * Set once in the constructor; both methods depend on it.
     */
    private MapDataSource mapDataSource;

    public MapShopRepositoryImpl(MapDataSource mapDataSource) {
        this.mapDataSource = mapDataSource;
    }

    @Override
    public Observable<ReleaseResponse> getReleaseInfo() {
        return mapDataSource.getReleaseInfo();
    }

    @Override
    public Observable<MapDataResponse> getDataMap() {
        return mapDataSource.getDataMap();
    }
}
