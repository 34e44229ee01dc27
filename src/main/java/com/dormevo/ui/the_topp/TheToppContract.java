/*
 * Pairs the zone screen with its presenter: the presenter fetches all zones and is stopped by
 * onStop, and the view gets either the zone list or an error message.
 */
package com.dormevo.ui.the_topp;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.Zone;

import java.util.List;

interface TheToppContract {
    interface View extends BaseView {
        void onRequestAllZoneSuccess(List<Zone> zone);

        void onLoginFailed(String errorBodyAs);
    }

    interface Presenter extends BasePresenter<View> {
        void doRequestAllZone();

        void onStop();
    }
}
