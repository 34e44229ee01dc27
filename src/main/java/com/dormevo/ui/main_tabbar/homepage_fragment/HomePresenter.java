/*
 * Loads home-screen banners from a repository and hands them to the view. getBanner and
 * getBusinessBanner each subscribe on the io scheduler, observe on the ui scheduler and add their
 * subscription to one shared composite; errors from either go to onErrorResponse as the
 * exception's message. Passing null to setView cancels pending requests while keeping the
 * presenter reusable.
 */
package com.dormevo.ui.main_tabbar.homepage_fragment;

import androidx.annotation.Nullable;

import com.dormevo.data.model.BannerHome;
import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class HomePresenter implements HomeContract.Presenter {
    private static final String TAG = HomePresenter.class.getName();

    private ToppenRepository toppenRepository;

    @Nullable
    private HomeContract.View mView;

    /**
     * Collects both request types so setView(null) can cancel them in one step.
     */
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    HomePresenter(ToppenRepository toppenRepository) {
        this.toppenRepository = toppenRepository;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(HomeContract.View view) {
        if (view == null) {
            // clear() unsubscribes the current requests but, unlike unsubscribe(), leaves the
            // composite open, so a view set later can start new requests.
            mCompositeSubscription.clear();
        }
        mView = view;
    }

    @Override
    public void getBanner() {
        // Each call starts a new request; repeated calls add more subscriptions without cancelling
        // earlier ones.
        Subscription subscription = toppenRepository.getListBannerHome()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(bannerHomes -> {
                            mView.onBannerResponse(bannerHomes);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException requestError) {
                                mView.onErrorResponse(requestError.getMessage());

                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getBusinessBanner() {
        Subscription subscription = toppenRepository.getBusinessBanner()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(bannerHome -> {
                            // The business banner arrives as one BannerHome, not a list.
                            mView.onBusinessBannerResponse(bannerHome);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException requestError) {
                                mView.onErrorResponse(requestError.getMessage());

                            }
                        });
        mCompositeSubscription.add(subscription);
    }
}
