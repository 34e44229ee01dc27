/*
 * Sends the OTP verification request for sign-up and reports the outcome to the attached view. The
 * request runs on the I/O scheduler and its result arrives on the UI scheduler. On failure, the
 * error body is parsed as an OTPErrorResponse and reduced to one message string. The subscription
 * is kept in a composite so onStop can cancel it; setView must be called before a result can
 * arrive.
 */
package com.dormevo.ui.signup;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.response.OTPErrorResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class SignUpPresenter implements SignUpContract.Presenter {

    private static final String TAG = SignUpPresenter.class.getName();

    private SignUpContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    private ShoptimaShopperRepository shoptimaShopperRepository;

    SignUpPresenter(ShoptimaShopperRepository shoptimaShopperRepository) {
        this.shoptimaShopperRepository = shoptimaShopperRepository;

        this.mCompositeSubscription = new CompositeSubscription();
        this.mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(SignUpContract.View view) {
        mView = view;
    }

    @Override
    public void doRequestVerifyOTP(RequestOTPVerificationRequest verificationRequest) {

        Subscription subscription = shoptimaShopperRepository.doRequestPin(verificationRequest)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(verifyPinResponse -> {
                            mView.onRequestPinSuccess(verifyPinResponse);
                        }, new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) throws IOException {
                                // Starts empty so the view still gets a non-null string when no
                                // message can be extracted.
                                String errorMessage = "";
                                OTPErrorResponse errorResponse = error.getErrorBodyAs(OTPErrorResponse.class);

                                // The error body is read as an OTPErrorResponse; a null result
                                // leaves the message empty.
                                if (errorResponse != null) {
                                    // A per-field entry wins over the top-level message: with
                                    // places holding entries A and B, only A's message is shown,
                                    // and the top-level message is used only when places is null
                                    // or empty.
                                    if (errorResponse.getPlaces() != null && !errorResponse.getPlaces().isEmpty()) {
                                        errorMessage = errorResponse.getPlaces().get(0).getErrorMessage();
                                    } else if (errorResponse.getErrorMessage() != null) {
                                        errorMessage = errorResponse.getErrorMessage();
                                    }
                                }
                                mView.onRequestPinError(errorMessage);
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // Unsubscribes before dropping the view. RxJava 1 then cancels any later request at once,
        // so this presenter cannot be reused after onStop.
        mCompositeSubscription.unsubscribe();
        mView = null;
    }
}
