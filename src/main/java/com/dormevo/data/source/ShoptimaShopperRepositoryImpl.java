/*
 * Implements the shopper repository by forwarding every call to the remote data source, keeping
 * argument values and order unchanged. Some methods are renamed on the way (doSignUp to signUp,
 * doUpdateUser to updateUser, forgotPass to doRequestResetPassword), so a search by name needs
 * both names. No caching, local storage or transformation happens here; the Observables come back
 * exactly as the remote source builds them.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.ValidateVoucherResponse;
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource;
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

public class ShoptimaShopperRepositoryImpl implements ShoptimaShopperRepository {

    /**
     * Typed as the RemoteDataSource interface even though the constructor takes the concrete
     * remote class, so only interface methods are reachable through it.
     */
    private ShoptimaShopperDataSource.RemoteDataSource mRemoteDataSource;

    /**
     * The argument is stored without a null check; a null shows up only when the first method is
     * called.
     */
    public ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource shopperRemoteDataSource) {
        mRemoteDataSource = shopperRemoteDataSource;
    }

    @Override
    public Observable<SignUpResponse> doSignUp(UserSignUpRequest userSignUpRequest) {
        // Renamed forward: the repository's doSignUp calls the source's signUp.
        return mRemoteDataSource.signUp(userSignUpRequest);
    }

    @Override
    public Observable<TokenResponse> doRequestToken(String userName, String password) {
        // Java picks this overload by its two String parameters; the next method handles the
        // single refresh-token string.
        return mRemoteDataSource.doRequestToken(userName, password);
    }

    @Override
    public Observable<TokenResponse> doRequestToken(String refreshToken) {
        return mRemoteDataSource.doRequestToken(refreshToken);
    }
    @Override
    public Observable<UserInfoResponse> signIn(String msisdn) {
        return mRemoteDataSource.signIn(msisdn);
    }

    @Override
    public Observable<VerifyPinResponse> doRequestPin(RequestOTPVerificationRequest requestOTPVerificationRequest) {
        return mRemoteDataSource.doRequestPin(requestOTPVerificationRequest);
    }

    @Override
    public Observable<QRResponse> doRequestQR(String accessToken) {
        return mRemoteDataSource.doRequestQR(accessToken);
    }

    @Override
    public Observable<UserInfoResponse> doUpdateUser(String accessToken, UserSignUpRequest createProfileRequest) {
        // Renamed forward to updateUser, keeping the token-then-request argument order.
        return mRemoteDataSource.updateUser(accessToken, createProfileRequest);
    }

    @Override
    public Observable<MyVoucherResponse> doRequestVoucher(String accessToken) {
        return mRemoteDataSource.doRequestVoucher(accessToken);
    }

    @Override
    public Observable<RewardsResponse> doRequestReward() {
        return mRemoteDataSource.doRequestReward();
    }

    @Override
    public Observable<RedeemResponse> doRedeemVoucher(String voucherId, String userId, ReddemedRequest reddemedRequest) {
        // Both ids and the request body pass through unchanged; any encoding is left to the remote
        // source.
        return mRemoteDataSource.doRedeemVoucher(voucherId, userId, reddemedRequest);
    }

    @Override
    public Observable<ValidateVoucherResponse> doValidateVoucher(String voucherId, String userId, String getToken) {
        return mRemoteDataSource.doValidateVoucher(voucherId, userId, getToken);
    }

    @Override
    public Observable<ChangePasswordResponse> forgotPass(CreatePasswordResetOTPRequest requestResetCode) {
        // Renamed forward: forgotPass calls doRequestResetPassword, which returns a
        // ChangePasswordResponse.
        return mRemoteDataSource.doRequestResetPassword(requestResetCode);
    }

    @Override
    public Observable<BaseResponse> changePass(UpdateShopperPasswordViaOTPRequest updateShopperPasswordViaOTPRequest) {
        return mRemoteDataSource.changePass(updateShopperPasswordViaOTPRequest);
    }

    @Override
    public Observable<BaseResponse> updatePass(UpdateShopperRequest updateShopperRequest, String accessToken) {
        // Keeps the request-then-token order expected by the source's updatePass.
        return mRemoteDataSource.updatePass(updateShopperRequest, accessToken);
    }

    @Override
    public Observable<NotificationConsent> updateNotificationConsent(String accessToken, Boolean sms, Boolean email, Boolean push) {
        // The boxed flags, including any null, go to the source unchanged.
        return mRemoteDataSource.updateNotificationConsent(accessToken, sms, email, push);
    }

    @Override
    public Observable<NotificationConsent> getNotificationConsent(String accessToken) {
        return mRemoteDataSource.getNotificationConsent(accessToken);
    }

    @Override
    public Observable<String> deleteAccount(String accessToken) {
        // Returns the source's String Observable without parsing it.
        return mRemoteDataSource.deleteAccount(accessToken);
    }
}
