package com.dormevo.host

import com.dormevo.stubserver.StubServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, this app's host here, doing what a device does at an app's start: the manifest's content providers
 * (WorkManager's and ProcessLifecycleOwner's initializers among them) are created before Application.onCreate, and
 * each test's app talks to a fresh local stub server (stubs/server) through the dormevo.api.base setting.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        server?.stop()
        server = StubServer(StubServer.loadSeed()).start(0).also { System.setProperty("dormevo.api.base", it.baseUrl()) }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    private var server: StubServer? = null
}
