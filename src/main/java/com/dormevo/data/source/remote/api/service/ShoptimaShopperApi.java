/*
 * Retrofit interface for the shopper account service. It covers OTP requests, OAuth token grant
 * and refresh, logout, profile and password changes, sign-up, the voucher wallet and validation,
 * notification consents and account deletion. Calls that need a signed-in shopper take the
 * Authorization header value from the caller, who must include any scheme prefix. The others carry
 * only the headers that ShoptimaShopperServiceClient's interceptor adds. Each method returns an
 * Observable whose HTTP request starts on subscription, with paths resolved against the client's
 * base URL.
 */
package com.dormevo.data.source.remote.api.service;

import com.dormevo.data.model.ValidateVoucherResponse;
import com.dormevo.data.source.remote.api.request.CreateAccessTokenRequest;
import com.dormevo.data.source.remote.api.request.CreatePasswordResetOTPRequest;
import com.dormevo.data.source.remote.api.request.ReddemedRequest;
import com.dormevo.data.source.remote.api.request.RedeemVoucherRequest;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.ThirdPartyLoginRequest;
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
import com.dormevo.data.source.remote.api.response.ShopperProfileResponse;
import com.dormevo.data.source.remote.api.response.SignUpResponse;
import com.dormevo.data.source.remote.api.response.TokenResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Api for shopper side with endpoint shoptime
 */
public interface ShoptimaShopperApi {

    /**
     * Request Pin for Signup or become Member
     * @param request OTP verification request
     * @return pin verification result
     */
    @POST("v1/oauth/mobile_verification/otps")
    Observable<VerifyPinResponse> doRequestPin(@Body RequestOTPVerificationRequest request);

    /**
     * Request token for current user
     *
     * @param otpCode sent as the password field
     * @param username user name
     * @param grantType OAuth grant type
     * @return token
     */
    @FormUrlEncoded
    @POST("v2/oauth/token")
    Observable<TokenResponse> doRequestToken(@Field("username") String username,
                                             @Field("password") String otpCode,
                                             @Field("grant_type") String grantType);

    /**
     * Get QR shopper
     *
     * @param authorization authorization header value
     * @return QR data
     */
    @GET("v1/me/qr")
    Observable<QRResponse> doRequestQR(@Header("Authorization") String authorization);

    /**
     * Refresh overload of doRequestToken. It posts to the same v2 form endpoint, but sends
     * refresh_token in place of username and password; the caller chooses the grant_type string.
     */
    @FormUrlEncoded
    @POST("v2/oauth/token")
    Observable<TokenResponse> doRequestToken(
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String grantType
    );

    /**
     * JSON-body form of redeemVoucher. The shopper id is URL-encoded into the path, and the
     * request object is serialised by the client's Gson converter.
     */
    @Headers("Accept: application/json")
    @POST("v1/server/shoppers/{shopper_id}/voucher_wallet/usages")
    Observable<RedeemResponse> redeemVoucher(
            @Header("Authorization") String authorization,
            @Path("shopper_id") String shopperId,
            @Body ReddemedRequest reddemedRequest
    );


    /**
     * Sends a DELETE to the token path with the caller's Authorization value; the reply is parsed
     * as VerifyPinResponse.
     */
    @DELETE("v1/oauth/token")
    Observable<VerifyPinResponse> logout(
            @Header("Authorization") String authorization
    );

    /**
     * Asks for a password-reset OTP, sending no Authorization header.
     */
    @POST("v1/oauth/password_reset/otps")
    Observable<ChangePasswordResponse> createPasswordResetOTP(
            @Body CreatePasswordResetOTPRequest createPasswordResetOTPRequest
    );

    /**
     * Posts a JSON body to the v1 token path, unlike the form-encoded v2 token calls above; the
     * reply is read as a plain BaseResponse.
     */
    @POST("v1/oauth/token")
    Observable<BaseResponse> requestOTPVerification(
            @Body CreateAccessTokenRequest createAccessTokenRequest
    );

    /**
     * Posts the third-party login request as JSON, with no Authorization header, and reads the
     * reply as BaseResponse.
     */
    @POST("v1/oauth/third_party/token")
    Observable<BaseResponse> requestLoginWithThirdPartyLoginToken(@Body ThirdPartyLoginRequest requestLogin);

    /**
     * Here the body comes before the header; Retrofit maps parameters by their annotations, not
     * their position.
     */
    @PUT("v1/me/password")
    Observable<ShopperProfileResponse> updatePassword(
            @Body UpdateShopperRequest updateShopperPasswordRequest,
            @Header("Authorization") String Authorization
    );

    /**
     * Sets a new password through the OTP-based request body, with no Authorization header.
     */
    @PUT("v1/oauth/passwords")
    Observable<BaseResponse> updateShopperPasswordViaOTP(
            @Body UpdateShopperPasswordViaOTPRequest updateShopperPasswordViaOTPRequest
    );

    /**
     * Same GET v1/me as signIn, but the reply is parsed as ShopperProfileResponse instead of
     * UserInfoResponse.
     */
    @GET("v1/me")
    Observable<ShopperProfileResponse> retrieveShopperProfile(
            @Header("Authorization") String Authorization);

    /**
     * Form post that puts the int driver id into the path, for example 7 gives
     * v1/drivers/7/change_password.
     */
    @FormUrlEncoded
    @POST("v1/drivers/{driver_id}/change_password")
    Observable<ChangePasswordResponse> updatePass(
            @Path("driver_id") int id,
            @Field("old_password") String password,
            @Field("new_password") String newpassword
    );

    /**
     * Form-encoded sign-up with 22 fields. Retrofit leaves out any field whose value is null, so a
     * caller can pass null for fields that do not apply.
     */
    @FormUrlEncoded
    @POST("v1/shoppers")
    Observable<SignUpResponse> signUpFacebook(
            @Field("given_name") String given_name,
            @Field("family_name") String family_name,
            @Field("nric") String nric,
            @Field("gender") String gender,
            @Field("date_of_birth") String date_of_birth,
            @Field("mobile_country_prefix") String mobile_country_prefix,
            @Field("mobile") String mobile,
            @Field("mobile_verification_otp") String mobile_verification_otp,
            @Field("email") String email,
            @Field("postal_code") String postal_code,
            @Field("address") String address,
            @Field("residency") String residency,
            @Field("password") String password,
            @Field("iu") String iu,
            @Field("vehicle_no") String vehicle_no,
            @Field("interest_groups") String interest_groups,
            @Field("third_party_login_type") String third_party_login_type,
            @Field("third_party_login_id") String third_party_login_id,
            @Field("signup_code") String signup_code,
            @Field("referral_code") String referral_code,
            @Field("device_token_type") String device_token_type,
            @Field("device_token") String device_token);


    /**
     * Same path and fields as signUpFacebook, plus an Accept header asking for JSON. All arguments
     * are Strings in a fixed order, so swapping two of them still compiles but sends the values
     * under the wrong field names.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/shoppers")
    Observable<SignUpResponse> shoppersSignUp(
            @Field("given_name") String given_name,
            @Field("family_name") String family_name,
            @Field("nric") String nric,
            @Field("gender") String gender,
            @Field("date_of_birth") String date_of_birth,
            @Field("mobile_country_prefix") String mobile_country_prefix,
            @Field("mobile") String mobile,
            @Field("mobile_verification_otp") String mobile_verification_otp,
            @Field("email") String email,
            @Field("postal_code") String postal_code,
            @Field("address") String address,
            @Field("residency") String residency,
            @Field("password") String password,
            @Field("iu") String iu,
            @Field("vehicle_no") String vehicle_no,
            @Field("interest_groups") String interest_groups,
            @Field("third_party_login_type") String third_party_login_type,
            @Field("third_party_login_id") String third_party_login_id,
            @Field("signup_code") String signup_code,
            @Field("referral_code") String referral_code,
            @Field("device_token_type") String device_token_type,
            @Field("device_token") String device_token);

    /**
     * Form post carrying only the email address.
     */
    @FormUrlEncoded
    @POST("v1/users/reset_password")
    Observable<SignUpResponse> resetPass(@Field("email") String email);

    /**
     * Reads the reward catalogue with no Authorization header.
     */
    @GET("v1/server/cms/catalogues")
    Observable<RewardsResponse> retrieveRewardResponse();

    /**
     * Reads the signed-in shopper's voucher wallet, asking for JSON.
     */
    @GET("v1/me/voucher_wallet")
    @Headers("Accept: application/json")
    Observable<MyVoucherResponse> retrieveMyVoucher(
            @Header("Authorization") String authorization);

    /**
     * Redeem vouchers from the shopper's wallet
     *
     * @param usage payment value
     * @param pin redemption PIN
     * @param vouchers vouchers to redeem
     * @return redemption result
     */
    @FormUrlEncoded
    @POST("v1/server/shoppers/{shopper_id}/voucher_wallet/usages")
    Observable<RedeemResponse> redeemVoucher(
            @Header("Authorization") String authorization,
            @Path("shopper_id") String shopperId,
            @Field("payment_value") Integer usage,
            @Field("vouchers") List<RedeemVoucherRequest> vouchers,
            @Field("PIN") String pin,
            @Field("mall_code") String mall_id
    );

    /**
     * Form post linking a social account by provider and uid, along with the device type and push
     * token.
     */
    @FormUrlEncoded
    @POST("v1/users/connect_social")
    Observable<SignUpResponse> signInFacebook(@Field("provider") String provider,
                                              @Field("uid") String uid,
                                              @Field("device_type") String deviceType,
                                              @Field("device_token") String deviceToken);

    /**
     * JSON-body overload of shoppersSignUp: the whole UserSignUpRequest is serialised by Gson
     * instead of being sent as form fields.
     */
    @Headers("Accept: application/json")
    @POST("v1/shoppers")
    Observable<SignUpResponse> shoppersSignUp(@Body UserSignUpRequest signUpVerificationRequest);

    /**
     * PUT of the profile using the same request type as sign-up, authorised by the caller's header
     * value.
     */
    @Headers("Accept: application/json")
    @PUT("v1/me")
    Observable<UserInfoResponse> updateShopperProfile(@Header("Authorization") String authorization, @Body UserSignUpRequest serviceProviderSignUpRequest);

    /**
     * Signing in here is a GET of the current profile, so the Authorization value must come from
     * an earlier token request.
     */
    @GET("v1/me")
    Observable<UserInfoResponse> signIn(@Header("Authorization") String authorization);

    /**
     * Consents are read from, and written to by the method below, the same path; both replies are
     * parsed as NotificationConsent.
     */
    @GET("v1/me/consents")
    Observable<NotificationConsent> getNotificationConsent(@Header("Authorization") String authorization);

    @PUT("v1/me/consents")
    Observable<NotificationConsent> updateNotificationConsent(@Header("Authorization") String authorization, @Body UpdateNotificationConsentRequest body);

    /**
     * barcode and machine_id go in the query string. Retrofit URL-encodes them and leaves out any
     * that are null.
     */
    @GET("v1/me/voucher_validation")
    @Headers("Accept: application/json")
    Observable<ValidateVoucherResponse> doValidateVoucher(
            @Header("Authorization") String authorization,
            @Query("barcode") String barcode,
            @Query("machine_id") String machineId);

    /**
     * PUT with no body and only the Authorization value; the reply is converted to a String.
     */
    @Headers("Accept: application/json")
    @PUT("v1/me/deleteaccount")
    Observable<String> deleteAccountShopper(@Header("Authorization") String authorization);

}
