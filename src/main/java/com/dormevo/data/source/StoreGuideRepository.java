/*
 * Repository contract mirroring the store guide remote source, with the same five reads and
 * identical parameters and return types.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.Category;
import com.dormevo.data.model.FloorCategory;
import com.dormevo.data.model.Places;
import com.dormevo.data.source.remote.api.response.MapFloorResponse;

import java.util.List;

import rx.Observable;

public interface StoreGuideRepository {
    Observable<List<FloorCategory>> getListFloor();

    Observable<MapFloorResponse> getListShopMap(int floorNumber, int level);

    Observable<List<Category>> getListCategories(String floorId);

    Observable<List<Places>> getDirectory();

    Observable<MapFloorResponse> getAllShop();
}
