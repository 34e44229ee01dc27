/*
 * Keeps the app's session, consent, map-view and notification settings as flat key-value pairs in
 * one private SharedPreferences file, with each setting exposed as a getter/setter pair of the
 * SharePref interface. Each reader passes a fallback that is returned when the key is absent.
 * Writers go through the KTX edit block, which applies changes asynchronously. The two
 * notification collections are stored as Gson JSON strings. clear() wipes every key at once, so
 * any path that calls it also resets tutorial, onboarding and consent flags to their defaults.
 */
package com.dormevo.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.data.model.LocalNotification
import com.dormevo.data.model.NotificationQueue

class SharePrefUtils(context: Context) : SharePref{

    /**
     * Android caches preferences per file name within a process, so every instance of this class
     * reads and writes the same store, named by the companion constant SharedPref.
     */
    private var sharedPreferences: SharedPreferences = context.getSharedPreferences(SharedPref, Context.MODE_PRIVATE)

    override fun isLogin(): Boolean {
        // Returns false until true has been written, including straight after clear().
        return sharedPreferences.getBoolean(IsLogin, false)
    }

    override fun setIsLogin(value: Boolean) {
        // The KTX edit block calls apply(), so the value is visible to readers at once but reaches
        // disk asynchronously.
        sharedPreferences.edit {
            putBoolean(IsLogin, value)
        }
    }

    override fun isJustSignUp(): Boolean {
        return sharedPreferences.getBoolean(IsJustSignUp, false)
    }

    override fun setIsJustSignUp(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsJustSignUp, value)
        }
    }

    /**
     * biến để kiểm tra  có phải vừa mới đăng nhập vào hay không
     */
    override fun isJustSignIn(): Boolean {
        return sharedPreferences.getBoolean(IsJustSignIn, false)
    }

    override fun setIsJustSignIn(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsJustSignIn, value)
        }
    }

    override fun isShowTutorial(): Boolean {
        // Unlike most flags this one defaults to true, so it reads true on a fresh install or
        // after clear() until false is stored.
        return sharedPreferences.getBoolean(IsShowTutorial, true)
    }

    override fun setIsShowTutorial(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsShowTutorial, value)
        }
    }

    override fun notificationNumber(): Int {
        // Returns 0 when no count has been stored.
        return sharedPreferences.getInt(NotificationNumber, 0)
    }

    override fun setNotificationNumber(value: Int) {
        sharedPreferences.edit {
            putInt(NotificationNumber, value)
        }
    }

    override fun isShowSummary(): Boolean {
        return sharedPreferences.getBoolean(IsShowSummary, false)
    }

    override fun setIsShowSummary(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsShowSummary, value)
        }
    }

    override fun refreshToken(): String {
        // getString returns a nullable platform String, so the null test turns it into a non-null
        // result with an empty fallback; the key literal equals the RefreshToken constant, and the
        // second call repeats the same lookup to unwrap it.
        return if (sharedPreferences.getString("refreshToken", "") == null) ""
        else sharedPreferences.getString("refreshToken", "")!!
    }

    override fun setRefreshToken(value: String?) {
        sharedPreferences.edit {
            // Passing null to putString removes the key, so a null token reads back as an empty
            // string afterwards.
            putString("refreshToken", value)
        }
    }

    override fun accessToken(): String {
        // The literal here is the same string as AccessToken, which the setter uses, so reader and
        // writer address one entry.
        return if (sharedPreferences.getString("accessToken", "") == null) ""
        else sharedPreferences.getString("accessToken", "")!!
    }

    override fun setAccessToken(value: String?) {
        sharedPreferences.edit {
            putString(AccessToken, value)
        }
    }

    /**
     * Kept under its own key, so writing it leaves the value returned by accessToken() untouched.
     */
    override fun setAccessTokenUser(value: String?) {
        sharedPreferences.edit {
            putString(AccessTokenUser, value)
        }
    }

    override fun accessTokenUser(): String {
        return if (sharedPreferences.getString(AccessTokenUser, "") == null) ""
        else sharedPreferences.getString(AccessTokenUser, "")!!
    }

    override fun deviceToken(): String {
        // Empty string when no device token has been saved or it was cleared with a null write.
        return if (sharedPreferences.getString(DeviceToken, "") == null) ""
        else sharedPreferences.getString(DeviceToken, "")!!
    }

    override fun setDeviceToken(value: String?) {
        sharedPreferences.edit {
            putString(DeviceToken, value)
        }
    }

    override fun shopperId(): String {
        return if (sharedPreferences.getString(ShopperId, "") == null) ""
        else sharedPreferences.getString(ShopperId, "")!!
    }

    override fun setShopperId(value: String?) {
        sharedPreferences.edit {
            putString(ShopperId, value)
        }
    }

    /**
     * Stored as a raw string; any parsing is left to callers.
     */
    override fun userInfo(): String {
        return if (sharedPreferences.getString(UserInfo, "") == null) ""
        else sharedPreferences.getString(UserInfo, "")!!
    }

    override fun setUserInfo(value: String?) {
        sharedPreferences.edit {
            putString(UserInfo, value)
        }
    }

    override fun isEmailConsent(): Boolean {
        return sharedPreferences.getBoolean(IsEmailConsent, false)
    }

    override fun setIsEmailConsent(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsEmailConsent, value)
        }
    }

    override fun isPushNotificationConsent(): Boolean {
        return sharedPreferences.getBoolean(IsPushNotificationConsent, false)
    }

    override fun setIsPushNotificationConsent(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsPushNotificationConsent, value)
        }
    }

    override fun isMobileConsent(): Boolean {
        return sharedPreferences.getBoolean(IsMobileConsent, false)
    }

    override fun setIsMobileConsent(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsMobileConsent, value)
        }
    }

    override fun isCloseTipMap(): Boolean {
        return sharedPreferences.getBoolean(IsCloseTipMap, false)
    }

    override fun setIsCloseTipMap(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsCloseTipMap, value)
        }
    }

    override fun isCloseTipList(): Boolean {
        return sharedPreferences.getBoolean(IsCloseTipList, false)
    }

    override fun setIsCloseTipList(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsCloseTipList, value)
        }
    }

    override fun isLoadMap(): Boolean {
        return sharedPreferences.getBoolean(IsLoadMap, false)
    }

    override fun setIsLoadMap(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsLoadMap, value)
        }
    }

    override fun isViewModeMap(): Boolean {
        return sharedPreferences.getBoolean(IsViewModeMap, false)
    }

    /**
     * Writes the same key that isViewModeMap() reads, even though the setter name drops the "Is".
     */
    override fun setViewModeMap(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsViewModeMap, value)
        }
    }

    override fun isChangeFloorMap(): Boolean {
        // Defaults to true, like isShowTutorial, so a fresh install reads true.
        return sharedPreferences.getBoolean(IsChangeFloorMap, true)
    }

    override fun setIsChangeFloorMap(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsChangeFloorMap, value)
        }
    }

    /**
     * key LưuFloor Đang Show
     */
    override fun idFloorNotify(): Int {
        // Returns -1 when no floor id has been stored.
        return sharedPreferences.getInt(IdFloorNotify, -1)
    }

    override fun setFloorNotify(value: Int) {
        sharedPreferences.edit {
            putInt(IdFloorNotify, value)
        }
    }

    override fun nameFloorNotify(): String {
        // Falls back to an empty string when no floor name has been saved.
        return if (sharedPreferences.getString(NameFloorNotify, "") == null) ""
        else sharedPreferences.getString(NameFloorNotify, "")!!
    }

    override fun setNameFloorNotify(value: String?) {
        sharedPreferences.edit {
            putString(NameFloorNotify, value)
        }
    }

    /**
     * key Lưu Shop Đang Show
     */
    override fun idShopNotify(): Int {
        // Returns -1 when no shop id has been stored.
        return sharedPreferences.getInt(IdShopNotify, -1)
    }

    override fun setIdShopNotify(value: Int) {
        sharedPreferences.edit {
            putInt(IdShopNotify, value)
        }
    }

    /**
     * key Lưu Thời gian tạo tài khoản
     */
    override fun accountCreatedAt(): String {
        // When the key is absent or was removed by a null write, this getter returns its fixed
        // fallback literal instead of the empty string the other string getters use.
        return if (sharedPreferences.getString(AccountCreatedAt, "2019") == null) "2019"
        else sharedPreferences.getString(AccountCreatedAt, "2019")!!
    }

    override fun setAccountCreatedAt(value: String?) {
        sharedPreferences.edit {
            putString(AccountCreatedAt, value)
        }
    }

    override fun isNotify(): Boolean {
        return sharedPreferences.getBoolean(IsNotify, false)
    }

    override fun setIsNotify(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsNotify, value)
        }
    }

    override fun isJustChangedPassword(): Boolean {
        return sharedPreferences.getBoolean(IsJustChangedPassword, false)
    }

    override fun setIsJustChangedPassword(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsJustChangedPassword, value)
        }
    }

    override fun setIsForcedLogout(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsForcedLogout, value)
        }
    }

    override fun isForcedLogout(): Boolean {
        return sharedPreferences.getBoolean(IsForcedLogout, false)
    }

    override fun releaseInfo(): String {
        // The value is an opaque string and is empty when nothing has been saved.
        return if (sharedPreferences.getString(ReleaseInfo, "") == null) ""
        else sharedPreferences.getString(ReleaseInfo, "")!!
    }

    override fun setReleaseInfo(value: String?) {
        sharedPreferences.edit {
            putString(ReleaseInfo, value)
        }
    }

    override fun dataMap(): String {
        // The value is an opaque string and is empty when nothing has been saved.
        return if (sharedPreferences.getString(DataMap, "") == null) ""
        else sharedPreferences.getString(DataMap, "")!!
    }

    override fun setDataMap(value: String?) {
        sharedPreferences.edit {
            putString(DataMap, value)
        }
    }

    override fun setSurveyDelayTime(startDay: Long) {
        sharedPreferences.edit {
            // Stored as a Long; getSurveyDelayTime reads it back with 0 as the fallback.
            putLong(SURVEY_DELAY_TIME, startDay)
        }
    }


    override fun isShowDialogMerdeka(): Boolean {
        // Defaults to true, so the dialog flag reads true until false is stored.
        return sharedPreferences.getBoolean(IsShowDialogMerdeka, true)
    }

    override fun setIsShowDialogMerdeka(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(IsShowDialogMerdeka, value)
        }
    }

    /**
     * Removes every key in the file, including tokens, consent flags and both notification stores;
     * on the next read each getter returns its own fallback again, for example true for
     * isShowTutorial.
     */
    override fun clear() {
        sharedPreferences.edit {
            clear()
        }
    }

    override fun isShowOnBoardingScreen(): Boolean {
        return sharedPreferences.getBoolean(keyIsShowOnBoardingScreen, false)
    }

    override fun setIsShowOnBoardingScreen(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(keyIsShowOnBoardingScreen, value)
        }
    }

    override fun saveAppState(isInForceGround: Boolean) {
        sharedPreferences.edit {
            putBoolean(VALUE_IS_APP_IN_FORCEGROUND, isInForceGround)
        }
    }

    override fun isAppInForceGround(): Boolean {
        // Returns false until saveAppState has stored a value.
        return sharedPreferences.getBoolean(VALUE_IS_APP_IN_FORCEGROUND, false)
    }

    override fun saveNotificationQueue(value: NotificationQueue?) {
        sharedPreferences.edit {
            // Gson writes a null queue as the JSON literal null, which getNotificationQueue reads
            // back as null.
            putString(VALUE_NOTIFICATION_QUEUE, Gson().toJson(value))
        }
    }

    override fun getNotificationQueue(): NotificationQueue? {
        // An absent key yields an empty string, which Gson parses to null, so callers get a null
        // queue rather than an exception; the TypeToken supplies the target type.
        return Gson().fromJson<NotificationQueue>(
            sharedPreferences.getString(VALUE_NOTIFICATION_QUEUE, ""),
            object : TypeToken<NotificationQueue>() {

            }.type
        )
    }

    override fun getSurveyDelayTime(): Long? {
        // Never null despite the nullable return type; 0 means no value was stored.
        return sharedPreferences.getLong(SURVEY_DELAY_TIME, 0L)
    }

    override fun saveNotify(value: List<LocalNotification>?) {
        sharedPreferences.edit {
            // A null list is written as JSON null, which getNotify turns back into an empty list.
            putString(KEY_NOTIFICATION_LOCAL, Gson().toJson(value))
        }
    }

    override fun getNotify(): List<LocalNotification> {
        // The TypeToken keeps the LocalNotification element type, which erasure would otherwise
        // lose; an absent key and a stored null both end in emptyList through the elvis.
        return Gson().fromJson<List<LocalNotification>>(
            sharedPreferences.getString(KEY_NOTIFICATION_LOCAL, ""),
            object : TypeToken<List<LocalNotification>>() {

            }.type
        ) ?: emptyList()
    }

    override fun clearNotification() {
        // Removes only the local notification list and leaves every other key; apply() writes
        // asynchronously, as the edit blocks elsewhere do.
        sharedPreferences.edit().remove(KEY_NOTIFICATION_LOCAL).apply()
    }

    override fun saveAppAutoStart(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(PREF_KEY_APP_AUTO_START, value)
        }
    }

    override fun getAppAutoStart(): Boolean {
        // Defaults to false when nothing has been saved.
        return sharedPreferences.getBoolean(PREF_KEY_APP_AUTO_START, false)
    }


    /**
     * These strings are the keys on disk, so renaming any value orphans data already stored under
     * the old string on installed devices.
     */
    companion object {
        const val SharedPref = "SharePref"
        const val IsLogin = "isLogin"
        const val IsJustSignUp = "isJustSignUp"
        const val IsJustSignIn = "isJustSignIn"
        const val IsShowTutorial = "isShowTutorial"
        const val NotificationNumber = "notificationNumber"
        const val IsShowSummary = "isShowSummary"
        const val AccessToken: String = "accessToken"
        const val AccessTokenUser: String = "accessTokenUser"
        const val RefreshToken: String = "refreshToken"
        const val DeviceToken: String = "deviceToken"
        const val ShopperId: String = "shopperId"
        const val UserInfo: String = "userInfo"
        const val IsEmailConsent: String = "isEmailConsent"
        const val IsPushNotificationConsent: String = "isPushNotificationConsent"
        const val IsMobileConsent: String = "isMobileConsent"
        const val IsCloseTipMap: String = "isCloseTipMap"
        const val IsCloseTipList: String = "isCloseTipList"
        const val IsLoadMap: String = "isLoadMap"
        const val IsViewModeMap: String = "isViewModeMap"
        const val IsChangeFloorMap: String = "isChangeFloorMap"
        const val IdFloorNotify: String = "idFloorNotify"
        const val NameFloorNotify: String = "nameFloorNotify"
        const val IdShopNotify: String = "idShopNotify"
        const val AccountCreatedAt: String = "accountCreatedAt"
        const val IsNotify: String = "isNotify"
        const val IsJustChangedPassword: String = "isJustChangedPassword"
        const val IsForcedLogout: String = "isForcedLogout"
        const val ReleaseInfo: String = "releaseInfo"
        const val DataMap: String = "dataMap"
        const val IsShowDialogMerdeka: String = "isShowDialogMerdeka"
        const val keyIsShowOnBoardingScreen: String = "isShowOnBoardingScreen"
        const val VALUE_IS_APP_IN_FORCEGROUND: String = "VALUE_IS_APP_IN_FORCEGROUND"
        const val VALUE_NOTIFICATION_QUEUE: String = "VALUE_NOTIFICATION_QUEUE"
        const val SURVEY_DELAY_TIME = "SURVEY_DELAY_TIME"
        const val KEY_NOTIFICATION_LOCAL = "KEY_NOTIFICATION_LOCAL"
        const val PREF_KEY_APP_AUTO_START = "PREF_KEY_APP_AUTO_START"
    }

}
