/*
 * Requests a verification PIN for a new phone number through the repository and reports either the
 * response or a single error message to the attached view. The call runs on the io scheduler and
 * its results arrive on the ui scheduler. setView must come before doRequestVerifyOTP, since both
 * callbacks use mView. Subscriptions build up in a composite that onStop unsubscribes before
 * dropping the view.
 */
package com.dormevo.ui.updatephonenumber.inputnewphone;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.response.OTPErrorResponse;
import com.dormevo.data.source.remote.api.response.VerifyPinResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class UpdatePhoneNumberPresenter implements UpdatePhoneNumberContract.Presenter {
    private static final String TAG = UpdatePhoneNumberPresenter.class.getName();
    private UpdatePhoneNumberContract.View mView;
    private ShoptimaShopperRepository shoptimaShopperRepository;

    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    UpdatePhoneNumberPresenter(ShoptimaShopperRepository repository) {
        this.shoptimaShopperRepository = repository;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(UpdatePhoneNumberContract.View view) {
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
                            public void onRequestError(BaseException error) throws IOException {
                                String errorMessage = "";
                                OTPErrorResponse otpErrorResponse = error.getErrorBodyAs(OTPErrorResponse.class);
                                if (otpErrorResponse == null) {
                                    errorMessage = "";
                                } else {
                                    // The message comes from the first places entry when the list
                                    // is non-empty and that entry's message is set, otherwise from
                                    // the top-level message, otherwise it stays empty. For
                                    // example, places [{errorMessage: null}] with top-level
                                    // "Invalid" yields "Invalid".
                                    if (otpErrorResponse.getPlaces() != null
                                            && !otpErrorResponse.getPlaces().isEmpty()
                                            && otpErrorResponse.getPlaces().get(0).getErrorMessage() != null) {
                                        errorMessage = otpErrorResponse.getPlaces().get(0).getErrorMessage();
                                    } else if (otpErrorResponse.getErrorMessage() != null) {
                                        errorMessage = otpErrorResponse.getErrorMessage();
                                    }
                                }
                                // Only a message is passed on; no error code from the body is read
                                // on this path.
                                mView.onRequestPinError(errorMessage);
                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // Unsubscribing before nulling mView keeps an in-flight response from calling into a
        // cleared view.
        mCompositeSubscription.unsubscribe();
        this.mView = null;
    }
}
