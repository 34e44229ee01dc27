package com.dormevo.stubserver

import com.dormevo.data.source.remote.api.request.NotificationStatusRequest
import com.dormevo.data.source.remote.api.request.RedeemVoucherRequest
import com.dormevo.data.source.remote.api.request.ReddemedRequest
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.response.NotificationFirebaseResponse
import com.dormevo.data.source.remote.api.response.ReleaseResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The local server that stands in for the app's four remote APIs, over HTTP, with the bodies the
 * app's request and response classes write and read.
 */
class StubServerTest {
    private val gson = Gson()
    private val http = OkHttpClient()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer(StubServer.loadSeed()).start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun send(path: String, body: RequestBody? = null, token: String? = null, method: String = if (body == null) "GET" else "POST", to: StubServer = server): Pair<Int, String> {
        val request = Request.Builder().url(to.baseUrl() + path).method(method, body).header("Api-Key", "YOUR_API_KEY")
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { return it.code() to it.body()!!.string() }
    }

    private fun json(value: Any) = RequestBody.create(MediaType.get("application/json"), gson.toJson(value))

    private fun form(vararg fields: Pair<String, String>) = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()

    private fun parse(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    private fun signIn(username: String, password: String) =
        send("shopper/v2/oauth/token", form("username" to username, "password" to password, "grant_type" to "password"))

    /** Requests an OTP for the mobile number and reads it from the server's console, the stand-in for SMS. */
    private fun smsCode(mobile: String, to: StubServer = server): String {
        val console = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer, true))
        try {
            send("shopper/v1/oauth/mobile_verification/otps", json(mapOf("mobile" to mobile, "mobile_country_prefix" to "60")), to = to)
        } finally {
            System.setOut(console)
        }
        return Regex("code is (\\d{6})").find(buffer.toString())!!.groupValues[1]
    }

    @Test
    fun signInNeedsTheRightPasswordAndAToken() {
        assertEquals(400, signIn("60123456789", "Wrong0pass").first)
        val tokens = parse(signIn("60123456789", "Passw0rd1").second)
        val accessToken = tokens["access_token"].asString
        assertEquals(401, send("shopper/v1/me").first)
        assertEquals("aina@mail.example", parse(send("shopper/v1/me", token = accessToken).second)["email"].asString)

        val renewed = parse(send("shopper/v2/oauth/token", form("refresh_token" to tokens["refresh_token"].asString, "grant_type" to "refresh_token")).second)
        assertEquals(401, send("shopper/v1/me", token = accessToken).first)
        assertEquals(200, send("shopper/v1/me", token = renewed["access_token"].asString).first)
    }

    @Test
    fun signUpNeedsTheMobilesOtpBeforeItExpires() {
        val shopper = mapOf("given_name" to "Lee", "family_name" to "Wong", "email" to "lee@mail.example",
            "mobile_country_prefix" to "60", "mobile" to "198765432", "password" to "Secret123")
        val code = smsCode("198765432")
        val wrong = parse(send("shopper/v1/shoppers", json(shopper + ("mobile_verification_otp" to if (code == "000000") "111111" else "000000"))).second)
        assertEquals("mobileOtpNotMatched", wrong["error_code"].asString)
        assertEquals("otp", wrong["error_details"].asJsonArray[0].asJsonObject["error_field"].asString)

        val seed = StubServer.loadSeed().apply { getAsJsonObject("shopper").addProperty("otp_valid_seconds", 0) }
        val hurried = StubServer(seed).start(0)
        try {
            val late = send("shopper/v1/shoppers", json(shopper + ("mobile_verification_otp" to smsCode("198765432", hurried))), to = hurried)
            assertEquals(422, late.first)
            assertEquals("mobileOtpExpired", parse(late.second)["error_code"].asString)
        } finally {
            hurried.stop()
        }

        assertEquals(200, send("shopper/v1/shoppers", json(shopper + ("mobile_verification_otp" to code))).first)
        assertEquals(200, signIn("60198765432", "Secret123").first)
    }

    @Test
    fun redeemNeedsTheStorePinAndUsesTheVoucher() {
        val token = parse(signIn("60123456789", "Passw0rd1").second)["access_token"].asString
        val usages = "shopper/v1/server/shoppers/1001/voucher_wallet/usages"
        val wrongPin = send(usages, json(ReddemedRequest(0, listOf(RedeemVoucherRequest("5001")), "000000", "TPN")), token)
        assertEquals(422, wrongPin.first)
        assertEquals("PIN", parse(wrongPin.second)["error_details"].asJsonArray[0].asJsonObject["error_field"].asString)

        val redeemed = send(usages, json(ReddemedRequest(0, listOf(RedeemVoucherRequest("5001")), "135790", "TPN")), token)
        assertEquals("Kopi Corner", parse(redeemed.second)["store_name"].asString)
        val wallet = parse(send("shopper/v1/me/voucher_wallet", token = token).second)["vouchers"].asJsonArray
        assertEquals("used", wallet.map { it.asJsonObject }.first { it["voucher_id"].asString == "5001" }["voucher_status"].asString)
        assertEquals(422, send(usages, json(ReddemedRequest(0, listOf(RedeemVoucherRequest("5001")), "135790", "TPN")), token).first)
    }

    @Test
    fun notificationsChangeWhenReadOrDeleted() {
        fun list() = gson.fromJson(send("mall/notification/list/1001").second, NotificationFirebaseResponse::class.java).result!!
        assertEquals("unread", list().first { it.id == 301 }.status)

        send("mall/notification/read", json(NotificationStatusRequest(1001, 301)))
        send("mall/notification/delete", json(NotificationStatusRequest(1001, 302)))
        assertEquals(listOf(301 to "read"), list().map { it.id to it.status })
        assertEquals(404, send("mall/notification/read", json(NotificationStatusRequest(1001, 302))).first)
    }

    @Test
    fun mapDataReadsAsTheAppsMapDataResponse() {
        val release = gson.fromJson(send("map/release.json").second, ReleaseResponse::class.java)
        val data = gson.fromJson(send("map/data.json").second, MapDataResponse::class.java)
        assertEquals(release.version, data.version)
        val poiIds = data.pois!!.map { it.id }
        assertTrue(data.offers!!.all { offer -> offer.pois!!.all { it in poiIds } })
        val categoryCodes = data.categories!!.map { it.code }
        assertTrue(data.pois!!.all { it.mainCategory in categoryCodes && it.contact?.floorNumber != null })
    }

    @Test
    fun wilasAnswersOtpMacAndSession() {
        val fields = arrayOf("tokenid" to "2", "ou" to "tssCA.tssDT.tssRS.Toppen", "q" to "c2VhbGVk")
        val otp = JsonParser.parseString(send("wilas/generateotp.wilas", form(*fields, "type" to "2")).second).asJsonArray[0].asJsonObject
        assertTrue(otp["result"].asJsonObject["otp"].asString.matches(Regex("\\d{6}")))
        val mac = JsonParser.parseString(send("wilas/ipmac.wilas", form(*fields)).second).asJsonArray[0].asJsonObject
        assertEquals("02:00:7F:00:00:01", mac["result"].asString)
        val session = JsonParser.parseString(send("wilas/sessionupdate.wilas", form("tokenid" to "2", "ou" to "x")).second).asJsonArray[0].asJsonObject
        assertEquals("error", session["status"].asString)
    }
}
