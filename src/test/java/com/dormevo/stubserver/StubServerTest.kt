package com.dormevo.stubserver

import android.app.Application
import com.dormevo.data.model.User
import com.dormevo.data.source.FreeWiFiRepositoryImpl
import com.dormevo.data.source.MapShopRepositoryImpl
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.FreeWiFiRemoteDataSource
import com.dormevo.data.source.remote.MapRemoteDataSource
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.StoreGuideRemoteDataSource
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey
import com.dormevo.data.source.remote.api.request.CreatePasswordResetOTPRequest
import com.dormevo.data.source.remote.api.request.NotificationStatusRequest
import com.dormevo.data.source.remote.api.request.RatingRequestSurvey
import com.dormevo.data.source.remote.api.request.ReddemedRequest
import com.dormevo.data.source.remote.api.request.RedeemVoucherRequest
import com.dormevo.data.source.remote.api.request.RequestOTPVerificationRequest
import com.dormevo.data.source.remote.api.request.RewardTransactionRequest
import com.dormevo.data.source.remote.api.request.SkipRatingRequestSurvey
import com.dormevo.data.source.remote.api.request.ToppenUserSyncRequest
import com.dormevo.data.source.remote.api.request.UpdateShopperPasswordViaOTPRequest
import com.dormevo.data.source.remote.api.request.UpdateShopperRequest
import com.dormevo.data.source.remote.api.request.UserSignUpRequest
import com.dormevo.data.source.remote.api.response.LoginErrorResponse
import com.dormevo.data.source.remote.api.response.OTPErrorResponse
import com.dormevo.data.source.remote.api.response.SignUpErrorResponse
import com.dormevo.data.source.remote.api.service.MapShopClient
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.data.source.remote.api.service.WilasServiceClient
import com.dormevo.utils.EncryptUtils
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Observable
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The app's repositories, through its own Retrofit clients pointed at the local stub server by
 * dormevo.api.base, called with the arguments the presenters give and read as they read them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerTest {
    private lateinit var server: StubServer
    private lateinit var shopper: ShoptimaShopperRepositoryImpl
    private lateinit var mall: ToppenRepositoryImpl

    @Before
    fun setUp() = serve(StubServer.loadSeed())

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("dormevo.api.base")
    }

    /** Starts a server on a free port and builds the app's four clients against it, as the app does at start. */
    private fun serve(seed: JsonObject) {
        server = StubServer(seed).start(0)
        System.setProperty("dormevo.api.base", server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        ShoptimaShopperServiceClient.initialize(application)
        ToppenServiceClient.initialize(application)
        MapShopClient.initialize(application)
        WilasServiceClient.initialize(application)
        shopper = ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance()))
        mall = ToppenRepositoryImpl(ToppenRemoteDataSource(ToppenServiceClient.getInstance()))
    }

    private fun <T> Observable<T>.get(): T = toBlocking().single()

    private fun Observable<*>.failure(): BaseException = try {
        toBlocking().single()
        throw AssertionError("no error")
    } catch (error: BaseException) {
        error
    }

    private fun signIn() = shopper.doRequestToken("60123456789", "Passw0rd1").get()

    /** Requests the OTP for the user's mobile and reads it from the server's console, the stand-in for SMS. */
    private fun smsCode(user: User): String {
        val console = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer, true))
        try {
            shopper.doRequestPin(RequestOTPVerificationRequest(user.mobileCountryPrefix, user.mobile)).get()
        } finally {
            System.setOut(console)
        }
        return Regex("code is (\\d{6})").find(buffer.toString())!!.groupValues[1]
    }

    private fun signUp(user: User, code: String) = shopper.doSignUp(UserSignUpRequest(user).apply { mobileVerificationOTP = code })

    @Test
    fun signInNeedsTheRightPasswordAndTheTokenOpensTheAccount() {
        val refused = shopper.doRequestToken("60123456789", "Wrong0pass").failure()
        assertEquals("The mobile number or password is incorrect.", refused.getErrorBodyAs(LoginErrorResponse::class.java).errorMessage)
        val tokens = signIn()
        val bearer = "${tokens.tokenType} ${tokens.accessToken}"
        assertEquals("aina@mail.example", shopper.signIn(bearer).get().email)

        shopper.updateNotificationConsent(bearer, false, true, true).get()
        with(shopper.getNotificationConsent(bearer).get()) {
            assertEquals(listOf(false, true, true, true), listOf(pushNotificationConsent, emailConsent, smsConsent, callConsent))
        }
        shopper.updatePass(UpdateShopperRequest().apply { currentPassword = "Passw0rd1"; newPassword = "Newpass22" }, bearer).get()
        shopper.doRequestToken("60123456789", "Newpass22").get()
        val renewed = shopper.doRequestToken(tokens.refreshToken).get()
        assertEquals(401, shopper.signIn(bearer).failure().errorCode)

        shopper.deleteAccount("Bearer ${renewed.accessToken}").get()
        assertEquals(400, shopper.doRequestToken("60123456789", "Newpass22").failure().errorCode)
    }

    @Test
    fun signUpNeedsTheSmsCodeBeforeItExpires() {
        val user = User().apply {
            givenName = "Lee"; familyName = "Wong"; email = "lee@mail.example"
            mobileCountryPrefix = "60"; mobile = "198765432"; password = "Secret123"
        }
        server.stop()
        serve(StubServer.loadSeed().apply { getAsJsonObject("shopper").addProperty("otp_valid_seconds", 0) })
        assertEquals("mobileOtpExpired", signUp(user, smsCode(user)).failure().getErrorBodyAs(SignUpErrorResponse::class.java).errorCode)
        server.stop()
        serve(StubServer.loadSeed())

        val code = smsCode(user)
        val wrong = signUp(user, if (code == "000000") "111111" else "000000").failure()
        assertEquals("otp", wrong.getErrorBodyAs(SignUpErrorResponse::class.java).errorDetails[0].errorField)
        val bearer = "Bearer ${signUp(user, code).get().accessToken}"
        val edited = shopper.doUpdateUser(bearer, UserSignUpRequest(user).apply { givenName = "Leon" }).get()
        assertEquals("Leon", edited.givenName)
        assertEquals("lee@mail.example", shopper.signIn("Bearer ${shopper.doRequestToken("60198765432", "Secret123").get().accessToken}").get().email)
    }

    @Test
    fun passwordResetSendsAnOtpOnlyForARegisteredEmail() {
        val unknown = shopper.forgotPass(CreatePasswordResetOTPRequest("nobody@mail.example", "email")).failure()
        assertEquals("ParamValidationFailed", unknown.getErrorBodyAs(OTPErrorResponse::class.java).errorCode)
        val otp = shopper.forgotPass(CreatePasswordResetOTPRequest("aina@mail.example", "email")).get().otp
        val reset = UpdateShopperPasswordViaOTPRequest().apply { account = "aina@mail.example"; this.otp = otp; password = "Reset1234" }
        // The reply is read as the abstract BaseResponse, so it arrives as an error without a body,
        // which ChangePasswordActivity takes as success.
        assertNull(shopper.changePass(reset).failure().getErrorBodyAs(OTPErrorResponse::class.java))
        shopper.doRequestToken("60123456789", "Reset1234").get()
    }

    @Test
    fun redeemNeedsTheStorePinAndUsesTheVoucher() {
        val tokens = signIn()
        val bearer = "Bearer ${tokens.accessToken}"
        assertEquals(listOf("Dining", "Fashion"), shopper.doRequestReward().get().data!!.map { it.categoryId })
        assertEquals(setOf("unused", "used", "burnt"), shopper.doRequestVoucher(bearer).get().vouchers.map { it.voucherStatus }.toSet())
        fun redeem(pin: String) = shopper.doRedeemVoucher(bearer, tokens.shopperId, ReddemedRequest(0, listOf(RedeemVoucherRequest("5001")), pin, "TPN"))

        val wrongPin = redeem("000000").failure()
        assertEquals("422", wrongPin.errorCode.toString())
        assertEquals("PIN", wrongPin.getErrorBodyAs(SignUpErrorResponse::class.java).errorDetails[0].errorField)
        val redeemed = redeem("135790").get()
        assertEquals("Kopi Corner" to "TPN-5001-AX", redeemed.storeName to redeemed.vouchers!![0].voucherNumber)
        val log = RewardTransactionRequest(1001, 5001, "TPN-5001-AX", "Kopi Corner", "2025-01-15 10:00", "Success", "", "135790")
        assertTrue(mall.saveRewardTransaction(log).get().success!!)
        assertEquals("burnt", shopper.doRequestVoucher(bearer).get().vouchers.first { it.id == "5001" }.voucherStatus)
    }

    @Test
    fun mallScreensReadTheirContent() {
        assertEquals("2", mall.getListBannerHome().get()[1].screenApp)
        assertEquals("https://www.mall.example/business/leasing", mall.getBusinessBanner().get().url)
        assertEquals("Kids Zone", mall.doRequestAllZone().get()[0].name)
        assertEquals("atm_", StoreGuideRemoteDataSource(ToppenServiceClient.getInstance()).getDirectory().get()[0].slug)
        assertEquals(3, mall.doRequestFAQ().get().size)
        assertEquals("#WIFI@TOPPEN", mall.getSSID().get().ssid)
    }

    @Test
    fun storeSearchFiltersByNameAndCategories() {
        assertEquals(listOf("Cafe", "Western", "Asian", "Desserts"), mall.doRequestStoreCategories().get().map { it.name })
        assertEquals(3, mall.fetchStores(null, null).get().size)
        // As StoresBookingFragment calls it: the search text, then the checked category ids.
        assertEquals(listOf("Kopi Corner", "Sweet Spoon"), mall.fetchStores("", "1").get().map { it.name })
        assertEquals(listOf("Sweet Spoon"), mall.fetchStores("spoon", "1,2").get().map { it.name })
        assertEquals(listOf("Ribeye Steak", "Beef Burger", "Iced Lemon Tea"), mall.getStore(12).get().allMenuItem!!.map { it.name })
    }

    @Test
    fun notificationsChangeWhenReadOrDeleted() {
        val sync = ToppenUserSyncRequest().apply { shopperId = "1001"; deviceToken = "device-1"; email = "aina@mail.example"; phoneType = "android" }
        val mallToken = mall.doSyncUser(sync).get().userToppen!!.accessToken
        assertEquals(listOf(301), mall.getNotifications("device-1").get().map { it.id })

        mall.postReadNotification(NotificationStatusRequest(1001, 301)).get()
        mall.postDeleteNotification(NotificationStatusRequest(1001, 302)).get()
        assertEquals(listOf(301 to "read"), mall.getListNotificationFirebase("1001").get().result!!.map { it.id to it.status })
        assertEquals(0, mall.getNotifications("device-1").get().size)

        mall.logout(mallToken).get()
        assertEquals(401, mall.logout(mallToken).failure().errorCode)
    }

    @Test
    fun npsSurveyIsOfferedUntilRatedAndNotTheDayItIsSkipped() {
        fun active(day: String) = mall.doCheckSurvey(CheckRequestSurvey("$day 10:00:00", "1001", "Rahman Aina", "aina@mail.example", "60123456789")).get().result!!
        val survey = active("2025-01-15")
        val surveyId = survey.surveyData!!.id.toString()
        assertEquals(true, survey.active)
        mall.doSkipSurvey(SkipRatingRequestSurvey("2025-01-15 10:01:00", "1001", surveyId)).get()
        assertEquals(false, active("2025-01-15").active)
        assertEquals(true, active("2025-01-16").active)
        assertEquals(9, mall.doRatingSurvey(RatingRequestSurvey("2025-01-16 10:01:00", "1001", surveyId, 9, "Great")).get().result!!.score)
        assertEquals(false, active("2025-01-17").active)
    }

    @Test
    fun mapFilesReadThroughTheMapRepository() {
        val map = MapShopRepositoryImpl(MapRemoteDataSource(MapShopClient.getInstance()))
        val release = map.getReleaseInfo().get()
        val data = map.getDataMap().get()
        assertEquals(release.version to release.releaseDate, data.version to data.releaseDate)
        val poiIds = data.pois!!.map { it.id }
        assertTrue(data.offers!!.all { offer -> poiIds.containsAll(offer.pois!!) })
        assertTrue(data.pois!!.all { poi -> data.categories!!.any { it.code == poi.mainCategory } && poi.contact?.floorNumber != null })
    }

    @Test
    fun wilasGivesAnOtpAMacAndASession() {
        val wifi = FreeWiFiRepositoryImpl(FreeWiFiRemoteDataSource(WilasServiceClient.getInstance()))
        // The encrypted query, which the stand-in can't read (the app sends no IV).
        val query = "c2VhbGVk"
        val otp = wifi.getOTP(EncryptUtils.WILAS_TOKEN_ID, EncryptUtils.WILAS_OU, EncryptUtils.WILAS_TYPE_GENERATE_OTP, query).get()[0]
        assertTrue(otp.result!!.otp!!.matches(Regex("\\d{6}")))
        val mac = wifi.getMacFromIP(EncryptUtils.WILAS_TOKEN_ID, EncryptUtils.WILAS_OU, query).get()[0]
        assertEquals("success" to "02:00:7F:00:00:01", mac.status to mac.result)
        assertEquals("success", wifi.updateSession(EncryptUtils.WILAS_TOKEN_ID, EncryptUtils.WILAS_OU, query).get()[0].status)
    }
}
