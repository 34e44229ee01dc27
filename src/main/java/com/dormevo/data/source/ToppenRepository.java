/*
 * Defines the app-facing operations for banners, zones, events, notifications, FAQs, vouchers,
 * rewards, stores and surveys. Each returns an rx Observable that the caller subscribes to for the
 * result or the error. The methods match ToppenDataSource.RemoteDataSource one to one in
 * parameters and return types. ToppenRepositoryImpl fulfils them by forwarding each call to such a
 * source.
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

public interface ToppenRepository {

    Observable<List<BannerHome>> getListBannerHome();

    /**
     * Named doRequestAllZone here, but ToppenRepositoryImpl serves it with the data source's
     * getListZone.
     */
    Observable<List<Zone>> doRequestAllZone();

    Observable<Zone> doRequestZoneDetail(int zoneId);

    /**
     * Keeps the spelling of the data source's getListUpCommingEvent. Renaming it here means
     * changing ToppenRepositoryImpl and every caller of this interface.
     */
    Observable<List<Event>> doRequestUpcommingEvent();

    Observable<SSIDResponse> getSSID();

    Observable<BannerHome> getBusinessBanner();

    Observable<List<PromotionsResponse>> doRequestPromotion();

    /**
     * The implementation passes the sync request on as the same reference, so the repository adds
     * nothing to it before it reaches the data source.
     */
    Observable<ToppenUserSyncResponse> doSyncUser(ToppenUserSyncRequest request);

    Observable<List<Notification>> getNotifications(String token);

    Observable<BaseResponse> readNotification(int notificationID);

    Observable<BaseResponse> deleteNotification(int notificationID);

    Observable<PostSuccessResponse> logout(String token);

    Observable<List<FAQResponse>> doRequestFAQ();

    /**
     * Its data-source counterpart is getSpotifyStatus, and the token passes through unchanged.
     */
    Observable<SpotifyResponse> getSpotify(String token);

    Observable<SpotifyResponse> updateNotify(String token, int status, String deviceId);

    Observable<VoucherResponse> doRequestAvailableVoucher();

    Observable<List<Rewards>> doRewards();

    Observable<List<StoreCategory>> doRequestStoreCategories();

    /**
     * Both strings reach the data source as given. Nothing is trimmed, and null or empty text gets
     * no special handling at this layer.
     */
    Observable<List<Store>> fetchStores(String category, String searchText);

    Observable<Store> getStore(int storeId);

    /**
     * Like the survey methods below, it takes a dedicated request object and returns a dedicated
     * response type.
     */
    Observable<RewardTransactionResponse> saveRewardTransaction(RewardTransactionRequest rewardTransactionRequest);

    Observable<NpsCheckActiveSurvey> doCheckSurvey(CheckRequestSurvey checkRequestSurvey);

    Observable<NpsRatingSurvey> doRatingSurvey(RatingRequestSurvey ratingRequestSurvey);

    Observable<NpsSkipSurvey> doSkipSurvey(SkipRatingRequestSurvey skipRatingRequestSurvey);

    Observable<NotificationFirebaseResponse> getListNotificationFirebase(String token);

    Observable<NotificationStatusResponse> postReadNotification(NotificationStatusRequest readNotificationRequest);

    Observable<NotificationStatusResponse> postDeleteNotification(NotificationStatusRequest deleteNotificationRequest);

}
