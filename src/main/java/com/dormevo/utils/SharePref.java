/*
 * Declares the persistent key-value store the app reads and writes for session tokens, login and
 * sign-up state, notification data, cached map and release JSON, consent choices and one-time UI
 * flags such as tips, tutorial and onboarding. Values are mostly declared as read and write pairs,
 * and where they are kept is left to the implementation.
 */
package com.dormevo.utils;

import com.dormevo.data.model.LocalNotification;
import com.dormevo.data.model.NotificationQueue;

import java.util.List;

public interface SharePref {

    void saveAppState(boolean inForeground);

    void saveAppAutoStart(boolean isAutoStart);

    boolean getAppAutoStart();

    boolean isAppInForceGround();

    boolean isJustChangedPassword();

    void setIsJustChangedPassword(boolean isJustChangePassword);

    void clear();

    boolean isLogin();

    void setIsLogin(boolean isLogin);

    void setUserInfo(String userInfo);

    String userInfo();

    String accessToken();

    String refreshToken();

    void setAccessToken(String access);

    void setAccessTokenUser(String access);

    String accessTokenUser();

    void setDeviceToken(String token);

    void setRefreshToken(String refresh);

    String shopperId();

    void setShopperId(String shopperId);

    boolean isNotify();

    void setIsNotify(boolean isNotify);

    void saveNotify(List<LocalNotification> notification);

    List<LocalNotification> getNotify();

    void clearNotification();

    String deviceToken();

    int notificationNumber();

    void setNotificationNumber(int notifyNumber);

    void setSurveyDelayTime(long surveyDelayTime);

    /**
     * Declared as a boxed Long while the setter takes a primitive, so assigning the result to a
     * long throws NullPointerException if an implementation returns null.
     */
    Long getSurveyDelayTime();

    int idShopNotify();

    void setIdShopNotify(int idShopModel);

    int idFloorNotify();

    void setFloorNotify(int idFloorModel);

    String nameFloorNotify();

    void setNameFloorNotify(String nameFloorModel);

    void saveNotificationQueue(NotificationQueue notificationQueue);

    NotificationQueue getNotificationQueue();

    /**
     * MapShopUtil.getReleaseData parses this string as Gson JSON of a ReleaseResponse and falls
     * back to an empty one when it is null.
     */
    String releaseInfo();

    /**
     * Expected to receive the JSON form of a ReleaseResponse so getReleaseData can parse it back.
     */
    void setReleaseInfo(String releaseInfo);

    String dataMap();

    void setDataMap(String dataMap);

    boolean isLoadMap();

    void setIsLoadMap(boolean isLoadMap);

    boolean isViewModeMap();

    void setViewModeMap(boolean isViewModeMap);

    boolean isCloseTipList();

    void setIsCloseTipList(boolean isCloseTip);

    boolean isCloseTipMap();

    void setIsCloseTipMap(boolean isCloseTip);

    boolean isJustSignUp();

    void setIsJustSignUp(boolean isJustSignUp);

    boolean isJustSignIn();

    void setIsJustSignIn(boolean isJustSignIn);

    boolean isShowDialogMerdeka();

    void setIsShowDialogMerdeka(boolean isShowDialogMerdeka);

    String accountCreatedAt();

    void setAccountCreatedAt(String createdAt);

    boolean isEmailConsent();

    void setIsEmailConsent(boolean isEmailConsent);

    boolean isPushNotificationConsent();

    void setIsPushNotificationConsent(boolean isPushNotificationConsent);

    boolean isMobileConsent();

    void setIsMobileConsent(boolean isMobileConsent);

    boolean isChangeFloorMap();

    void setIsChangeFloorMap(boolean isChangeFloorMap);

    boolean isShowOnBoardingScreen();

    void setIsShowOnBoardingScreen(boolean isShowOnBoardingScreen);

    void setIsShowTutorial(boolean isShowTutorial);

    boolean isShowTutorial();

    void setIsForcedLogout(boolean isForcedLogout);

    boolean isForcedLogout();

    boolean isShowSummary();

    void setIsShowSummary(boolean isShowSummary);
}
