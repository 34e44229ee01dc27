/*
 * Pairs the store guide screen with its presenter, and each presenter request answers through one
 * view callback. getListShopMap answers through onListShopResponse, getListFloor through
 * onListFloor, getListCategories through onListCategoriesResponse and getDirectory through
 * getDirectory. doMapLogoServiceType answers through getDirectoryFilter and doMapService through
 * getServices. Failures of the four repository loads arrive at onErrorResponse with the exception
 * message.
 */
package com.dormevo.ui.storeguide;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.Category;
import com.dormevo.data.model.FloorCategory;
import com.dormevo.data.model.Places;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.MapFloorResponse;

import java.util.List;

interface StoreGuideContract {
    interface View extends BaseView {
        void onErrorResponse(String message);

        void onListFloor(List<FloorCategory> response);

        void onListShopResponse(MapFloorResponse response);

        void onListCategoriesResponse(List<Category> categories);

        void getDirectoryFilter(List<Places> directoryFilter);

        void getServices(List<MapDataResponse.Services> servicesList);

        void getDirectory(List<Places> places);
    }

    interface Presenter extends BasePresenter<View> {
        void doMapLogoServiceType(MapDataResponse responseMap, List<Places> directoryList);

        void doMapService(MapDataResponse data, String type);

        void onStart();

        void onStop();

        void getListShopMap(int page, int size);

        void getListFloor();

        void getListCategories();

        void getDirectory();
    }
}
