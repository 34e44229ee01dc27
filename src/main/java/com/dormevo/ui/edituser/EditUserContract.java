/*
 * Defines the edit-user screen's contract. The presenter accepts survey checks, user-name updates
 * carrying a pwd_hidden value, avatar uploads as a multipart part, and onStop. The view receives
 * updated user info or an error message with its code.
 */
package com.dormevo.ui.edituser;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;

import okhttp3.MultipartBody;

interface EditUserContract {

    interface Presenter extends BasePresenter<View> {
        void doCheckSurvey(CheckRequestSurvey checkRequestSurvey);

        void onStop();

        void updateUserName(String pwd_hidden, UserSignUpRequest userSignUpRequest);

        void onUpdateAvatar(MultipartBody.Part part);
    }

    interface View extends BaseView {
        void onErrorResponse(String msg, Integer code);

        void onEditSuccessResponse(UserInfoResponse response);

        void onAvatarResponse(UserInfoResponse response);
    }
}
