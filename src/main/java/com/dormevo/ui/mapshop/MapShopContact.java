/*
 * The map screen's presenter fetches release information and map data; the view receives each
 * result through its own success callback and a failure through onGetDataMapFailed, which carries
 * no details.
 */
package com.dormevo.ui.mapshop;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;

public interface MapShopContact {
    interface View extends BaseView{

        void onGetDataMapSuccess(MapDataResponse mapDataResponse);
        void onGetDataMapFailed();
        void onGetReleaseInfoSuccess(ReleaseResponse releaseResponse);
    }

    interface Presenter extends BasePresenter<View>{
        void getReleaseInfo();
        void getMapData();
    }
}
