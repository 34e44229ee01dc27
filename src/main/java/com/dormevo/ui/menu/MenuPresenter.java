/*
 * Runs logout for the menu screen: the repository call is subscribed on the io scheduler, its
 * result is observed on the ui scheduler and handed to the attached view as a success response or
 * an error message. setView must be called before logout, since both callbacks use mView.
 */
package com.dormevo.ui.menu;

import com.dormevo.data.source.ToppenRepositoryImpl;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class MenuPresenter implements MenuContract.Presenter {
    private static final String TAG = MenuPresenter.class.getName();

    private MenuContract.View mView;

    private ToppenRepositoryImpl mUserResponse;

    /**
     * Collects every logout subscription this presenter makes.
     */
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;
    MenuPresenter(ToppenRepositoryImpl userRepo) {
        mUserResponse = userRepo;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(MenuContract.View view) {
        mView = view;
    }


    @Override
    public void logout(String token) {
        Subscription subscribe = mUserResponse.logout(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(postSuccessResponse -> {
                    mView.onLogOut(postSuccessResponse);
                }, new RequestError() {
                    @Override
                    public void onRequestError(BaseException error) {
                        mView.onErrorResponse(error.getMessage());
                    }
                });

        mCompositeSubscription.add(subscribe);
    }


}
