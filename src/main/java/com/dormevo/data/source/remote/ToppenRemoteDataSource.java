/*
 * Fetches and posts content through ToppenApi: banners, zones, events, SSID, promotions, FAQs,
 * stores, vouchers, rewards, notifications, surveys and user sync. Most methods forward their
 * arguments to one API call and guard the reply with a flatMap that re-emits a non-null value and
 * turns null into a NullPointerException error. Three differ: doSyncUser spreads its request into
 * separate arguments, and getStore and getBusinessBanner unwrap the first element of a returned
 * list into a single item. No state is held beyond the ToppenApi client, so the calls carry no
 * required order among themselves.
 */
package com.dormevo.data.source.remote;

import com.dormevo.data.model.BannerHome;
import com.dormevo.data.model.Event;
import com.dormevo.data.model.Notification;
import com.dormevo.data.model.Rewards;
import com.dormevo.data.model.Store;
import com.dormevo.data.model.StoreCategory;
import com.dormevo.data.model.VoucherResponse;
import com.dormevo.data.model.Zone;
import com.dormevo.data.source.ToppenDataSource;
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
import com.dormevo.data.source.remote.api.service.ToppenApi;

import java.util.List;

import rx.Observable;

/**
 * @Description For defining a Remote Data source for further controls (Create, Read, Update,
 * Delete) remote data for Toppen.
 */
public class ToppenRemoteDataSource extends BaseRemoteDataSource
        implements ToppenDataSource.RemoteDataSource {
    /**
     * Only mToppenApi is set by this constructor; the other client fields of the base class remain
     * null.
     */
    public ToppenRemoteDataSource(ToppenApi toppenApi) {
        super(toppenApi);
    }

    /**
     * Maps to the API's getBanner call; the home banners arrive as a list.
     */
    @Override
    public Observable<List<BannerHome>> getListBannerHome() {
        return mToppenApi.getBanner()
                .flatMap(bannerHomes -> {
                    if (bannerHomes != null)
                        return Observable.just(bannerHomes);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * All zones come in one list; getZoneDetail fetches a single zone.
     */
    @Override
    public Observable<List<Zone>> getListZone() {
        return mToppenApi.getListZone()
                .flatMap(zoones -> {
                    if (zoones != null)
                        return Observable.just(zoones);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * ids is the single zone id passed to getZoneDetail; the reply is one Zone.
     */
    @Override
    public Observable<Zone> getZoneDetail(int ids) {
        return mToppenApi.getZoneDetail(ids)
                .flatMap(zone -> {
                    if (zone != null)
                        return Observable.just(zone);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Forwards to getListUpcommingEvent and emits the event list unchanged.
     */
    @Override
    public Observable<List<Event>> getListUpCommingEvent() {
        return mToppenApi.getListUpcommingEvent()
                .flatMap(events -> {
                    if (events != null)
                        return Observable.just(events);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Emits the SSIDResponse from getSSID once; a null reply becomes an error.
     */
    @Override
    public Observable<SSIDResponse> getSSID() {
        return mToppenApi.getSSID()
                .flatMap(ssidResponse -> {
                    if (ssidResponse != null)
                        return Observable.just(ssidResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Promotions come back as a list of PromotionsResponse items.
     */
    @Override
    public Observable<List<PromotionsResponse>> doRequestPromotion() {
        return mToppenApi.doRequestPromotion()
                .flatMap(promotionsResponses -> {
                    if (promotionsResponses != null)
                        return Observable.just(promotionsResponses);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The request object is not sent whole: its email, device token, phone type, full name, phone
     * and shopper id are read and passed as six separate arguments in that order, so the order
     * must match the API method's parameters.
     */
    @Override
    public Observable<ToppenUserSyncResponse> doSyncUser(ToppenUserSyncRequest toppenUserSyncRequest) {
        return mToppenApi.doSyncUser(
                toppenUserSyncRequest.getEmail(),
                toppenUserSyncRequest.getDeviceToken(),
                toppenUserSyncRequest.getPhoneType(),
                toppenUserSyncRequest.getFullName(),
                toppenUserSyncRequest.getPhone(),
                toppenUserSyncRequest.getShopperId())
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Notifications for the given auth value, returned as a list of Notification.
     */
    @Override
    public Observable<List<Notification>> getNotifications(String auth) {
        return mToppenApi.getNotifications(auth)
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Marks one notification read by its int id, with no auth argument; postReadNotification below
     * takes a NotificationStatusRequest instead.
     */
    @Override
    public Observable<BaseResponse> readNotification(int notificationId) {
        return mToppenApi.readNotification(notificationId)
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Deletes by int id, again without auth; postDeleteNotification is the body-based variant.
     */
    @Override
    public Observable<BaseResponse> deleteNotification(int notificationId) {
        return mToppenApi.deleteNotification(notificationId)
                .flatMap(baseResponse -> {
                    if (baseResponse != null)
                        return Observable.just(baseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * FAQ entries arrive as a list of FAQResponse.
     */
    @Override
    public Observable<List<FAQResponse>> doRequestFAQ() {
        return mToppenApi.doRequestFAQ()
                .flatMap(faqResponses -> {
                    if (faqResponses != null)
                        return Observable.just(faqResponses);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Reads the status for auth; the same response type comes back from updateNotify below.
     */
    @Override
    public Observable<SpotifyResponse> getSpotifyStatus(String auth) {
        return mToppenApi.getSpotifyStatus(auth)
                .flatMap(spotifyResponse -> {
                    if (spotifyResponse != null)
                        return Observable.just(spotifyResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Sends auth, pushId and emailList to the API's update call; emailList is a single String
     * passed unchanged.
     */
    @Override
    public Observable<SpotifyResponse> updateNotify(String auth, int pushId, String emailList) {
        return mToppenApi.spotifyUpdate(auth, pushId, emailList)
                .flatMap(spotifyResponse -> {
                    if (spotifyResponse != null)
                        return Observable.just(spotifyResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Sends auth to logout and emits the PostSuccessResponse.
     */
    @Override
    public Observable<PostSuccessResponse> logout(String auth) {
        return mToppenApi.logout(auth)
                .flatMap(postSuccessResponse -> {
                    if (postSuccessResponse != null)
                        return Observable.just(postSuccessResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Needs no auth; the whole available-voucher reply is one VoucherResponse.
     */
    @Override
    public Observable<VoucherResponse> doRequestAvailableVoucher() {
        return mToppenApi.doRequestAvailableVoucher()
                .flatMap(availableVoucherRespons -> {
                    if (availableVoucherRespons != null)
                        return Observable.just(availableVoucherRespons);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Emits the list of Rewards from doRewards; an empty list is not an error.
     */
    @Override
    public Observable<List<Rewards>> doRewards() {
        return mToppenApi.doRewards()
                .flatMap(getCategoryRespons -> {
                    if (getCategoryRespons != null)
                        return Observable.just(getCategoryRespons);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Emits the list of StoreCategory from doRequestStoreCategories.
     */
    @Override
    public Observable<List<StoreCategory>> doRequestStoreCategories() {

        return mToppenApi.doRequestStoreCategories()
                .flatMap(stores -> {
                    if (stores != null)
                        return Observable.just(stores);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Filters stores by categories and keyword, both passed as given; neither is checked for null
     * or empty here.
     */
    @Override
    public Observable<List<Store>> fetchStores(String categories, String keyword) {
        return mToppenApi.fetchStores(categories, keyword)
                .flatMap(stores -> {
                    if (stores != null)
                        return Observable.just(stores);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The API returns a list even for one id, so this emits only its first Store; for example
     * [storeA, storeB] gives storeA, and a null or empty list gives a NullPointerException error.
     */
    @Override
    public Observable<Store> getStore(int storeId) {
        return mToppenApi.getStore(storeId)
                .flatMap(stores -> {
                    if (stores != null && !stores.isEmpty())
                        return Observable.just(stores.get(0));
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Emits only the banner at index 0 of the returned list; a null list becomes a
     * NullPointerException error.
     */
    @Override
    public Observable<BannerHome> getBusinessBanner() {
        return mToppenApi.getBusinessBanner()
                .flatMap(bannerHomeResponseList -> {
                    if (bannerHomeResponseList != null)
                        return Observable.just(bannerHomeResponseList.get(0));
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Posts the reward transaction request and emits the RewardTransactionResponse.
     */
    @Override
    public Observable<RewardTransactionResponse> saveRewardTransaction(RewardTransactionRequest request) {
        return mToppenApi.saveRewardTransaction(request)
                .flatMap(rewardsResponse -> {
                    if (rewardsResponse != null)
                        return Observable.just(rewardsResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The survey calls are split three ways, doCheckSurvey, doRatingSurvey and doSkipSurvey, each
     * with its own request and response type.
     */
    @Override
    public Observable<NpsCheckActiveSurvey> doCheckSurvey(CheckRequestSurvey requestSurvey) {
        return mToppenApi.doCheckSurvey(requestSurvey)
                .flatMap(surveyRespons -> {
                    if (surveyRespons != null)
                        return Observable.just(surveyRespons);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Sends the rating request and emits the NpsRatingSurvey reply.
     */
    @Override
    public Observable<NpsRatingSurvey> doRatingSurvey(RatingRequestSurvey surveyRequest) {
        return mToppenApi.doRatingSurvey(surveyRequest)
                .flatMap(surveyRespons -> {
                    if (surveyRespons != null)
                        return Observable.just(surveyRespons);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Sends the skip request and emits the NpsSkipSurvey reply.
     */
    @Override
    public Observable<NpsSkipSurvey> doSkipSurvey(SkipRatingRequestSurvey skipSurvey) {
        return mToppenApi.doSkipSurvey(skipSurvey)
                .flatMap(skipResponse -> {
                    if (skipResponse != null)
                        return Observable.just(skipResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * The notification list for auth comes wrapped in one NotificationFirebaseResponse rather than
     * a List.
     */
    @Override
    public Observable<NotificationFirebaseResponse> getListNotificationFirebase(String auth) {
        return mToppenApi.getListNotificationFirebase(auth)
                .flatMap(notificationFirebaseResponse -> {
                    if (notificationFirebaseResponse != null)
                        return Observable.just(notificationFirebaseResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * This and postDeleteNotification both send a NotificationStatusRequest and get a
     * NotificationStatusResponse; only the API call differs.
     */
    @Override
    public Observable<NotificationStatusResponse> postReadNotification(NotificationStatusRequest statusRequest) {
        return mToppenApi.postReadNotification(statusRequest)
                .flatMap(notificationStatusResponse -> {
                    if (notificationStatusResponse != null)
                        return Observable.just(notificationStatusResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

    /**
     * Body-based delete, guarded against a null reply the same way as the read.
     */
    @Override
    public Observable<NotificationStatusResponse> postDeleteNotification(NotificationStatusRequest statusRequest) {
        return mToppenApi.postDeleteNotification(statusRequest)
                .flatMap(notificationStatusResponse -> {
                    if (notificationStatusResponse != null)
                        return Observable.just(notificationStatusResponse);
                    else
                        return Observable.error(new NullPointerException());
                });
    }

}
