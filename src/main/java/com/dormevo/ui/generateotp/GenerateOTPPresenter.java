/*
 * Requests an OTP from the FreeWiFi repository on the I/O scheduler and delivers the result to the
 * attached view on the UI scheduler. The view set through setView is the only place results go, so
 * it must be set before onGenerateOTP is called. Every request's subscription is collected in one
 * CompositeSubscription. onStop unsubscribes that composite and detaches the view.
 */
package com.dormevo.ui.generateotp;

import com.dormevo.data.source.FreeWiFiRepositoryImpl;
import com.dormevo.data.source.ToppenRepositoryImpl;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import rx.subscriptions.CompositeSubscription;

final class GenerateOTPPresenter implements GenerateOTPContract.Presenter {

    private static final String TAG = GenerateOTPPresenter.class.getName();

    private GenerateOTPContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;
    private ToppenRepositoryImpl userRepository;
    private FreeWiFiRepositoryImpl freeWiFiRepository;

    public GenerateOTPPresenter(FreeWiFiRepositoryImpl freeWiFiRepository, ToppenRepositoryImpl userRepository) {
        this.freeWiFiRepository = freeWiFiRepository;
        this.userRepository = userRepository;
        // One composite gathers all request subscriptions so onStop can cancel them together; in
        // RxJava 1, once a composite is unsubscribed any later add is unsubscribed at once, so
        // requests made after onStop never reach a view.
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setView(GenerateOTPContract.View view) {
        mView = view;
    }

    @Override
    public void onStop() {
        mView = null;
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onGenerateOTP(int actionId, String phone, int userId, String channelId) {
        mCompositeSubscription.add(freeWiFiRepository
                .getOTP(actionId, phone, userId, channelId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(userOTPS -> {
                    // Only the first OTP of the returned list is forwarded; the list is expected
                    // to hold at least one entry.
                    mView.onGenerateOTPSuccess(userOTPS.get(0));
                }, new RequestError() {
                    @Override
                    public void onRequestError(BaseException e) {
                        mView.onGenerateOTPError();
                    }
                }));
    }
}
