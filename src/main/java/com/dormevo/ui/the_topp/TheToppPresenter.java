/*
 * Fetches all zones through the repository on the io scheduler and hands the list or an error
 * message to the attached view on the ui scheduler. setView must come first, and onStop cancels
 * the request and detaches the view.
 */
package com.dormevo.ui.the_topp;

import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.response.LoginErrorResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class TheToppPresenter implements TheToppContract.Presenter {

    private static final String TAG = TheToppPresenter.class.getName();
    private BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mCompositeSubscription;
    private ToppenRepository mUserResponse;
    private TheToppContract.View mView;

    TheToppPresenter(ToppenRepository userResponse) {
        mUserResponse = userResponse;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(TheToppContract.View view) {
        mView = view;
    }

    @Override
    public void doRequestAllZone() {
        Subscription subscription = mUserResponse.doRequestAllZone()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(zone -> {
                    mView.onRequestAllZoneSuccess(zone);
                }, new RequestError() {
                    @Override
                    public void onRequestError(BaseException e) throws IOException {
                        // Uses the message from the error body when it parses as
                        // LoginErrorResponse, otherwise the exception's own message.
                        LoginErrorResponse loginErrorResponse = e.getErrorBodyAs(LoginErrorResponse.class);
                        mView.onLoginFailed(loginErrorResponse != null ? loginErrorResponse.getErrorMessage() : e.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // unsubscribe, unlike clear, makes the composite unusable: any subscription added later is
        // unsubscribed straight away, so a doRequestAllZone after onStop delivers nothing.
        mCompositeSubscription.unsubscribe();
        mView = null;
    }
}
