/*
 * Supplies store-guide data (shop maps, floors, categories and directory places) by handing every
 * call to the remote data source it was built with. Each method returns that source's Observable
 * unchanged and passes its arguments as given, so no caching, mapping or error handling happens
 * here.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.Category;
import com.dormevo.data.model.FloorCategory;
import com.dormevo.data.model.Places;
import com.dormevo.data.source.remote.StoreGuideRemoteDataSource;
import com.dormevo.data.source.remote.api.response.MapFloorResponse;

import java.util.List;

import rx.Observable;

public class StoreGuideRepositoryImpl implements StoreGuideRepository {

    /**
     * Set once by the constructor with no null check, so a null source makes every method below
     * throw NullPointerException.
     */
    private StoreGuideRemoteDataSource mRemoteDataSource;

    public StoreGuideRepositoryImpl(StoreGuideRemoteDataSource remoteDataSource) {
        this.mRemoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<MapFloorResponse> getListShopMap(int page, int pageSize) {
        return mRemoteDataSource.getListShopMap(page, pageSize);
    }

    @Override
    public Observable<MapFloorResponse> getAllShop() {
        return mRemoteDataSource.getAllShop();
    }

    @Override
    public Observable<List<FloorCategory>> getListFloor() {
        return mRemoteDataSource.getListFloor();
    }

    @Override
    public Observable<List<Category>> getListCategories(String id) {
        return mRemoteDataSource.getListCategories(id);
    }

    @Override
    public Observable<List<Places>> getDirectory() {
        return mRemoteDataSource.getDirectory();
    }
}
