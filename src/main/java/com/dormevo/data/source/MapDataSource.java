/*
 * Declares two remote reads for the map feature, release information and map data, each as an
 * RxJava Observable.
 */
package com.dormevo.data.source;

import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;

import rx.Observable;

public interface MapDataSource {
    Observable<ReleaseResponse> getReleaseInfo();
    Observable<MapDataResponse> getDataMap();
}
