/*
 * Retrofit interface for the mall content service. It serves banners, stores and categories,
 * floors and map points, notifications and their settings, vouchers, promotions, events, FAQs,
 * rewards, reward transactions, zones, user sync and NPS surveys. Of these methods only logout
 * takes an Authorization header; the others identify the device or shopper through query, path,
 * form or body values. Each method returns an Observable whose request starts on subscription, and
 * replies are parsed by the snake_case Gson set in ToppenServiceClient.
 */
package com.dormevo.data.source.remote.api.service;

import com.dormevo.data.model.BannerHome;
import com.dormevo.data.model.Category;
import com.dormevo.data.model.Event;
import com.dormevo.data.model.FloorCategory;
import com.dormevo.data.model.Notification;
import com.dormevo.data.model.Places;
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
import com.dormevo.data.source.remote.api.response.BaseResponse;
import com.dormevo.data.source.remote.api.response.FAQResponse;
import com.dormevo.data.source.remote.api.response.MapFloorResponse;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Mall Api for resources
 */
public interface ToppenApi {

    @GET("get-banner")
    Observable<List<BannerHome>> getBanner();

    @GET("get-business-banner")
    Observable<List<BannerHome>> getBusinessBanner();

    /**
     * Store search by name and category string. A null argument leaves that query parameter off
     * the URL.
     */
    @GET("mall")
    Observable<List<Store>> fetchStores(@Query("name") String name, @Query("categories") String storeCategories);

    @GET("get-ssid")
    Observable<SSIDResponse> getSSID();

    /**
     * Map points with no filter parameters.
     */
    @GET("get-map")
    Observable<MapFloorResponse> getListAllShop();

    /**
     * Same path as getListAllShop, but both filters are always sent, because int parameters cannot
     * be null.
     */
    @GET("get-map")
    Observable<MapFloorResponse> getListPointMap(
            @Query("floor") int floor,
            @Query("category") int caregory
    );

    /**
     * The page number is sent as a string query value, and the reply is a list of categories.
     */
    @GET("get-store")
    Observable<List<Category>> getListCategories(
            @Query("page") String page
    );


    @GET("get-floors")
    Observable<List<FloorCategory>> getListFloor();

    /**
     * Delete and read below post the same request type to different paths, and both return
     * NotificationStatusResponse.
     */
    @POST("notification/delete")
    Observable<NotificationStatusResponse> postDeleteNotification(@Body NotificationStatusRequest body);

    @POST("notification/read")
    Observable<NotificationStatusResponse> postReadNotification(@Body NotificationStatusRequest body);

    /**
     * Form post keyed by the device push token, returning that device's notifications.
     */
    @FormUrlEncoded
    @POST("shopper/list")
    Observable<List<Notification>> getNotifications(@Field("device_token") String device_token);

    /**
     * The notification settings are fetched by a form POST carrying the device token.
     */
    @FormUrlEncoded
    @POST("settings")
    Observable<SpotifyResponse> getSpotifyStatus(@Field("device_token") String device_token);

    /**
     * notify is a form int, sent as its decimal text, so 1 becomes "1"; the device token and
     * shopper id go alongside it.
     */
    @FormUrlEncoded
    @POST("notify/setting/set")
    Observable<SpotifyResponse> spotifyUpdate(
            @Field("device_token") String device_token,
            @Field("notify") int notify,
            @Field("shopper_id") String shopperId);

    @GET("list-vouchers")
    Observable<VoucherResponse> doRequestAvailableVoucher();

    @GET("list-promotions")
    Observable<List<PromotionsResponse>> doRequestPromotion();


    /**
     * The int store id goes into the path, for example 12 gives mall/12/read. The reply is still
     * parsed as a list.
     */
    @GET("mall/{storeId}/read")
    Observable<List<Store>> getStore(@Path("storeId") int storeId);

    @GET("directory")
    Observable<List<Places>> getDirectory();

    @GET("list-upcoming-events")
    Observable<List<Event>> getListUpcommingEvent();

    @GET("list-faqs")
    Observable<List<FAQResponse>> doRequestFAQ();

    @GET("rewards")
    Observable<List<Rewards>> doRewards();

    /**
     * The mall service's logout; it is a GET that carries the caller's Authorization value.
     */
    @GET("users/logout")
    Observable<PostSuccessResponse> logout(@Header("Authorization") String authorization);

    /**
     * The shopper id is URL-encoded into the path.
     */
    @GET("notification/list/{shopper_id}")
    Observable<NotificationFirebaseResponse> getListNotificationFirebase(@Path("shopper_id") String shopper_id);

    /**
     * Marks a notification read through a GET with the int id in the path, for example 42 gives
     * notify/42/read.
     */
    @GET("notify/{id_notify}/read")
    Observable<BaseResponse> readNotification(
            @Path("id_notify") int id_notify
    );

    /**
     * Deletes through a GET, using the same path pattern as readNotification.
     */
    @GET("notify/{id_notify}/delete")
    Observable<BaseResponse> deleteNotification(
            @Path("id_notify") int id_notify
    );

    /**
     * Posts a reward transaction as a JSON body.
     */
    @POST("reward-transaction/store")
    Observable<RewardTransactionResponse> saveRewardTransaction(@Body RewardTransactionRequest rewardTransactionRequest);

    /**
     * Sends user details as six query parameters on a GET. Values are URL-encoded, and null ones
     * are left off.
     */
    @GET("users/shopper")
    Observable<ToppenUserSyncResponse> doSyncUser(
            @Query("email") String email,
            @Query("device_token") String deviceToken,
            @Query("phone_type") String phoneType,
            @Query("full_name") String fullName,
            @Query("phone") String phone,
            @Query("shopper_id") String shopperId
            );

    /**
     * The NPS survey calls below, check, rate and skip, each post their own JSON request type and
     * get their own reply type.
     */
    @POST("nps/survey/check")
    Observable<NpsCheckActiveSurvey> doCheckSurvey(@Body CheckRequestSurvey checkRequestSurvey);

    @POST("nps/survey/rate")
    Observable<NpsRatingSurvey> doRatingSurvey(@Body RatingRequestSurvey ratingRequestSurvey);

    @POST("nps/survey/skip")
    Observable<NpsSkipSurvey> doSkipSurvey(@Body SkipRatingRequestSurvey skipRatingRequestSurvey);

    @GET("list-zones")
    Observable<List<Zone>> getListZone();

    /**
     * The int zone id goes into the path, and a single Zone is returned, unlike the list from
     * getListZone.
     */
    @GET("list-zones/{zone_id}")
    Observable<Zone> getZoneDetail(@Path("zone_id") int zoneId);


    /**
     * Reads the store categories for the mall directory.
     */
    @GET("mall-categories")
    Observable<List<StoreCategory>> doRequestStoreCategories();

}
