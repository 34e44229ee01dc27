/*
 * Runs edit-user network calls. Each request comes from a repository, subscribes on the io
 * scheduler, delivers on the ui scheduler and adds its Subscription to one shared
 * CompositeSubscription. updateUserName routes success to onEditSuccessResponse and failures to
 * onErrorResponse, while doCheckSurvey ignores both outcomes. setView must be called before any
 * request whose result reaches the view, and onStop ends everything.
 */
package com.dormevo.ui.edituser;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl;
import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.ToppenRepositoryImpl;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey;
import com.dormevo.data.source.remote.api.request.UserSignUpRequest;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import okhttp3.MultipartBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class EditUserPresenter implements EditUserContract.Presenter {

    private static final String TAG = EditUserPresenter.class.getName();

    private CompositeSubscription mCompositeSubscription;

    /**
     * Null until setView is called and again after onStop.
     */
    EditUserContract.View mView;

    private ShoptimaShopperRepository shoptimaShopperRepository;

    private ToppenRepository toppenRepository;

    private BaseSchedulerProvider mSchedulerProvider;

    public EditUserPresenter(ShoptimaShopperRepositoryImpl shoptimaShopperRepository, ToppenRepositoryImpl toppenRepository) {
        this.shoptimaShopperRepository = shoptimaShopperRepository;
        this.toppenRepository = toppenRepository;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(EditUserContract.View view) {
        mView = view;
    }

    @Override
    public void onStop() {
        // The view is cleared and every tracked request is cancelled, so no callback reaches the
        // screen after it stops. An unsubscribed CompositeSubscription also unsubscribes anything
        // added later, so requests made after onStop are cancelled at once.
        mView = null;
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void doCheckSurvey(CheckRequestSurvey checkRequestSurvey) {
        // Both the result and any error are dropped. The subscription is tracked only so that
        // onStop can cancel it.
        Subscription subscribe = toppenRepository.doCheckSurvey(checkRequestSurvey)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> {

                }, new RequestError() {
                    @Override
                    public void onRequestError(BaseException e) throws IOException {

                    }

                });

        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void updateUserName(String pwd_hidden, UserSignUpRequest userSignUpRequest) {
        // Results are observed on the ui scheduler, so the view callbacks may touch widgets
        // directly.
        Subscription subscribe = shoptimaShopperRepository.doUpdateUser(pwd_hidden, userSignUpRequest)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> {
                    mView.onEditSuccessResponse(response);
                }, new RequestError() {
                    @Override
                    public void onRequestError(BaseException e) {
                        // Forwards the exception's message together with its error code.
                        mView.onErrorResponse(e.getMessage(), e.getErrorCode());
                    }
                });
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void onUpdateAvatar(MultipartBody.Part part) {

    }
}
