/*
 * Defines the two sides of the notification screen's presenter and view pairing. The presenter
 * loads a shopper's notification list and posts read or delete status changes. The view receives
 * each result through a matching success or error callback, and gets a loading toggle around each
 * request.
 */
package com.dormevo.ui.notification

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.source.remote.api.request.NotificationStatusRequest
import com.dormevo.data.source.remote.api.response.NotificationFirebaseResponse
import com.dormevo.data.source.remote.api.response.NotificationStatusResponse

interface NotificationFirebaseContract {
    interface Presenter : BasePresenter<View> {
        fun getListNotification(shopperId: String)
        fun postReadNotification(request : NotificationStatusRequest)
        fun postDeleteNotification(request : NotificationStatusRequest)
        fun onStop()

    }

    interface View : BaseView {
        fun onGetListNotificationSuccess(response: NotificationFirebaseResponse)
        fun onGetListNotificationError(errorMessage : String)

        fun onPostReadNotificationSuccess(response: NotificationStatusResponse)
        fun onPostReadNotificationError(errorMessage : String)

        fun onPostDeleteNotificationSuccess(response: NotificationStatusResponse)
        fun onPostDeleteNotificationError(errorMessage : String)

        /**
         * Called with true when a request starts and with false once it ends, whether it succeeded
         * or failed.
         */
        fun onShowLoadingDialog(isLoading : Boolean)
    }
}
