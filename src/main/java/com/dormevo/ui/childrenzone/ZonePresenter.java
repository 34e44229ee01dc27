/*
 * Fetches a zone's detail through the repository on the io scheduler and delivers the result to
 * the view on the ui scheduler. On error, the body is read as a LoginErrorResponse, and its
 * message, or the exception's own message, goes to onLoginFailed. Subscriptions collect in a
 * CompositeSubscription. setView must be called before any request, since both callbacks
 * dereference mView.
 */
package com.dormevo.ui.childrenzone;

import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.response.LoginErrorResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class ZonePresenter implements ZoneContract.Presenter {
    private static final String TAG = ZonePresenter.class.getName();
    private ToppenRepository mUserResponse;
    private CompositeSubscription mCompositeSubscription;
    private ZoneContract.View mView;
    private BaseSchedulerProvider mSchedulerProvider;

    ZonePresenter(ToppenRepository userRepository) {
        mUserResponse = userRepository;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }


    @Override
    public void doRequestZoneDetail(int id) {
        Subscription subscription = mUserResponse.doRequestZoneDetail(id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(zone -> mView.onRequestZoneDetailResponseSuccess(zone), new RequestError() {
                    @Override
                    public void onRequestError(BaseException error) throws IOException {
                        LoginErrorResponse response = error.getErrorBodyAs(LoginErrorResponse.class);
                        // A null parsed body falls back to the exception message, so the view
                        // always receives some text.
                        mView.onLoginFailed(response != null ? response.getErrorMessage() : error.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void setView(ZoneContract.View view) {
        this.mView = view;
        // clear() unsubscribes pending requests but leaves the composite reusable, so results
        // meant for a previous view are dropped while later requests still work.
        mCompositeSubscription.clear();
    }
}
