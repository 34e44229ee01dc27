/*
 * Runs the notification screen's three network calls through the repository and reports the
 * results to an attached view. Each call subscribes on the IO scheduler and delivers on the UI
 * scheduler. It shows the loading dialog on subscribe and hides it after termination. It then
 * passes a non-null response to the success callback, or the error message to the error callback.
 * All calls share one CompositeSubscription, so setView must be called first for a call's
 * callbacks to be seen. onStop detaches the view and cancels everything still pending.
 */
package com.dormevo.ui.notification

import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.NotificationStatusRequest
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class NotificationFirebasePresenter(private val toppenRepository: ToppenRepository) : NotificationFirebaseContract.Presenter {

    /**
     * Nullable so that results arriving after onStop are dropped by the safe calls instead of
     * reaching a stopped screen.
     */
    private var notificationView: NotificationFirebaseContract.View? = null

    /**
     * Holds every request's subscription so that onStop can unsubscribe them all together.
     */
    private val mCompositeSubscription = CompositeSubscription()

    private val mSchedulerProvider: BaseSchedulerProvider

    init {
        mSchedulerProvider = SchedulerProvider.getInstance()
    }

    override fun setView(view: NotificationFirebaseContract.View) {
        notificationView = view
    }

    override fun getListNotification(shopperId: String) {
        mCompositeSubscription.add(
            toppenRepository.getListNotificationFirebase(shopperId)
            .subscribeOn(
                mSchedulerProvider.io()
            )
            .observeOn(mSchedulerProvider.ui()).doOnSubscribe {
                notificationView?.onShowLoadingDialog(true)
            }
            .doAfterTerminate {
                notificationView?.onShowLoadingDialog(false)
            }.subscribe({ response->
                response?.let {
                    notificationView?.onGetListNotificationSuccess(it)
                }
            }, object : RequestError() {
                override fun onRequestError(error: BaseException) {
                    // toString turns a null message into the text "null" instead of throwing.
                    notificationView?.onGetListNotificationError(error.message.toString())
                }
            })
        )
    }

    override fun postReadNotification(request: NotificationStatusRequest) {
        mCompositeSubscription.add(
            toppenRepository.postReadNotification(request)
            .subscribeOn(
                mSchedulerProvider.io()
            )
            .observeOn(mSchedulerProvider.ui()).doOnSubscribe {
                notificationView?.onShowLoadingDialog(true)
            }
            .doAfterTerminate {
                notificationView?.onShowLoadingDialog(false)
            }.subscribe({ response->
                response?.let {
                    notificationView?.onPostReadNotificationSuccess(it)
                }
            }, object : RequestError() {
                override fun onRequestError(error: BaseException) {
                    notificationView?.onPostReadNotificationError(error.message.toString())
                }
            })
        )
    }

    override fun postDeleteNotification(request: NotificationStatusRequest) {
        mCompositeSubscription.add(
            toppenRepository.postDeleteNotification(request)
            .subscribeOn(
                mSchedulerProvider.io()
            )
            .observeOn(mSchedulerProvider.ui()).doOnSubscribe {
                notificationView?.onShowLoadingDialog(true)
            }
            .doAfterTerminate {
                notificationView?.onShowLoadingDialog(false)
            }.subscribe({ response->
                response?.let {
                    notificationView?.onPostDeleteNotificationSuccess(it)
                }
            }, object : RequestError() {
                override fun onRequestError(error: BaseException) {
                    notificationView?.onPostDeleteNotificationError(error.message.toString())
                }

            })
        )
    }

    override fun onStop() {
        notificationView = null
        // clear unsubscribes the pending requests but leaves the CompositeSubscription usable, so
        // this presenter can start new requests after setView is called again.
        mCompositeSubscription.clear()
    }


}
