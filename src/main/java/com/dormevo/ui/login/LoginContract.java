/*
 * Defines the login screen's contract: the presenter takes credentials to request a token, then
 * takes a token to retrieve the profile, and the view hears of each success or failure.
 */
package com.dormevo.ui.login;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.response.TokenResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;

interface LoginContract {

    interface View extends BaseView {

        void onRequestTokenSuccess(TokenResponse token);

        void onRetrieveUserSuccess(UserInfoResponse user);

        void onLoginFailed(String errMsg);

    }

    interface Presenter extends BasePresenter<View> {
        void doRequestToken(String username, String password);

        void doRetrieveProfile(String token);

    }

}
