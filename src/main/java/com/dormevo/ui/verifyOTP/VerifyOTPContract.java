/*
 * Declares the two sides of the OTP verification screen: a view that receives loading state,
 * sign-up, PIN, profile and consent results, and a presenter that starts those requests. The
 * presenter reports each outcome back through the matching success or failure callback on the view
 * it was given.
 */
package com.dormevo.ui.verifyOTP;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.NotificationConsent;
import com.dormevo.data.source.remote.api.response.SignUpResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;

interface VerifyOTPContract {

    interface View extends BaseView {
        void onShowLoading(boolean loading);
        void onSignUpSuccess(SignUpResponse response);
        /**
         * errorField can be an empty string when no field detail is known, and the presenter also
         * reports PIN request failures through this callback.
         */
        void onSignUpError(String errorCode, String errorMsg,String errorField);
        void onRequestPinSuccess(VerifyPinResponse response);
        void onRequestPinError(String errorMsg);
        void onRetrieveUserSuccess(UserInfoResponse response);
        void onRetrieveUserFailed(String errorMsg);
        void onUpdateNotificationConsentFailed(final String message);
        void onUpdateNotificationConsentSuccess(final NotificationConsent consentUnWrapper);

    }

    interface Presenter extends BasePresenter<VerifyOTPContract.View> {
        void doRequestVerifyOTP(RequestOTPVerificationRequest request);
        void doRequestSignUpAccount(UserSignUpRequest request);
        void doRetrieveProfile(String userId);
        void updateNotificationConsent(final String userId, final boolean isConsentToAllowPersonalisedExperience,
                                       final boolean isConsentToReceivePromotion);
        /**
         * Cancels the presenter's pending requests and detaches its view; call it when the screen
         * stops.
         */
        void onStop();

    }

}
