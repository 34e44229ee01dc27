/*
 * Pairs the zone-detail presenter, which requests a zone by id, with a view that receives either
 * the zone or an error message.
 */
package com.dormevo.ui.childrenzone;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.Zone;

interface ZoneContract {
    interface Presenter extends BasePresenter<View> {
        void doRequestZoneDetail(int id);
    }

    interface View extends BaseView {
        void onRequestZoneDetailResponseSuccess(Zone zone);

        void onLoginFailed(String message);
    }
}
