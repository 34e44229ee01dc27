package com.dormevo.ui.updateemail;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;

interface UpdateEmailContract {
    //The interface that defines the constraints of View
    interface View extends BaseView {
        void onEditSuccessResponse(UserInfoResponse response);
        /**
         * errorCode and errorMessages come from the error body and are empty when it can't be
         * read; httpCode is BaseException.getErrorCode().
         */
        void onEditErrorResponse(String errorCode, String errorMessages, Integer httpCode);
    }

    //The interface that defines the constraints of Presenter
    interface Presenter extends BasePresenter<View> {
        void updateUser(String userId, UserSignUpRequest signUpRequest);
        void onStop();
    }
}
