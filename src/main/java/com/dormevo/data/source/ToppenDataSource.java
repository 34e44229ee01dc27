/*
 * Declares the operations for fetching and posting banners, zones, events, notifications, FAQs,
 * vouchers, rewards, stores and survey answers. The outer interface only groups the nested
 * RemoteDataSource. ToppenRepositoryImpl holds one RemoteDataSource and calls one of its methods
 * for each repository method. Every operation returns an rx Observable, so callers get results and
 * failures through subscription rather than through return values.
 */
package com.dormevo.data.source;

import com.dormevo.data.model.BannerHome;
import com.dormevo.data.model.Event;
import com.dormevo.data.model.Notification;
import com.dormevo.data.model.Rewards;
import com.dormevo.data.model.Store;
import com.dormevo.data.model.StoreCategory;
import com.dormevo.data.model.VoucherResponse;
import com.dormevo.data.model.Zone;
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey;
import com.dormevo.data.source.remote.api.request.NotificationStatusRequest;
import com.dormevo.data.source.remote.api.request.RatingRequestSurvey;
import com.dormevo.data.source.remote.api.request.RewardTransactionRequest;
import com.dormevo.data.source.remote.api.request.SkipRatingRequestSurvey;
import com.dormevo.data.source.remote.api.request.ToppenUserSyncRequest;
import com.dormevo.data.source.remote.api.response.BaseResponse;
import com.dormevo.data.source.remote.api.response.FAQResponse;
import com.dormevo.data.source.remote.api.response.NotificationFirebaseResponse;
import com.dormevo.data.source.remote.api.response.NotificationStatusResponse;
import com.dormevo.data.source.remote.api.response.NpsCheckActiveSurvey;
import com.dormevo.data.source.remote.api.response.NpsRatingSurvey;
import com.dormevo.data.source.remote.api.response.NpsSkipSurvey;
import com.dormevo.data.source.remote.api.response.PostSuccessResponse;
import com.dormevo.data.source.remote.api.response.PromotionsResponse;
import com.dormevo.data.source.remote.api.response.RewardTransactionResponse;
import com.dormevo.data.source.remote.api.response.SSIDResponse;
import com.dormevo.data.source.remote.api.response.SpotifyResponse;
import com.dormevo.data.source.remote.api.response.ToppenUserSyncResponse;

import java.util.List;

import rx.Observable;

public interface ToppenDataSource {

    /**
     * Each method has a counterpart in ToppenRepository with the same parameters and return type.
     * Four are named differently there (getListZone, getZoneDetail, getListUpCommingEvent and
     * getSpotifyStatus), so renaming one side means updating the mapping in ToppenRepositoryImpl.
     */
    interface RemoteDataSource {
        Observable<List<BannerHome>> getListBannerHome();

        Observable<List<Zone>> getListZone();

        Observable<Zone> getZoneDetail(int zoneId);

        Observable<List<Event>> getListUpCommingEvent();

        Observable<SSIDResponse> getSSID();

        Observable<BannerHome> getBusinessBanner();

        Observable<List<PromotionsResponse>> doRequestPromotion();

        Observable<ToppenUserSyncResponse> doSyncUser(ToppenUserSyncRequest request);

        /**
         * Two sets of notification calls are declared. In one, getNotifications goes with
         * readNotification and deleteNotification, which take an int id and return BaseResponse.
         * In the other, getListNotificationFirebase goes with postReadNotification and
         * postDeleteNotification, which take a NotificationStatusRequest and return
         * NotificationStatusResponse.
         */
        Observable<List<Notification>> getNotifications(String token);

        Observable<BaseResponse> readNotification(int notificationID);

        Observable<BaseResponse> deleteNotification(int notificationID);

        Observable<PostSuccessResponse> logout(String token);

        Observable<List<FAQResponse>> doRequestFAQ();

        Observable<SpotifyResponse> getSpotifyStatus(String token);

        /**
         * Takes the token and deviceId as separate strings next to an int status. The interface
         * sets no range for status, so the implementation decides which values are valid.
         */
        Observable<SpotifyResponse> updateNotify(String token, int status, String deviceId);

        Observable<VoucherResponse> doRequestAvailableVoucher();

        Observable<List<Rewards>> doRewards();

        Observable<List<StoreCategory>> doRequestStoreCategories();

        Observable<List<Store>> fetchStores(String category, String searchText);

        Observable<Store> getStore(int storeId);

        Observable<RewardTransactionResponse> saveRewardTransaction(RewardTransactionRequest rewardTransactionRequest);

        /**
         * The check, rating and skip survey calls each take and return their own request and
         * response types rather than sharing one.
         */
        Observable<NpsCheckActiveSurvey> doCheckSurvey(CheckRequestSurvey checkRequestSurvey);

        Observable<NpsRatingSurvey> doRatingSurvey(RatingRequestSurvey ratingRequestSurvey);

        Observable<NpsSkipSurvey> doSkipSurvey(SkipRatingRequestSurvey skipRatingRequestSurvey);

        Observable<NotificationFirebaseResponse> getListNotificationFirebase(String token);

        Observable<NotificationStatusResponse> postReadNotification(NotificationStatusRequest readNotificationRequest);

        Observable<NotificationStatusResponse> postDeleteNotification(NotificationStatusRequest deleteNotificationRequest);

    }

}
