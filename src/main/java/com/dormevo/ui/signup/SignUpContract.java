/*
 * Declares the sign-up screen's contract: the presenter sends one OTP verification request, and
 * the view receives either the VerifyPinResponse or an error message string.
 */
package com.dormevo.ui.signup;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;

interface SignUpContract {

    interface View extends BaseView {
        void onRequestPinSuccess(VerifyPinResponse pinResponse);
        /**
         * Receives a plain message string, possibly empty, rather than the raw error.
         */
        void onRequestPinError(String errorResponse);

    }

    interface Presenter extends BasePresenter<View> {
        void doRequestVerifyOTP(RequestOTPVerificationRequest verificationRequest);
        void onStop();
    }
}
