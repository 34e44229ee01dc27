/*
 * Declares the notification screen's contract: the presenter loads a token's notification list,
 * marks one notification read or deletes one by id, and the view receives the list, each
 * operation's BaseResponse, or an error message.
 */
package com.dormevo.ui.notification;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.Notification;
import com.dormevo.data.source.remote.api.response.BaseResponse;

import java.util.List;

interface NotificationContract {
    interface View extends BaseView {
        void onNotificationsResponse(List<Notification> notificationList);
        void onReadNotificationResponse(BaseResponse baseResponse);
        void onDeleteNotificationResponse(BaseResponse baseResponse);
        /**
         * Shared by all three operations, so the view cannot tell which request failed.
         */
        void onErrorResponse(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getNotification(String token);
        void readNotification(int id);
        void deleteReadNotification(int id);
        /**
         * Declared here so callers can stop the presenter through the interface type.
         */
        void onStop();
    }
}
