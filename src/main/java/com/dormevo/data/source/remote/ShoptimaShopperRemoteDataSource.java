/*
 * Carries out shopper account work against ShoptimaShopperApi: sign-up, profile updates, token
 * requests, sign-in, OTP and password reset, QR codes, vouchers, rewards, notification consent and
 * account deletion. Each method hands its inputs to one API call and guards the result with a
 * flatMap that re-emits a non-null response and turns null into a NullPointerException error. Only
 * updateNotificationConsent and the two token methods build extra input before calling; the others
 * pass arguments through unchanged. Tokens returned by doRequestToken are the caller's to keep,
 * since nothing here stores them.
 */
package com.dormevo.data.source.remote;

import com.dormevo.data.model.ValidateVoucherResponse;
import com.dormevo.data.source.ShoptimaShopperDataSource;
import com.dormevo.data.source.remote.api.request.CreatePasswordResetOTPRequest;
import com.dormevo.data.source.remote.api.request.ReddemedRequest;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.UpdateNotificationConsentRequest;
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
import com.dormevo.data.source.remote.api.service.ShoptimaShopperApi;

import rx.Observable;

/**
 * @Description For defining a Remote Data source for further controls (Create, Read, Update,
 * Delete) remote data for Shoptima Shopper.
 */
public class ShoptimaShopperRemoteDataSource extends BaseRemoteDataSource
        implements ShoptimaShopperDataSource.RemoteDataSource {
    /**
     * Sets only mShoptimaShopperApi through the base class; the other client fields stay null.
     */
    public ShoptimaShopperRemoteDataSource(ShoptimaShopperApi shoptimaShopperApi) {
        super(shoptimaShopperApi);
    }

    /**
     * Sends the sign-up request body as given and emits the server's SignUpResponse once.
     */
    @Override
    public Observable<SignUpResponse> signUp(UserSignUpRequest userSignUpRequest) {
        return mShoptimaShopperApi
                .shoppersSignUp(userSignUpRequest)
                .flatMap(shoppersSignUp -> {
                    if (shoppersSignUp != null)
                        return Observable.just(shoppersSignUp);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The uid picks the profile to update, and UserSignUpRequest is reused as the update body; the
     * reply is typed UserInfoResponse, the same type signIn returns.
     */
    @Override
    public Observable<UserInfoResponse> updateUser(String uid, UserSignUpRequest userSignUpRequest) {
        return mShoptimaShopperApi
                .updateShopperProfile(uid, userSignUpRequest)
                .flatMap(updateShopperProfile -> {
                    if (updateShopperProfile != null)
                        return Observable.just(updateShopperProfile);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Asks for a token with email and password, adding the fixed string "password" so the endpoint
     * can tell this credentials request apart from the refresh request below.
     */
    @Override
    public Observable<TokenResponse> doRequestToken(String email, String password) {
        return mShoptimaShopperApi
                .doRequestToken(email, password, "password")
                .flatMap(requestToken -> {
                    if (requestToken != null)
                        return Observable.just(requestToken);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Overload that trades a refresh token for a new TokenResponse, tagging the call with the
     * fixed string "refresh_token"; callers select it by passing a single String.
     */
    @Override
    public Observable<TokenResponse> doRequestToken(String refreshToken) {
        return mShoptimaShopperApi
                .doRequestToken(refreshToken, "refresh_token")
                .flatMap(requestToken -> {
                    if (requestToken != null)
                        return Observable.just(requestToken);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The auth string is passed as given to the sign-in call, which answers with a
     * UserInfoResponse.
     */
    @Override
    public Observable<UserInfoResponse> signIn(String auth) {
        return mShoptimaShopperApi
                .signIn(auth)
                .flatMap(user -> {
                    if (user != null)
                        return Observable.just(user);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Requests a verification PIN with the given OTP request and emits the VerifyPinResponse.
     */
    @Override
    public Observable<VerifyPinResponse> doRequestPin(RequestOTPVerificationRequest requestOTPVerificationRequest) {

        return mShoptimaShopperApi
                .doRequestPin(requestOTPVerificationRequest)
                .flatMap(requestOTPVerificationResponse -> {
                    if (requestOTPVerificationResponse != null)
                        return Observable.just(requestOTPVerificationResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Fetches a QR code for the given auth; the lambda parameter name is reused from the PIN
     * method but holds a QRResponse.
     */
    @Override
    public Observable<QRResponse> doRequestQR(String auth) {

        return mShoptimaShopperApi
                .doRequestQR(auth)
                .flatMap(requestOTPVerificationResponse -> {
                    if (requestOTPVerificationResponse != null)
                        return Observable.just(requestOTPVerificationResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Maps to the API's retrieveMyVoucher call, passing only the auth value.
     */
    @Override
    public Observable<MyVoucherResponse> doRequestVoucher(String auth) {
        return mShoptimaShopperApi
                .retrieveMyVoucher(auth)
                .flatMap(voucherResponse -> {
                    if (voucherResponse != null)
                        return Observable.just(voucherResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Takes no auth and no arguments; the rewards come from retrieveRewardResponse as a single
     * RewardsResponse.
     */
    @Override
    public Observable<RewardsResponse> doRequestReward() {
        return mShoptimaShopperApi
                .retrieveRewardResponse()
                .flatMap(rewardsResponse -> {
                    if (rewardsResponse != null)
                        return Observable.just(rewardsResponse);
                    else
                        return Observable.error(new NullPointerException());
                });

    }

    /**
     * Redeems one voucher: auth and voucherCode pick it, and the ReddemedRequest body carries the
     * status, all forwarded unchanged.
     */
    @Override
    public Observable<RedeemResponse> doRedeemVoucher(String auth, String voucherCode, ReddemedRequest status) {

        return mShoptimaShopperApi
                .redeemVoucher(auth, voucherCode, status)
                .flatMap(redeemResponse -> {
                    if (redeemResponse != null)
                        return Observable.just(redeemResponse);
                    else
                        return Observable.error(new NullPointerException());
                });

    }

    /**
     * Passes auth, voucherCode and contactId in that order to doValidateVoucher and emits the
     * ValidateVoucherResponse as is.
     */
    @Override
    public Observable<ValidateVoucherResponse> doValidateVoucher(String auth, String voucherCode, String contactId) {

        return mShoptimaShopperApi
                .doValidateVoucher(auth, voucherCode, contactId)
                .flatMap(validateVoucherResponse -> {
                    if (validateVoucherResponse != null)
                        return Observable.just(validateVoucherResponse);
                    else
                        return Observable.error(new NullPointerException());
                });

    }

    /**
     * Starts a password reset by asking the server to create an OTP from the given request; the
     * reply is typed ChangePasswordResponse.
     */
    @Override
    public Observable<ChangePasswordResponse> doRequestResetPassword(CreatePasswordResetOTPRequest password) {
        return mShoptimaShopperApi
                .createPasswordResetOTP(password)
                .flatMap(changePasswordResponse -> {
                    if (changePasswordResponse != null)
                        return Observable.just(changePasswordResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Sends the request to updateShopperPasswordViaOTP; no token is attached, unlike updatePass
     * below.
     */
    @Override
    public Observable<BaseResponse> changePass(UpdateShopperPasswordViaOTPRequest request) {
        return mShoptimaShopperApi
                .updateShopperPasswordViaOTP(request)
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The body comes first and the token second, in both this signature and the API call, the
     * reverse of the auth-first order used elsewhere here.
     */
    @Override
    public Observable<BaseResponse> updatePass(UpdateShopperRequest request, String token) {
        return mShoptimaShopperApi
                .updatePassword(request, token)
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    @Override
    public Observable<NotificationConsent> updateNotificationConsent(String auth, Boolean enable_push_notification, Boolean enable_email, Boolean enable_mobile) {
        // Builds the consent body here instead of taking one from the caller.
        UpdateNotificationConsentRequest request = new UpdateNotificationConsentRequest();
        request.setPushNotificationConsent(enable_push_notification);
        request.setEmailConsent(enable_email);
        // enable_mobile drives three settings: mobile, SMS and call consent all get the same
        // value, so passing false turns off all three while push and email keep their own flags.
        request.setMobileConsent(enable_mobile);
        request.setSmsConsent(enable_mobile);
        request.setCallConsent(enable_mobile);

        // The built request and the auth value go to updateNotificationConsent, and the
        // NotificationConsent reply is emitted.
        return mShoptimaShopperApi
                .updateNotificationConsent(auth, request)
                .flatMap(notificationConsent -> {
                    if (notificationConsent != null)
                        return Observable.just(notificationConsent);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Reads the current consent for auth; it returns the same NotificationConsent type as the
     * update.
     */
    @Override
    public Observable<NotificationConsent> getNotificationConsent(String auth) {
        return mShoptimaShopperApi
                .getNotificationConsent(auth)
                .flatMap(notificationConsent -> {
                    if (notificationConsent != null)
                        return Observable.just(notificationConsent);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Deletes the shopper by id with no auth argument; the API answers with a plain String, and
     * only a null String becomes an error, so an empty one still counts as success.
     */
    @Override
    public Observable<String> deleteAccount(String shopperId) {
        return mShoptimaShopperApi
                .deleteAccountShopper(shopperId)
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }
}
