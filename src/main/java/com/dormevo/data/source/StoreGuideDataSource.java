/*
 * Declares the remote reads for the store guide: floor list, shops on a floor map by floor number
 * and level, categories for a floor id, the place directory, and all shops, each as an RxJava
 * Observable.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.Category;
import com.dormevo.data.model.FloorCategory;
import com.dormevo.data.model.Places;
import com.dormevo.data.source.remote.api.response.MapFloorResponse;

import java.util.List;

import rx.Observable;

public interface StoreGuideDataSource {

    interface RemoteDataSource {
        Observable<List<FloorCategory>> getListFloor();

        Observable<MapFloorResponse> getListShopMap(int floorNumber, int level);

        Observable<List<Category>> getListCategories(String floorId);

        Observable<List<Places>> getDirectory();

        Observable<MapFloorResponse> getAllShop();
    }
}
