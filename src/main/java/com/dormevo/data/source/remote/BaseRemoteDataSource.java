/*
 * Holds the API service clients shared by the remote data sources; each subclass passes its one
 * client to the matching constructor.
 */
package com.dormevo.data.source.remote;

import com.dormevo.data.source.remote.api.service.MapShopApi;
import com.dormevo.data.source.remote.api.service.ShoptimaShopperApi;
import com.dormevo.data.source.remote.api.service.ToppenApi;
import com.dormevo.data.source.remote.api.service.WilasApi;

/**
 * @Description For defining a Remote Data source for further controls (Create, Read, Update,
 * Delete) remote data
 */

abstract class BaseRemoteDataSource {
    /**
     * Only the field matching the chosen constructor is assigned; the other three stay null, so a
     * subclass must call only the client it was built with.
     */
    ToppenApi mToppenApi;
    ShoptimaShopperApi mShoptimaShopperApi;
    WilasApi mWilasApi;
    MapShopApi mMapShopApi;

    BaseRemoteDataSource(ToppenApi toppenApi) {
        this.mToppenApi = toppenApi;
    }

    BaseRemoteDataSource(ShoptimaShopperApi shoptimaShopperApi) {
        this.mShoptimaShopperApi = shoptimaShopperApi;
    }

    BaseRemoteDataSource(WilasApi shoptimaShopperApi) {
        this.mWilasApi = shoptimaShopperApi;
    }

    BaseRemoteDataSource(MapShopApi shoptimaShopperApi) {
        this.mMapShopApi = shoptimaShopperApi;
    }
}
