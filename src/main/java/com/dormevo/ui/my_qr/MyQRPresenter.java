/*
 * Runs the QR and token requests for the QR screen on the I/O scheduler and delivers each outcome
 * to the attached view on the UI scheduler. Both request methods follow one pattern: call the
 * repository, hand success to a view callback, route failures through a RequestError subclass, and
 * add the subscription to one shared composite. setView must be called before any result arrives,
 * because every callback reads mView. onStop detaches the view and cancels every pending request.
 */
package com.dormevo.ui.my_qr;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class MyQRPresenter implements MyQRContract.Presenter {

    private static final String TAG = MyQRPresenter.class.getName();
    private MyQRContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    private ShoptimaShopperRepository mShoptimaRespository;

    MyQRPresenter(ShoptimaShopperRepository shoptimaRepository) {
        this.mShoptimaRespository = shoptimaRepository;

        mCompositeSubscription = new CompositeSubscription();
        // The scheduler provider comes from a shared singleton rather than the constructor, so
        // every instance uses the same io and ui schedulers.
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(MyQRContract.View view) {
        mView = view;
    }

    @Override
    public void doRequestQR(String token) {
        Subscription subscription = mShoptimaRespository.doRequestQR(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> {
                            mView.onRequestQRSuccess(response);
                        }, new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                // Both the code and the message come from the BaseException that
                                // RequestError passes in.
                                mView.onErrorResponse(error.getErrorCode(), error.getMessage());
                            }
                        }
                );
        // Keeping the subscription in the composite lets onStop cancel it along with the rest.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void doRetriveToken(String token) {
        Subscription subscription = mShoptimaRespository.doRequestToken(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(response -> {
                            mView.onRequestTokenResponse(response);
                        }, new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                // Only the message reaches the view here; the error code is
                                // dropped on this path.
                                mView.onErrorRefreshTokeResponse(error.getMessage());
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    /**
     * Clearing mView first means a late callback would find no view. After unsubscribe(), an
     * RxJava 1 CompositeSubscription cancels anything added later at once, so requests made after
     * onStop never deliver results.
     */
    public void onStop() {
        mView = null;
        mCompositeSubscription.unsubscribe();
    }
}
