/*
 * Supplies the store guide with map points, shop lists, floors, categories and the directory from
 * ToppenApi. Each method issues one API call and passes its reply through a flatMap that emits a
 * non-null reply once and turns null into a NullPointerException error, leaving upstream errors
 * unchanged.
 */
package com.dormevo.data.source.remote;

import com.dormevo.data.model.Category;
import com.dormevo.data.model.FloorCategory;
import com.dormevo.data.model.Places;
import com.dormevo.data.source.StoreGuideDataSource;
import com.dormevo.data.source.remote.api.response.MapFloorResponse;
import com.dormevo.data.source.remote.api.service.ToppenApi;

import java.util.List;

import rx.Observable;

/**
 * @Description For define a Remote Store source for further controls (Create, Read, Update,
 * Delete) remote data
 */
public class StoreGuideRemoteDataSource extends BaseRemoteDataSource
        implements StoreGuideDataSource.RemoteDataSource {
    /**
     * Shares the ToppenApi base constructor with ToppenRemoteDataSource, so mToppenApi is the
     * field in use.
     */
    public StoreGuideRemoteDataSource(ToppenApi toppenApi) {
        super(toppenApi);
    }

    /**
     * id and floorId go to getListPointMap in that order; the reply is one MapFloorResponse, not a
     * list.
     */
    @Override
    public Observable<MapFloorResponse> getListShopMap(int id, int floorId) {
        return mToppenApi.getListPointMap(id, floorId)
                .flatMap(listMap -> {
                    if (listMap != null)
                        return Observable.just(listMap);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Same response type as getListShopMap but with no id or floor filter, via getListAllShop.
     */
    @Override
    public Observable<MapFloorResponse> getAllShop() {
        return mToppenApi.getListAllShop()
                .flatMap(listMap -> {
                    if (listMap != null)
                        return Observable.just(listMap);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Floors arrive as a list of FloorCategory; an empty list is emitted, not treated as an error.
     */
    @Override
    public Observable<List<FloorCategory>> getListFloor() {
        return mToppenApi.getListFloor()
                .flatMap(floorCategories -> {
                    if (floorCategories != null)
                        return Observable.just(floorCategories);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * categoryId is a String and is passed unchanged to getListCategories.
     */
    @Override
    public Observable<List<Category>> getListCategories(String categoryId) {
        return mToppenApi.getListCategories(categoryId)
                .flatMap(categories -> {
                    if (categories != null)
                        return Observable.just(categories);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Directory entries come back as a list of Places; an empty list is emitted as is.
     */
    @Override
    public Observable<List<Places>> getDirectory() {
        return mToppenApi.getDirectory()
                .flatMap(categories -> {
                    if (categories != null)
                        return Observable.just(categories);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

}
