/*
 * Checks that Home, once location is allowed and the device is on the mall network, goes on to the
 * connected screen, and that a refused session is retried a fixed number of times. joinWiFi sets
 * the SSID the shadow WifiManager reports, and runs before Home opens so Home reads it. In the
 * first test Home asks for fine location and the test answers the request itself. In the second,
 * coarse location is granted beforehand and the stub's daily sessions are used up first.
 */
package com.dormevo.ui.main_tabbar

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import com.dormevo.data.source.FreeWiFiRepositoryImpl
import com.dormevo.data.source.remote.FreeWiFiRemoteDataSource
import com.dormevo.data.source.remote.api.service.WilasServiceClient
import com.dormevo.host.DeviceRunner
import com.dormevo.host.Host
import com.dormevo.stubserver.StubServer
import com.dormevo.ui.generateotp.ConnectIPCFreeWiFiSuccessActivity
import com.dormevo.utils.EncryptUtils
import com.dormevo.utils.SharePreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** Home in the foreground → location → the mall's SSID → Wilas ipmac, sessionupdate → the connected screen. */
@RunWith(DeviceRunner::class)
class FreeWiFiConnectTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's WiFi (the host's): connected to the network named [ssid]. */
    private fun joinWiFi(ssid: String) {
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID(ssid)
        // Set on the shadow of the system WifiManager, the same service the app gets from the
        // application context.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(wifi)
    }

    @Test
    fun firstRunAsksForLocationThenConnectsOnTheMallWiFi() {
        joinWiFi("#WIFI@TOPPEN")
        val home = Host.guestHome() as HomeActivity
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // The user allows it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Granting the permission does not reach the activity, so the result callback is called
        // directly with the requested code and the granted result.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Host.settle()
        assertEquals(ConnectIPCFreeWiFiSuccessActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedSessionIsTriedFourTimesMoreThenLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        joinWiFi("#WIFI@TOPPEN")
        // This phone has had its free sessions today.
        val wilas = FreeWiFiRepositoryImpl(FreeWiFiRemoteDataSource(WilasServiceClient.getInstance()))
        // The count comes from the stub server's seed, so the loop uses up exactly the daily
        // quota, whatever it is set to.
        repeat(StubServer.loadSeed().getAsJsonObject("wilas").get("sessions_per_day").asInt) {
            wilas.updateSession(EncryptUtils.WILAS_TOKEN_ID, EncryptUtils.WILAS_OU, "earlier").toBlocking().single()
        }
        Host.guestHome()
        Host.settle()
        // A stored retry count of 4 and no started activity mean the refused session was tried
        // four more times, then dropped.
        assertEquals(4, SharePreferencesUtils.getTimesRetry(app))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
