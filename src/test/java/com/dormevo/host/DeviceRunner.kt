package com.dormevo.host

import com.dormevo.stubserver.StubServer
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowApplication
import java.lang.reflect.Method

/**
 * Robolectric, this app's host here, doing what a device does at an app's start: each test is a new process, named
 * after the package; the manifest's content providers (WorkManager's and ProcessLifecycleOwner's initializers among
 * them) are created before Application.onCreate; and each test's app talks to a fresh local stub server
 * (stubs/server) through the dormevo.api.base setting.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        server?.stop()
        server = StubServer(StubServer.loadSeed()).start(0).also { System.setProperty("dormevo.api.base", it.baseUrl()) }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The app's process takes its package's name, as on a device: WorkManager runs work only in that process.
        val app = sandbox.bootstrappedClass<Any>(RuntimeEnvironment::class.java).getMethod("getApplication").invoke(null)
        val packageName = app.javaClass.getMethod("getPackageName").invoke(app)
        sandbox.bootstrappedClass<Any>(ShadowApplication::class.java).getMethod("setProcessName", String::class.java)
            .invoke(null, packageName)
        app.javaClass.getMethod("getApplicationInfo").invoke(app).let { it.javaClass.getField("processName").set(it, packageName) }
    }

    /** Each test is a new start of the app's process: a new sandbox, so no library singleton outlives a test. */
    override fun getSandbox(method: FrameworkMethod): AndroidSandbox {
        val manager = RobolectricTestRunner::class.java.getDeclaredField("sandboxManager").apply { isAccessible = true }.get(this)
        (manager.javaClass.getDeclaredField("sandboxesByKey").apply { isAccessible = true }.get(manager) as MutableMap<*, *>).clear()
        return super.getSandbox(method)
    }

    private var server: StubServer? = null
}
