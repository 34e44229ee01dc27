/*
 * The home screen's presenter loads a banner list and a single business banner; the view receives
 * each result, or an error message for either.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.BannerHome;

import java.util.List;

interface HomeContract {
    interface View extends BaseView {
        void onBannerResponse(List<BannerHome> bannerHome);

        void onErrorResponse(String errMsg);

        void onBusinessBannerResponse(BannerHome bannerHome);
    }

    interface Presenter extends BasePresenter<HomeContract.View> {
        void getBanner();
        void getBusinessBanner();
    }
}
