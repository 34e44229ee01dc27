/*
 * Repository contract for shopper account and voucher operations, matching the remote data source
 * one to one. Several names differ from the source: doSignUp pairs with signUp, doUpdateUser with
 * updateUser, and forgotPass with doRequestResetPassword. The parameters and return types are kept
 * identical, so an implementation can forward each call.
 */
package com.dormevo.data.source;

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

public interface ShoptimaShopperRepository {



    /**
     * ShoptimaShopperRepositoryImpl maps this call to the remote source's signUp.
     */
    Observable<SignUpResponse> doSignUp(UserSignUpRequest userSignUpRequest);

    Observable<TokenResponse> doRequestToken(String userName, String password);

    /**
     * Overload of the credentials version above; this one takes only a refresh token, and both
     * return TokenResponse.
     */
    Observable<TokenResponse> doRequestToken(String refreshToken);

    Observable<UserInfoResponse> signIn(String msisdn);

    Observable<VerifyPinResponse> doRequestPin(RequestOTPVerificationRequest requestOTPVerificationRequest);

    Observable<QRResponse> doRequestQR(String accessToken);

    /**
     * ShoptimaShopperRepositoryImpl forwards this to the remote source's updateUser with the same
     * two arguments.
     */
    Observable<UserInfoResponse> doUpdateUser(String accessToken, UserSignUpRequest createProfileRequest);

    Observable<MyVoucherResponse> doRequestVoucher(String accessToken);

    Observable<RewardsResponse> doRequestReward();

    Observable<RedeemResponse> doRedeemVoucher(String voucherId, String userId, ReddemedRequest reddemedRequest);

    Observable<ValidateVoucherResponse> doValidateVoucher(String voucherId, String userId, String getToken);

    /**
     * Takes the reset-code request and, in ShoptimaShopperRepositoryImpl, is routed to the remote
     * source's doRequestResetPassword.
     */
    Observable<ChangePasswordResponse> forgotPass(CreatePasswordResetOTPRequest requestResetCode);

    Observable<BaseResponse> changePass(UpdateShopperPasswordViaOTPRequest updateShopperPasswordViaOTPRequest);

    /**
     * The access token comes after the request body, which is the reverse of doUpdateUser's
     * parameter order.
     */
    Observable<BaseResponse> updatePass(UpdateShopperRequest updateShopperRequest, String accessToken);

    /**
     * The boxed Boolean flags allow null, which the repository passes through unchanged.
     */
    Observable<NotificationConsent> updateNotificationConsent(String accessToken, Boolean sms, Boolean email, Boolean push);

    Observable<NotificationConsent> getNotificationConsent(String accessToken);

    Observable<String> deleteAccount(String accessToken);
}
