/*
 * Loads data for the store-booking screen through the repository on the io scheduler and delivers
 * results on the ui scheduler to the attached view. The first load zips categories with a store
 * fetch so the view gets both at once; later searches refetch stores with a category and booking
 * option. All subscriptions go into one CompositeSubscription so onStop can cancel them, and
 * setView must be called before any request because every callback dereferences mView.
 */
package com.dormevo.ui.storesbooking;

import android.util.Pair;

import com.dormevo.data.model.Store;
import com.dormevo.data.model.StoreCategory;
import com.dormevo.data.source.ToppenRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

final class StorePresenter implements StoreContract.Presenter {
    private ToppenRepository mToppenRepository;
    private BaseSchedulerProvider mSchedulerProvider;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private Subscription mSearchSubscription;
    private StoreContract.View mView;

    StorePresenter(ToppenRepository toppenRepository) {
        mToppenRepository = toppenRepository;
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void doRequestStoreAndCategories() {
        // zip waits for one emission from each source and pairs them; if either source fails, the
        // error handler runs and no success is delivered.
        Subscription subscription = Observable.zip(mToppenRepository.doRequestStoreCategories(), mToppenRepository.fetchStores(null, null), new Func2<List<StoreCategory>, List<Store>, Pair<List<StoreCategory>, List<Store>>>() {
            @Override
            public Pair<List<StoreCategory>, List<Store>> call(List<StoreCategory> storeCategories, List<Store> stores) {
                return new Pair<>(storeCategories, stores);
            }
        }).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(pair -> mView.doRequestStoresCategoriesSuccess(pair.first, pair.second), new RequestError() {
                    @Override
                    public void onRequestError(BaseException error) throws IOException {
                        mView.onRequestStoresAndCategoriesError(error.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void doSearchStories(String category, String bookingOption) {

        // A new search cancels the previous one, so only the latest search can update the view.
        if (mSearchSubscription != null) {
            mCompositeSubscription.remove(mSearchSubscription);
        }
        Subscription subscription = mToppenRepository.fetchStores(category, bookingOption)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(storeList -> mView.doRequestStoriesSuccess(storeList), new RequestError() {
                    @Override
                    public void onRequestError(BaseException error) throws IOException {
                        mView.onRequestStoriesError(error.getMessage());
                    }
                });

        // Kept so the next search can find it; removing it from a CompositeSubscription also
        // unsubscribes it.
        mSearchSubscription = subscription;
        mCompositeSubscription.add(subscription);

    }


    @Override
    public void setView(StoreContract.View view) {
        mView = view;
    }

    /**
     * Lets callers tie their own subscriptions to this presenter's lifetime so onStop cancels them
     * too.
     */
    public void addSubscription(Subscription subscription) {
        this.mCompositeSubscription.add(subscription);
    }

    public void onStop() {
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // usable, so requests made after a later setView still run; mView is nulled only after
        // nothing can deliver to it.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
        mView = null;
    }
}
