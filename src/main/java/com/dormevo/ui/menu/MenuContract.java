/*
 * Pairs the menu screen with its presenter: logout takes an access token and reports back through
 * onLogOut on success or onErrorResponse with a message on failure.
 */
package com.dormevo.ui.menu;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.response.PostSuccessResponse;

interface MenuContract {
    interface View extends BaseView {

        void onLogOut(PostSuccessResponse postSuccessResponse);

        void onErrorResponse(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void logout(String token);
    }
}
