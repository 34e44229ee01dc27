/*
 * Declares the shopper account and voucher operations as nested contracts. The local contract can
 * insert a user and inherits transaction open and close from BaseLocalDataSource. The remote
 * contract covers tokens, sign-in and sign-up, PIN verification, QR codes, profile updates,
 * vouchers and rewards, password reset and change, notification consent and account deletion.
 * Every call returns an RxJava Observable, and most calls that act on the signed-in account take
 * an access token.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.User;
import com.dormevo.data.model.ValidateVoucherResponse;
import com.dormevo.data.source.remote.api.request.CreatePasswordResetOTPRequest;
import com.dormevo.data.source.remote.api.request.ReddemedRequest;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.UpdateShopperPasswordViaOTPRequest;
import com.dormevo.data.source.remote.api.request.UpdateShopperRequest;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.BaseResponse;
import com.dormevo.data.source.remote.api.response.ChangePasswordResponse;
import com.dormevo.data.source.remote.api.response.MyVoucherResponse;
import com.dormevo.data.source.remote.api.response.NotificationConsent;
import com.dormevo.data.source.remote.api.response.QRResponse;
import com.dormevo.data.source.remote.api.response.RedeemResponse;
import com.dormevo.data.source.remote.api.response.RewardsResponse;
import com.dormevo.data.source.remote.api.response.SignUpResponse;
import com.dormevo.data.source.remote.api.response.TokenResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;

import rx.Observable;

public interface ShoptimaShopperDataSource {


    /**
     * Extending BaseLocalDataSource means every local source must also provide openTransaction,
     * openReadTransaction and closeTransaction next to insertUser.
     */
    interface LocalDataSource extends BaseLocalDataSource {
        Observable<Void> insertUser(User user);
    }


    interface RemoteDataSource {

        /**
         * Two overloads yield the same TokenResponse type: this one obtains a token from
         * credentials, and the next one from a refresh token.
         */
        Observable<TokenResponse> doRequestToken(String userName, String password);

        Observable<TokenResponse> doRequestToken(String refreshToken);

        Observable<UserInfoResponse> signIn(String msisdn);

        Observable<SignUpResponse> signUp(UserSignUpRequest userSignUpRequest);

        Observable<VerifyPinResponse> doRequestPin(RequestOTPVerificationRequest requestOTPVerificationRequest);

        Observable<QRResponse> doRequestQR(String accessToken);

        Observable<UserInfoResponse> updateUser(String accessToken, UserSignUpRequest createProfileRequest);

        Observable<MyVoucherResponse> doRequestVoucher(String accessToken);

        Observable<RewardsResponse> doRequestReward();

        /**
         * Identifies the voucher and the user by path-style ids and also sends a request body.
         */
        Observable<RedeemResponse> doRedeemVoucher(String voucherId, String userId, ReddemedRequest reddemedRequest);

        /**
         * Validation takes the token as a plain string argument rather than inside a request
         * object.
         */
        Observable<ValidateVoucherResponse> doValidateVoucher(String voucherId, String userId, String getToken);

        Observable<ChangePasswordResponse> doRequestResetPassword(CreatePasswordResetOTPRequest requestResetCode);

        Observable<BaseResponse> changePass(UpdateShopperPasswordViaOTPRequest updateShopperPasswordViaOTPRequest);

        Observable<BaseResponse> updatePass(UpdateShopperRequest updateShopperRequest, String accessToken);

        /**
         * The flags are boxed Booleans, so a caller can pass null for any of them; the
         * implementation decides how null is sent.
         */
        Observable<NotificationConsent> updateNotificationConsent(String accessToken, Boolean sms, Boolean email, Boolean push);

        Observable<NotificationConsent> getNotificationConsent(String accessToken);

        /**
         * Deletion yields a raw String rather than a response model.
         */
        Observable<String> deleteAccount(String accessToken);
    }
}
