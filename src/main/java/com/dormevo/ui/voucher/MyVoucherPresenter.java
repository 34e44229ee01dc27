/*
 * Fetches a token and the user's vouchers through the shopper repository and passes each result or
 * error to the attached view. Both requests run on the provider's io scheduler and deliver on its
 * ui scheduler. Both are tracked in one CompositeSubscription that onStop cancels. The view must
 * be set before any request, since every callback calls it directly.
 */
package com.dormevo.ui.voucher;

import com.dormevo.data.source.ShoptimaShopperRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class MyVoucherPresenter implements MyVoucherContract.Presenter {

    private static final String TAG = MyVoucherPresenter.class.getName();

    private ShoptimaShopperRepository shoptimaShopperRepository;

    private MyVoucherContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    MyVoucherPresenter(ShoptimaShopperRepository shoptimaShopperRepository) {
        this.shoptimaShopperRepository = shoptimaShopperRepository;
        this.mCompositeSubscription = new CompositeSubscription();
        this.mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(MyVoucherContract.View view) {
        this.mView = view;
    }


    @Override
    public void doRequestVoucher(String token) {
        // A voucher failure passes on only the exception's error code and leaves the view to pick
        // the message.
        Subscription subscription = shoptimaShopperRepository.doRequestVoucher(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).
                subscribe(response -> mView.onRequestVoucherSuccess(response),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                mView.onVoucherResponseError(error.getErrorCode());
                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void doRetrieveToken(String token) {
        // The argument goes to doRequestToken unchanged, and on success the whole TokenResponse is
        // handed to the view.
        Subscription subscription = shoptimaShopperRepository.doRequestToken(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(tokenResponse -> mView.onRequestTokenResponse(tokenResponse),
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                // A token failure passes on the exception message instead of a
                                // code.
                                mView.onErrorResponse(error.getMessage());
                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStop() {
        // After this the composite stays unsubscribed, so new requests on this presenter are
        // cancelled as soon as they are added.
        mView = null;
        mCompositeSubscription.unsubscribe();
    }
}
