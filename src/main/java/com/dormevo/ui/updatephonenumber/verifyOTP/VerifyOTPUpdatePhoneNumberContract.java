/*
 * Declares the view and presenter sides of a screen that both requests a PIN and updates the user
 * record, each with its own success and error callbacks.
 */
package com.dormevo.ui.updatephonenumber.verifyOTP;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;

interface VerifyOTPUpdatePhoneNumberContract {
    //The interface that defines the constraints of View
    interface View extends BaseView {
        /**
         * Called by the presenter only around the user update: true when that request is
         * subscribed, false when it terminates.
         */
        void onShowLoading(boolean isLoading);
        void onRequestPinSuccess(VerifyPinResponse response);
        void onRequestPinError(String errorCode, String errorMessage);
        void onEditSuccessResponse(UserInfoResponse response);
        /**
         * httpCode receives the exception's own code, separate from errorCode, which is read from
         * the error body.
         */
        void onEditErrorResponse(String errorCode, String errorMessages, Integer httpCode);
    }

    //The interface that defines the constraints of Presenter
    interface Presenter extends BasePresenter<View> {
        void doRequestVerifyOTP(RequestOTPVerificationRequest request);
        void updateUser(String userId, UserSignUpRequest signUpRequest);
        void onStop();
    }
}
