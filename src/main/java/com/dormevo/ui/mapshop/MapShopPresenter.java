/*
 * Fetches release information and map data for the map screen. Both requests run on the io
 * scheduler, reach the view on the ui scheduler and are tracked in one composite; a failure in
 * either calls onGetDataMapFailed with no detail, so the view cannot tell which request failed.
 * onStop detaches the view and unsubscribes the composite for good.
 */
package com.dormevo.ui.mapshop;

import com.dormevo.data.source.MapShopRepository;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.data.source.remote.api.response.ReleaseResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MapShopPresenter implements MapShopContact.Presenter {

    /**
     * Set by setView and cleared by onStop; the callbacks read it when results arrive.
     */
    private MapShopContact.View mView;
    private MapShopRepository mMapShopRepose;

    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    public MapShopPresenter(MapShopRepository mapShopRepository) {
        mMapShopRepose = mapShopRepository;
        mCompositeSubscription = new CompositeSubscription();
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(MapShopContact.View view) {
        mView = view;
    }

    public void onStop() {
        mView = null;
        // unsubscribe() rather than clear() closes the composite, so a subscription added by a
        // later getReleaseInfo or getMapData is unsubscribed immediately.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void getReleaseInfo() {
        // Each call starts an independent request; calling both does not make one wait for the
        // other.
        Subscription subscription = mMapShopRepose.getReleaseInfo()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        releaseResponse -> {
                            mView.onGetReleaseInfoSuccess(releaseResponse);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException requestError) throws IOException {
                                // Release-info failures are reported through the map-data failure
                                // callback, the only failure callback the view has.
                                mView.onGetDataMapFailed();
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getMapData() {
        Subscription subscription = mMapShopRepose.getDataMap()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        mapDataResponse -> {
                            mView.onGetDataMapSuccess(mapDataResponse);
                        },
                        new RequestError() {
                            @Override
                            public void onRequestError(BaseException requestError) throws IOException {
                                mView.onGetDataMapFailed();
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }
}
