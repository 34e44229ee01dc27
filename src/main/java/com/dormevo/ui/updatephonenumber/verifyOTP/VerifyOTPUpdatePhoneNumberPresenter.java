/*
 * Joins two repository calls behind one view: a PIN request and a user update. Each is subscribed
 * on the io scheduler and its results are delivered on the ui scheduler. The error handlers parse
 * the body into OTPErrorResponse and hand the view a code and a message, with empty strings as the
 * fallback. Only the update reports loading state. All subscriptions sit in one composite, which
 * onStop unsubscribes before clearing mView. setView must be called before either request, since
 * every callback uses mView.
 */
package com.dormevo.ui.updatephonenumber.verifyOTP;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.OTPErrorResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class VerifyOTPUpdatePhoneNumberPresenter implements VerifyOTPUpdatePhoneNumberContract.Presenter {
    private static final String TAG = VerifyOTPUpdatePhoneNumberPresenter.class.getName();
    private VerifyOTPUpdatePhoneNumberContract.View mView;
    private ShoptimaShopperRepository shoptimaShopperRepository;

    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    VerifyOTPUpdatePhoneNumberPresenter(ShoptimaShopperRepository repository) {
        this.shoptimaShopperRepository = repository;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    /**
     * Returns the current view, which is null before setView and after onStop.
     */
    public VerifyOTPUpdatePhoneNumberContract.View getView() {
        return mView;
    }

    @Override
    public void setView(VerifyOTPUpdatePhoneNumberContract.View view) {
        this.mView = view;
    }

    @Override
    public void doRequestVerifyOTP(RequestOTPVerificationRequest request) {
        Subscription subscription = shoptimaShopperRepository.doRequestPin(request)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> mView.onRequestPinSuccess(response),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                String errorCode = "";
                                String errorMessage = "";
                                // An IOException while reading the body is swallowed, leaving code
                                // and message at their last values, so the view is still notified.
                                try {
                                    OTPErrorResponse otpErrorResponse = error.getErrorBodyAs(OTPErrorResponse.class);
                                    // The code is taken when the parsed body carries one; the message
                                    // prefers the first entry of places, then the top-level
                                    // message, else stays empty.
                                    if (otpErrorResponse!=null) {
                                        if (otpErrorResponse.getErrorCode() != null) {
                                            errorCode = otpErrorResponse.getErrorCode();
                                        }
                                        // For example, a body with errorCode "E1" whose first
                                        // places entry has the message "Bad PIN" yields ("E1",
                                        // "Bad PIN"). With an empty places list and the top-level
                                        // message "Expired" it yields ("E1", "Expired").
                                        if (otpErrorResponse.getPlaces() != null && !otpErrorResponse.getPlaces().isEmpty()) {
                                            errorMessage = otpErrorResponse.getPlaces().get(0).getErrorMessage();
                                        } else if (otpErrorResponse.getErrorMessage() != null){
                                            errorMessage = otpErrorResponse.getErrorMessage();
                                        }
                                    }
                                } catch (IOException ignored) {
                                }
                                mView.onRequestPinError(errorCode, errorMessage);
                            }
                        });
        // Added to the same composite as update requests, so one onStop cancels both kinds.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void updateUser(String userId, UserSignUpRequest signUpRequest) {
        Subscription subscription = shoptimaShopperRepository.doUpdateUser(userId, signUpRequest)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(() -> mView.onShowLoading(true))
                .doOnTerminate(() -> mView.onShowLoading(false))
                .subscribe(response -> mView.onEditSuccessResponse(response),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                String errorCode = "";
                                String errorMessage = "";
                                try {
                                    OTPErrorResponse otpErrorResponse = error.getErrorBodyAs(OTPErrorResponse.class);
                                    if (otpErrorResponse!=null) {
                                        errorCode = otpErrorResponse.getErrorCode();
                                        // Message selection follows the PIN handler: the first
                                        // places entry, then the top-level message, else empty.
                                        if (otpErrorResponse.getPlaces() != null && !otpErrorResponse.getPlaces().isEmpty()) {
                                            errorMessage = otpErrorResponse.getPlaces().get(0).getErrorMessage();
                                        } else if (otpErrorResponse.getErrorMessage() != null){
                                            errorMessage = otpErrorResponse.getErrorMessage();
                                        }
                                    }
                                } catch (IOException ignored) {
                                }
                                // Unlike onRequestPinError, this callback also gets the
                                // exception's own code, which is available even when parsing the
                                // body failed or gave nothing.
                                mView.onEditErrorResponse(errorCode, errorMessage, error.getErrorCode());
                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // Unsubscribing first ends in-flight requests, so neither the result callbacks nor the
        // loading hooks run against the null view.
        mCompositeSubscription.unsubscribe();
        this.mView = null;
    }
}
