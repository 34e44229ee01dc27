package com.dormevo.ui.updatephonenumber.inputnewphone;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;

interface UpdatePhoneNumberContract {

    //The interface that defines the constraints of View
    interface View extends BaseView {
        void onRequestPinSuccess(VerifyPinResponse response);
        /**
         * Receives only a message, never a code; it is empty when no message could be read.
         */
        void onRequestPinError(String errorMessage);
    }

    //The interface that defines the constraints of Presenter
    interface Presenter extends BasePresenter<View> {
        void doRequestVerifyOTP(RequestOTPVerificationRequest request);
        void onStop();
    }
}
