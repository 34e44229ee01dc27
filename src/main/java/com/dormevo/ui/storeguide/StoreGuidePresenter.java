/*
 * Runs the store guide screen's data work on RxJava pipelines and hands each result to the
 * attached view on the ui scheduler. Four methods load floors, the shop map, categories and the
 * directory from the repository on the io scheduler, and they report failures through
 * onErrorResponse. Two more work on data the caller already holds, adding service logos to places
 * and filtering services by type, on a new thread. Every subscription goes into one
 * CompositeSubscription, and setView must be called before any request because every callback goes
 * to mView.
 */
package com.dormevo.ui.storeguide;

import androidx.annotation.NonNull;

import com.dormevo.data.model.Places;
import com.dormevo.data.source.StoreGuideRepositoryImpl;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

final class StoreGuidePresenter implements StoreGuideContract.Presenter {
    private static final String TAG = StoreGuidePresenter.class.getName();

    /**
     * Set only through setView; every success and error callback uses it on the ui scheduler.
     */
    private StoreGuideContract.View mView;
    private StoreGuideRepositoryImpl mStoreGuideRepository;
    /**
     * Holds every subscription started by the six request methods.
     */
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;

    /**
     * Base that is put in front of each logo link in doMapLogoServiceType to form a place's image
     * address.
     */
    private static final String URL_IMAGE = "https://mediafiles.abuzz.tech/";

    public StoreGuidePresenter(StoreGuideRepositoryImpl repository) {
        mStoreGuideRepository = repository;
        mCompositeSubscription = new CompositeSubscription();
        // Supplies the io and ui schedulers; the two mapping methods do their work on a new thread
        // instead.
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(StoreGuideContract.View view) {
        mView = view;
    }

    @Override
    public void doMapLogoServiceType(MapDataResponse responseMap, List<Places> directoryList) {
        // The list is changed in place and the same instance is passed to getDirectoryFilter, so
        // the caller's Places objects also carry the new images.
        Subscription subscription = Observable.just(directoryList)
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<List<Places>, List<Places>>() {
                    @Override
                    public List<Places> call(List<Places> places) {
                        for (int j = 0; j < places.size(); j++) {
                            // Each place is compared with each service type, so the work grows
                            // with the product of the two list sizes; a null service type list
                            // skips the inner loop and leaves all images unchanged.
                            for (int i = 0; responseMap.getServiceTypeList() != null && i < responseMap.getServiceTypeList().size(); i++) {
                                if (responseMap.getServiceTypeList() != null &&
                                        responseMap.getServiceTypeList().get(i).getCode() != null) {
                                    // Objects.equals lets a null slug pass without throwing, and
                                    // when several types share a slug the last match sets the
                                    // image: a slug that matches a type whose logo link is x.png
                                    // gets the base plus x.png.
                                    if (java.util.Objects.equals(places.get(j).getSlug(),
                                            responseMap.getServiceTypeList().get(i).getCode())) {

                                        places.get(j).setImage(URL_IMAGE +
                                                responseMap.getServiceTypeList().get(i).getLogoServiceType().getLink());
                                    }
                                }

                            }
                        }

                        return places;
                    }
                })
                .observeOn(mSchedulerProvider.ui())
                .subscribe(list -> {
                    mView.getDirectoryFilter(list);

                }, new RequestError() {
                    @Override
                    public void onRequestError(@NonNull BaseException exception) throws IOException {

                    }
                });

        mCompositeSubscription.add(subscription);
    }

    @Override
    public void doMapService(MapDataResponse data, String type) {
        // Starts from a new empty list that the map step fills, so each call returns its own list
        // and the services list in data is left as it is.
        Subscription subscription = Observable.just(new ArrayList<MapDataResponse.Services>())
                .subscribeOn(Schedulers.newThread())
                .map(new Func1<List<MapDataResponse.Services>, List<MapDataResponse.Services>>() {
                    @Override
                    public List<MapDataResponse.Services> call(List<MapDataResponse.Services> list) {
                        for (int j = 0; j < data.getServicesList().size(); j++) {
                            // Services with a null type are skipped, so a null type argument
                            // matches nothing.
                            if (data.getServicesList().get(j).getType() != null) {
                                if (Objects.equals(data.getServicesList().get(j).getType(), type)) {
                                    list.add(data.getServicesList().get(j));
                                }
                            }
                        }
                        return list;
                    }
                })
                .observeOn(mSchedulerProvider.ui())
                .subscribe(list -> {
                    mView.getServices(list);
                }, new RequestError() {
                    @Override
                    public void onRequestError(@NonNull BaseException exception) throws IOException {

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getListShopMap(int floor, int status) {
        // The repository call runs on the io scheduler, and its result or error is observed on the
        // ui scheduler before it reaches the view.
        Subscription subscription = mStoreGuideRepository.getListShopMap(floor, status)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(result -> {
                            mView.onListShopResponse(result);
                        }
                        , new RequestError() {

                            @Override
                            public void onRequestError(@NonNull BaseException exception) {
                                // Each repository loader passes only the exception's message to
                                // the view, and that message can be null when the exception
                                // carries none.
                                mView.onErrorResponse(exception.getMessage());
                            }

                        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getListFloor() {
        Subscription subscription = mStoreGuideRepository.getListFloor()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(result -> {
                    mView.onListFloor(result);
                }, new RequestError() {
                    @Override
                    public void onRequestError(@NonNull BaseException exception) {
                        mView.onErrorResponse(exception.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getListCategories() {
        Subscription subscription = mStoreGuideRepository.getListCategories("storeguide")

                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(result -> {
                    mView.onListCategoriesResponse(result);
                }, new RequestError() {
                    @Override
                    public void onRequestError(@NonNull BaseException exception) {
                        mView.onErrorResponse(exception.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void getDirectory() {
        Subscription subscription = mStoreGuideRepository.getDirectory()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(result -> {
                    mView.getDirectory(result);
                }, new RequestError() {
                    @Override
                    public void onRequestError(@NonNull BaseException exception) {
                        mView.onErrorResponse(exception.getMessage());
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
