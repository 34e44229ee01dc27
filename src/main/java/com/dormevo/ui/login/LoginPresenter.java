/*
 * Drives login in two calls on a repository: doRequestToken exchanges a user name and password for
 * a token, and doRetrieveProfile signs in with a token to fetch the user. Each call runs the
 * repository work on the io scheduler, delivers to the view on the ui scheduler, and adds its
 * subscription to one shared composite. Any failure becomes an error string passed to
 * onLoginFailed. onStop drops the view and unsubscribes the composite, after which new requests
 * deliver nothing.
 */
package com.dormevo.ui.login;

import androidx.annotation.Nullable;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.response.LoginErrorResponse;
import com.dormevo.data.source.remote.api.response.TokenResponse;
import com.dormevo.data.source.remote.api.response.UserInfoResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class LoginPresenter implements LoginContract.Presenter {

    private static final String TAG = LoginPresenter.class.getName();

    /**
     * Source of both the token observable and the profile observable.
     */
    private ShoptimaShopperRepository mUserResponse;

    @Nullable
    private LoginContract.View mView;

    /**
     * Holds every request's subscription so onStop can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;

    private BaseSchedulerProvider mSchedulerProvider;

    LoginPresenter(ShoptimaShopperRepository userResponse) {
        mUserResponse = userResponse;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(LoginContract.View view) {
        mView = view;
    }

    @Override
    public void doRequestToken(String userName, String passWord) {
        Subscription subscription = mUserResponse.doRequestToken(userName, passWord)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(tokenResponse -> {
                            mView.onRequestTokenSuccess(tokenResponse);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException requestError) throws IOException {
                                LoginErrorResponse loginErrorResponse = requestError.getErrorBodyAs(LoginErrorResponse.class);
                                // Prefers the message from the parsed login error body; if
                                // getErrorBodyAs yields null, falls back to the exception's own
                                // message.
                                mView.onLoginFailed(loginErrorResponse != null ? loginErrorResponse.getErrorMessage() : requestError.getMessage());
                            }
                        });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void doRetrieveProfile(String token) {
        Subscription subscription = mUserResponse.signIn(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        userResponse -> {
                            mView.onRetrieveUserSuccess(userResponse);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException requestError) throws IOException {
                                // Unlike doRequestToken, no error body is parsed here; only the
                                // exception message reaches the view.
                                mView.onLoginFailed(requestError.getMessage());
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    public void onStop() {
        mView = null;
        // Once unsubscribed, the RxJava composite unsubscribes any subscription later added to it
        // at once, so requests started after onStop never reach the view.
        mCompositeSubscription.unsubscribe();
    }
}
