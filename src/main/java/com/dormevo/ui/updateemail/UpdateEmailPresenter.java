/*
 * Sends a user update through the repository on the io scheduler and reports the outcome to the
 * attached view on the ui scheduler. setView must be called before updateUser, since both the
 * success and error callbacks use mView. Each request subscription is collected in one
 * CompositeSubscription. onStop unsubscribes it before clearing the view, so no callback reaches a
 * detached view.
 */
package com.dormevo.ui.updateemail;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.OTPErrorResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class UpdateEmailPresenter implements UpdateEmailContract.Presenter {
    private static final String TAG = UpdateEmailPresenter.class.getName();
    private UpdateEmailContract.View mView;
    private ShoptimaShopperRepository shoptimaShopperRepository;

    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    UpdateEmailPresenter(ShoptimaShopperRepository repository) {
        this.shoptimaShopperRepository = repository;
        // One composite serves the whole presenter; in RxJava, once it has been unsubscribed, any
        // subscription added to it later is unsubscribed immediately.
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(UpdateEmailContract.View view) {
        this.mView = view;
    }

    @Override
    public void updateUser(String userId, UserSignUpRequest signUpRequest) {
        // The network call is subscribed on io, and observeOn moves delivery of both the success
        // and the error to ui, where the view is touched.
        Subscription subscription = shoptimaShopperRepository.doUpdateUser(userId, signUpRequest)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> mView.onEditSuccessResponse(response),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                // Both stay empty when no body is parsed or the body lacks
                                // the field.
                                String errorCode = "";
                                String errorMessage = "";
                                // A failure while reading the error body is swallowed, so the view
                                // is still told of the error with whatever code and message were
                                // read so far, both possibly empty.
                                try {
                                    OTPErrorResponse otpErrorResponse = error.getErrorBodyAs(OTPErrorResponse.class);
                                    if (otpErrorResponse == null) {
                                        errorMessage = "";
                                    } else {
                                        if (otpErrorResponse.getErrorCode() != null) {
                                            errorCode = otpErrorResponse.getErrorCode();
                                        }
                                        if (otpErrorResponse.getErrorMessage() != null) {
                                            errorMessage = otpErrorResponse.getErrorMessage();
                                        }
                                    }
                                } catch (IOException ignored) {
                                }
                                // The third argument comes from the exception itself, not from the
                                // parsed body, so it is passed along even when the body gave
                                // neither a code nor a message.
                                mView.onEditErrorResponse(errorCode, errorMessage, error.getErrorCode());
                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // Unsubscribing before nulling mView stops pending requests first, so their callbacks
        // cannot reach the cleared reference.
        mCompositeSubscription.unsubscribe();
        this.mView = null;
    }
}
