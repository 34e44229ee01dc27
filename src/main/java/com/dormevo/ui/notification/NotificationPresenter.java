/*
 * Loads, marks read and deletes notifications through the repository for the notification screen.
 * Every request subscribes on the I/O scheduler, observes on the UI scheduler and adds its
 * subscription to one CompositeSubscription. Results go to the attached view, and every failure
 * goes to the single onErrorResponse callback with the exception's message. setView must come
 * before any result arrives, and onStop ends all pending work.
 */
package com.dormevo.ui.notification;

import com.dormevo.data.source.ToppenRepositoryImpl;
import com.dormevo.data.source.remote.api.error.BaseException;
import com.dormevo.data.source.remote.api.error.RequestError;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

final class NotificationPresenter implements NotificationContract.Presenter {
    private NotificationContract.View mView;
    private CompositeSubscription mCompositeSubscription;
    private BaseSchedulerProvider mSchedulerProvider;
    private ToppenRepositoryImpl toppenRepository;

    /**
     * The repository is the concrete implementation type, not an interface, so only that class can
     * be passed in.
     */
    public NotificationPresenter(ToppenRepositoryImpl toppenRepository) {
        mCompositeSubscription = new CompositeSubscription();
        this.toppenRepository = toppenRepository;
        mSchedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void setView(NotificationContract.View view) {
        mView = view;
    }

    /**
     * Nulls the view, then unsubscribes the composite. Under RxJava 1 a composite that has been
     * unsubscribed cancels any subscription added afterwards, so this presenter delivers nothing
     * more once stopped.
     */
    @Override
    public void onStop() {
        mView = null;
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void getNotification(String token) {
        // Fetches the list for the given token; the list reaches the view unchanged.
        Subscription subscription = toppenRepository.getNotifications(token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(notifications -> {
                            mView.onNotificationsResponse(notifications);
                        }, new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                mView.onErrorResponse(error.getMessage());
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void readNotification(int id) {
        // The id is passed straight to the repository; the BaseResponse reaches the view
        // unchanged.
        Subscription subscription = toppenRepository.readNotification(id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(baseResponse -> {
                            mView.onReadNotificationResponse(baseResponse);
                        }, new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                mView.onErrorResponse(error.getMessage());
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void deleteReadNotification(int id) {
        // Calls the repository's deleteNotification with the id; the result goes to
        // onDeleteNotificationResponse.
        Subscription subscription = toppenRepository.deleteNotification(id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(baseResponse -> {
                            mView.onDeleteNotificationResponse(baseResponse);
                        }, new RequestError() {
                            @Override
                            public void onRequestError(BaseException error) {
                                mView.onErrorResponse(error.getMessage());
                            }
                        }
                );
        mCompositeSubscription.add(subscription);
    }
}
