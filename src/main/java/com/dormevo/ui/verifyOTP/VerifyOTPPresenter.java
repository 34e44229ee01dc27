/*
 * Runs the OTP screen's remote calls through the shopper repository and passes their results to
 * the attached view. Each method builds a request stream that works on the provider's io scheduler
 * and delivers on its ui scheduler, then adds its subscription to one shared
 * CompositeSubscription. setView must be called before any request, because most callbacks use the
 * view without a null check. onStop cancels all tracked requests and drops the view. Failures
 * arrive as a BaseException through RequestError, and their error body is parsed into a response
 * type specific to the call so a message can be picked.
 */
package com.dormevo.ui.verifyOTP;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.data.source.remote.api.response.LoginErrorResponse;
import com.dormevo.data.source.remote.api.response.OTPErrorResponse;
import com.dormevo.data.source.remote.api.response.SignUpErrorResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class VerifyOTPPresenter implements VerifyOTPContract.Presenter {

    private static final String TAG = VerifyOTPPresenter.class.getName();

    private ShoptimaShopperRepository shoptimaShopperRepository;

    private VerifyOTPContract.View mView;
    /**
     * Tracks every request this presenter starts so onStop can cancel them together; in RxJava 1 a
     * CompositeSubscription that has been unsubscribed also unsubscribes anything added to it
     * later.
     */
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * Each presenter gets its own CompositeSubscription, so stopping one presenter leaves another
     * presenter's requests running.
     */
    VerifyOTPPresenter(ShoptimaShopperRepository shoptimaShopperRepository) {
        this.shoptimaShopperRepository = shoptimaShopperRepository;
        this.mCompositeSubscription = new CompositeSubscription();
        this.mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(VerifyOTPContract.View view) {
        // Callbacks read this field when a result arrives, so they reach whichever view is set at
        // that moment.
        this.mView = view;
    }


    @Override
    public void doRequestVerifyOTP(RequestOTPVerificationRequest request) {
        // Asks the repository for a PIN; on success the response goes unchanged to
        // onRequestPinSuccess.
        Subscription subscription = shoptimaShopperRepository.doRequestPin(request)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> {
                            mView.onRequestPinSuccess(response);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) throws IOException {
                                // Parsing the body can throw IOException, which this method
                                // declares instead of catching; if parsing yields null, neither
                                // branch runs and the view gets no error callback.
                                OTPErrorResponse errorResponse = error.getErrorBodyAs(OTPErrorResponse.class);
                                String errorMsg = "";

                                // The first place entry wins: with places [A, B], only A's message
                                // is shown, together with the top-level error code and an empty
                                // field name.
                                if (errorResponse != null && errorResponse.getPlaces() != null && !errorResponse.getPlaces().isEmpty()) {
                                    List<OTPErrorResponse.ErrorDetail> detail = errorResponse.getPlaces();
                                    errorMsg = detail.get(0).getErrorMessage();
                                    mView.onSignUpError(errorResponse.getErrorCode(), errorMsg,"");
                                } else if (errorResponse != null && errorResponse.getErrorMessage() != null) {
                                    errorMsg = errorResponse.getErrorMessage();
                                    mView.onSignUpError(errorResponse.getErrorCode(), errorMsg,"");
                                }
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void doRequestSignUpAccount(UserSignUpRequest request) {
        // Signs up the account and shows the view's loading indicator while the request runs.
        Subscription subscription = shoptimaShopperRepository.doSignUp(request)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe(() -> {
                    if (mView != null) {
                        mView.onShowLoading(true);
                    }
                })
                .doOnTerminate(() -> {
                    if (mView != null) {
                        mView.onShowLoading(false);
                    }
                })
                .subscribe(
                        response -> {
                            mView.onSignUpSuccess(response);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {

                                // These defaults stay empty when the body can't be read or has no
                                // details, so an attached view still gets an error callback.
                                String errorCode = "";
                                String errorMsg = "";
                                String errorField = "";
                                try {
                                    SignUpErrorResponse errorResponse = error.getErrorBodyAs(SignUpErrorResponse.class);
                                    if (errorResponse != null) {
                                        errorCode = errorResponse.getErrorCode();
                                        // The first detail supplies both message and field:
                                        // details [{message M, field email}] give errorMsg M and
                                        // errorField email, while errorCode comes from the top
                                        // level.
                                        if (errorResponse.getErrorDetails() != null && !errorResponse.getErrorDetails().isEmpty()) {
                                            errorMsg = errorResponse.getErrorDetails().get(0).getErrorMessage();
                                            errorField = errorResponse.getErrorDetails().get(0).getErrorField();
                                        } else if (errorResponse.getErrorMessage() != null) {
                                            errorMsg = errorResponse.getErrorMessage();
                                        }
                                    }
                                } catch (IOException e) {
                                    // unreadable error body: report the error with empty details
                                }
                                // The view is checked here, so a cleared view is skipped.
                                if (mView != null) {
                                    mView.onSignUpError(errorCode, errorMsg,errorField);
                                }
                            }
                        }
                );

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void updateNotificationConsent(final String userId, final boolean isConsentToAllowPersonalisedExperience,
                                          final boolean isConsentToReceivePromotion) {
        // Communication consent is the OR of the two specific consents: (true, false) sends true,
        // and only (false, false) sends false.
        final boolean isConsentToReceiveCommunication = isConsentToAllowPersonalisedExperience || isConsentToReceivePromotion;
        final Subscription subscription = shoptimaShopperRepository
                .updateNotificationConsent(userId, isConsentToReceiveCommunication,
                        isConsentToAllowPersonalisedExperience, isConsentToReceivePromotion)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        consentUnWrapper -> mView.onUpdateNotificationConsentSuccess(consentUnWrapper),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                // Only the exception's message reaches the view; the error body is
                                // not parsed for this call.
                                mView.onUpdateNotificationConsentFailed(error.getMessage());
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // After this the composite stays unsubscribed, so any request later started on this
        // presenter is cancelled as soon as it is added; a new screen session needs a new
        // presenter.
        mCompositeSubscription.unsubscribe();
        mView = null;
    }

    @Override
    public void doRetrieveProfile(String userId) {
        // Loads the profile through the repository's signIn call, which takes only the user id.
        final Subscription subscription = shoptimaShopperRepository.signIn(userId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        response -> mView.onRetrieveUserSuccess(response),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) throws IOException {
                                LoginErrorResponse errorResponse = error.getErrorBodyAs(LoginErrorResponse.class);
                                // The parsed login error's message is used when the body parses to
                                // an object; otherwise the exception's own message is used.
                                final String errorMsg = errorResponse != null ? errorResponse.getErrorMessage() : error.getMessage();
                                mView.onRetrieveUserFailed(errorMsg);
                            }
                        }
                );
        mCompositeSubscription.add(subscription);

    }
}
