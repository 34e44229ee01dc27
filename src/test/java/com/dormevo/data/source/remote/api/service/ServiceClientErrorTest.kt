package com.dormevo.data.source.remote.api.service

import android.app.Application
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.RewardTransactionRequest
import com.dormevo.data.source.remote.api.response.LoginErrorResponse
import com.dormevo.data.source.remote.api.response.SignUpErrorResponse
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Observable
import java.net.InetSocketAddress

/** A failed call, as the presenters' RequestError callbacks receive it from a client built by ServiceClient. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceClientErrorTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }

    @After
    fun stop() = server.stop(0)

    private fun reply(path: String, status: Int, body: String) = server.createContext(path) { exchange ->
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun failureOf(call: Observable<*>): BaseException {
        var failure: BaseException? = null
        call.subscribe({ fail("no error") }, object : RequestError() {
            override fun onRequestError(error: BaseException) {
                failure = error
            }
        })
        return failure!!
    }

    @Test
    fun httpErrorsCarryTheStatusAndTheErrorBody() {
        reply("/api/v1/users/logout", 401, """{"error_message":"Token expired"}""")
        reply("/api/v1/reward-transaction/store", 422, """{"error_code":"ParamValidationFailed",
            "error_message":"Redeem failed","error_details":[{"error_code":"notApplicable",
            "error_field":"mall_code","error_message":"Not valid in this store"}]}""")
        // The same Gson as ToppenServiceClient.initialize builds.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val api = ServiceClient.createServiceShoptima(RuntimeEnvironment.getApplication(),
            "http://127.0.0.1:${server.address.port}/api/v1/", ToppenApi::class.java, gson, false)

        val unauthorized = failureOf(api.logout("Bearer old"))
        assertEquals(401, unauthorized.errorCode)
        assertEquals("Token expired", unauthorized.getErrorBodyAs(LoginErrorResponse::class.java).errorMessage)

        val rejected = failureOf(api.saveRewardTransaction(RewardTransactionRequest()))
        assertEquals("422", rejected.errorCode.toString())
        val body = rejected.getErrorBodyAs(SignUpErrorResponse::class.java)
        assertEquals("ParamValidationFailed", body.errorCode)
        assertEquals("Redeem failed", body.errorMessage)
        assertEquals("mall_code", body.errorDetails[0].errorField)
        assertEquals("Not valid in this store", body.errorDetails[0].errorMessage)
    }
}
