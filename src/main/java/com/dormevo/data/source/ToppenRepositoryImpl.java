/*
 * Implements ToppenRepository by delegating every method to the single
 * ToppenDataSource.RemoteDataSource given at construction. It returns that source's Observable and
 * leaves the arguments untouched. Nothing is cached, combined, retried or mapped here, so
 * threading, error delivery and any caching come entirely from the data source. Four methods
 * bridge differing names (doRequestAllZone, doRequestZoneDetail, doRequestUpcommingEvent and
 * getSpotify), and the rest call the same-named method. The class keeps no state beyond the
 * source, so its methods can be called in any order.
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
import com.dormevo.data.source.remote.ToppenRemoteDataSource;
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

public class ToppenRepositoryImpl implements ToppenRepository {

    /**
     * Typed as the interface, so every call below goes through RemoteDataSource. Only the
     * constructor assigns it, and with no null check a null source shows up as a
     * NullPointerException on the first method call rather than at construction.
     */
    private ToppenDataSource.RemoteDataSource mRemoteDataSource;

    /**
     * Accepts the concrete ToppenRemoteDataSource type, which the assignment requires to be a
     * RemoteDataSource. Only that class or its subclasses can be passed here, even though the
     * field holds the interface.
     */
    public ToppenRepositoryImpl(ToppenRemoteDataSource mRemoteDataSource) {
        this.mRemoteDataSource = mRemoteDataSource;
    }

    @Override
    public Observable<List<BannerHome>> getListBannerHome() {
        return mRemoteDataSource.getListBannerHome();
    }

    /**
     * The repository name differs from the source's getListZone. The list comes back exactly as
     * the source emits it, with no sorting or filtering.
     */
    @Override
    public Observable<List<Zone>> doRequestAllZone() {
        return mRemoteDataSource.getListZone();
    }


    /**
     * zoneId is not checked, so zero or negative ids reach the data source unchanged.
     */
    @Override
    public Observable<Zone> doRequestZoneDetail(int zoneId) {
        return mRemoteDataSource.getZoneDetail(zoneId);
    }

    /**
     * Maps to getListUpCommingEvent and keeps the source's spelling.
     */
    @Override
    public Observable<List<Event>> doRequestUpcommingEvent() {
        return mRemoteDataSource.getListUpCommingEvent();
    }

    @Override
    public Observable<SSIDResponse> getSSID() {
        return mRemoteDataSource.getSSID();
    }

    @Override
    public Observable<List<PromotionsResponse>> doRequestPromotion() {
        return mRemoteDataSource.doRequestPromotion();
    }

    @Override
    public Observable<ToppenUserSyncResponse> doSyncUser(ToppenUserSyncRequest request) {
        return mRemoteDataSource.doSyncUser(request);
    }

    @Override
    public Observable<List<Notification>> getNotifications(String token) {
        return mRemoteDataSource.getNotifications(token);
    }

    /**
     * Reads by int id and returns BaseResponse. The request-object form is postReadNotification
     * further down, which returns NotificationStatusResponse instead.
     */
    @Override
    public Observable<BaseResponse> readNotification(int notificationID) {
        return mRemoteDataSource.readNotification(notificationID);
    }

    @Override
    public Observable<BaseResponse> deleteNotification(int notificationID) {
        return mRemoteDataSource.deleteNotification(notificationID);
    }

    @Override
    public Observable<List<FAQResponse>> doRequestFAQ() {
        return mRemoteDataSource.doRequestFAQ();
    }

    /**
     * Maps to getSpotifyStatus and forwards the token as is, null included.
     */
    @Override
    public Observable<SpotifyResponse> getSpotify(String token) {
        return mRemoteDataSource.getSpotifyStatus(token);
    }

    /**
     * The arguments keep their order (token, status, deviceId) when handed on, and status is not
     * range-checked here.
     */
    @Override
    public Observable<SpotifyResponse> updateNotify(String token, int status, String deviceId) {
        return mRemoteDataSource.updateNotify(token, status, deviceId);
    }

    @Override
    public Observable<PostSuccessResponse> logout(String token) {
        return mRemoteDataSource.logout(token);
    }

    @Override
    public Observable<VoucherResponse> doRequestAvailableVoucher() {
        return mRemoteDataSource.doRequestAvailableVoucher();
    }

    @Override
    public Observable<List<Rewards>> doRewards() {
        return mRemoteDataSource.doRewards();
    }

    @Override
    public Observable<List<StoreCategory>> doRequestStoreCategories() {
        return mRemoteDataSource.doRequestStoreCategories();
    }

    /**
     * category and searchText pass through unchanged, so any rules for empty or null text belong
     * to the data source.
     */
    @Override
    public Observable<List<Store>> fetchStores(String category, String searchText) {
        return mRemoteDataSource.fetchStores(category, searchText);
    }

    @Override
    public Observable<Store> getStore(int storeId) {
        return mRemoteDataSource.getStore(storeId);
    }

    @Override
    public Observable<BannerHome> getBusinessBanner() {
        return mRemoteDataSource.getBusinessBanner();
    }

    /**
     * Forwards the same request reference without copying it.
     */
    @Override
    public Observable<RewardTransactionResponse> saveRewardTransaction(RewardTransactionRequest rewardTransactionRequest) {
        return mRemoteDataSource.saveRewardTransaction(rewardTransactionRequest);
    }

    /**
     * Each of the three survey methods forwards its request object the same way and returns the
     * source's survey-specific response.
     */
    @Override
    public Observable<NpsCheckActiveSurvey> doCheckSurvey(CheckRequestSurvey checkRequestSurvey) {
        return mRemoteDataSource.doCheckSurvey(checkRequestSurvey);
    }

    @Override
    public Observable<NpsRatingSurvey> doRatingSurvey(RatingRequestSurvey ratingRequestSurvey) {
        return mRemoteDataSource.doRatingSurvey(ratingRequestSurvey);
    }

    @Override
    public Observable<NpsSkipSurvey> doSkipSurvey(SkipRatingRequestSurvey skipRatingRequestSurvey) {
        return mRemoteDataSource.doSkipSurvey(skipRatingRequestSurvey);
    }

    @Override
    public Observable<NotificationFirebaseResponse> getListNotificationFirebase(String token) {
        return mRemoteDataSource.getListNotificationFirebase(token);
    }

    /**
     * Read and delete by request object both return NotificationStatusResponse, so a caller can
     * tell the two results apart only by which method it called.
     */
    @Override
    public Observable<NotificationStatusResponse> postReadNotification(NotificationStatusRequest readNotificationRequest) {
        return mRemoteDataSource.postReadNotification(readNotificationRequest);
    }

    @Override
    public Observable<NotificationStatusResponse> postDeleteNotification(NotificationStatusRequest deleteNotificationRequest) {
        return mRemoteDataSource.postDeleteNotification(deleteNotificationRequest);
    }

}
