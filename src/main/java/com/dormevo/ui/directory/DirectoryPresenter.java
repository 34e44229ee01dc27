/*
 * Holds the directory presenter's repository, subscription container and scheduler provider, all
 * set at construction, and stores the view given to setView. The shown code issues no requests.
 */
package com.dormevo.ui.directory;

import com.dormevo.data.source.ToppenRepository;
import com.dormevo.utils.rx.BaseSchedulerProvider;
import com.dormevo.utils.rx.SchedulerProvider;

import rx.subscriptions.CompositeSubscription;

final class DirectoryPresenter implements DirectoryContract.Presenter {

    private static final String TAG = DirectoryPresenter.class.getName();

    private CompositeSubscription mCompositeSubscription;

    private DirectoryContract.View mView;

    private ToppenRepository mBookingResponse;

    private BaseSchedulerProvider mSchedulerProvider;



    DirectoryPresenter(ToppenRepository bookingResponse) {
        mBookingResponse = bookingResponse;
        mCompositeSubscription = new CompositeSubscription();
        // The scheduler provider comes from the shared getInstance rather than from the
        // constructor.
        mSchedulerProvider = SchedulerProvider.getInstance();
    }


    @Override
    public void setView(DirectoryContract.View view) {
        mView = view;
    }
}
