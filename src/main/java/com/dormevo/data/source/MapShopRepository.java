/*
 * Repository contract mirroring MapDataSource's two calls, for release information and map data.
 */
package com.dormevo.data.source;

import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;

import rx.Observable;

public interface MapShopRepository {
    Observable<ReleaseResponse> getReleaseInfo();
    Observable<MapDataResponse> getDataMap();
}
