/*
 * Loads one store by id through the repository for the store-detail screen. The request runs on
 * the I/O scheduler, and the Store or the error message is delivered to the attached view on the
 * UI scheduler. The subscription is held in a CompositeSubscription so onStop can cancel it.
 * setView must be called before a result arrives.
 */
package com.dormevo.ui.storedetail;

import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class StoreDetailPresenter implements StoreDetailContract.Presenter {

    private StoreDetailContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    private ToppenRepository mToppenRepository;

    StoreDetailPresenter(ToppenRepository toppenRepository) {
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
        mToppenRepository = toppenRepository;
    }

    @Override
    public void getStoreDetail(int storeId) {
        Subscription subscription = mToppenRepository.getStore(storeId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(store -> {
                    mView.doRequestStoreDetailSuccess(store);
                }, new RequestError() {
                    @Override
                    public void onRequestError(BaseException error) throws IOException {
                        // Only the exception's message is passed on; its error code is not.
                        mView.onRequestStoreDetailError(error.getMessage());
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void setView(StoreDetailContract.View view) {
        mView = view;
    }

    /**
     * Uses clear() rather than unsubscribe(), which cancels pending requests but leaves the
     * composite usable, so getStoreDetail can run again after a later setView.
     */
    public void onStop() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
        mView = null;
    }
}
