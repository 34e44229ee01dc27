/*
 * Declares the callbacks between an OTP screen and its presenter: the view gets a generated OTP or
 * an error signal, and the presenter gets lifecycle calls and generate requests.
 */
package com.dormevo.ui.generateotp;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.OTP;

public interface GenerateOTPContract {

    interface View extends BaseView {
        void onGenerateOTPSuccess(OTP otp);
        void onGenerateOTPError();
    }

    interface Presenter extends BasePresenter<View> {
        void onStart();
        void onStop();
        void onGenerateOTP(int actionId, String phone, int userId, String channelId);
    }
}
