package com.dormevo.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.stubserver.StubServer
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.SharePreferencesUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.WorkManager
import com.dormevo.R
import com.dormevo.ui.login.LoginFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The parts of starting and running the app that Android does and Robolectric leaves to its host. */
object Host {

    /** As the launcher does: the activity the manifest names for MAIN/LAUNCHER starts (see start). */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return start(launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name))
    }

    /**
     * As Android starts an activity by an intent from outside the app (the launcher, a notification's PendingIntent):
     * the app's own services answer its binds, then the activity the intent names starts and runs until it settles.
     */
    fun start(intent: Intent): Activity {
        bindServices()
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        return activity
    }

    /** As Android does in the app's process: the app's own services answer the app's binds (Robolectric binds to nothing by itself). */
    fun bindServices() {
        val app = RuntimeEnvironment.getApplication()
        val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services
        services.orEmpty().filter { it.name.startsWith(app.packageName) }.forEach { info ->
            val serviceIntent = Intent().setClassName(app, info.name)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.name) as Class<android.app.Service>, serviceIntent).create().get()
            service.onBind(serviceIntent)?.let { shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent, ComponentName(app, info.name), it) }
        }
    }

    /** Runs the main looper while the app's background work (RxJava's threads, Tasks) comes back to it. */
    fun settle(rounds: Int = 25) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** A tap: the clock moves on first, as a person's finger is never as quick as a test (the app drops taps within 800 ms). */
    fun click(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.performClick()
        settle()
    }

    /** The activity Android shows now: the last one started that is still running. */
    fun current(): Activity = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.let { started ->
        if (started == null) error("no activity started") else Robolectric.buildActivity(
            @Suppress("UNCHECKED_CAST") (Class.forName(started.component!!.className) as Class<Activity>), started
        ).setup().get().also { settle() }
    }

    /** As Android does on a rotation or after the process's death: the activity's state saved, a new one made from it. */
    fun recreate(activity: Activity): Activity {
        val state = android.os.Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        activity.finish()
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get().also { settle() }
    }

    /** Moves the clock on and runs what falls due (HomeActivity hands its map data to the screens a second after it has it). */
    fun after(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
        settle()
    }

    /** A stub server of the test's own (stopped by the test), with the app's shopper client pointed at it. */
    fun ownShopperServer(seed: JsonObject = StubServer.loadSeed()): StubServer = StubServer(seed).start(0).also {
        System.setProperty("dormevo.api.base", it.baseUrl())
        ShoptimaShopperServiceClient.initialize(RuntimeEnvironment.getApplication())
    }

    /** A guest's way in from the app's start: onboarding, "Continue as guest", Home with the map data handed out. */
    fun guestHome(): Activity {
        val splash = launch()
        click(splash.findViewById<android.view.View>(com.dormevo.R.id.btnNext).findViewById(com.dormevo.R.id.layoutContainer))
        click(splash.findViewById(com.dormevo.R.id.tvContinueAsGuest))
        return current().also { after(1) }
    }

    /**
     * The session the app's sign-in (LoginFragment) leaves: a real token pair and profile from the stub server through
     * the app's own client, saved as the sign-in saves them. Needs the app created (DeviceRunner) and not yet launched.
     */
    fun signIn(username: String = "60123456789", password: String = "Passw0rd1"): TokenResponse {
        val app = RuntimeEnvironment.getApplication()
        val shopper = ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance()))
        val tokens = shopper.doRequestToken(username, password).toBlocking().single()
        val user = shopper.signIn("${tokens.tokenType} ${tokens.accessToken}").toBlocking().single()
        SharePrefUtils(app).apply {
            setAccessToken(tokens.accessToken)
            setRefreshToken(tokens.refreshToken)
            setShopperId(tokens.shopperId.toString())
            setUserInfo(Gson().toJson(user))
            setIsLogin(true)
        }
        SharePreferencesUtils.saveUser(app, user)
        return tokens
    }

    /** Signs in as the seed's shopper on the sign-in screen the activity shows, as a person types it; gives the screen it opens. */
    fun signIn(activity: FragmentActivity, mobile: String = "123456789", password: String = "Passw0rd1"): Activity {
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val login = fragments(activity.supportFragmentManager).last { it is LoginFragment }.requireView()
        login.findViewById<EditText>(R.id.editPhoneNumber).setText(mobile)
        login.findViewById<EditText>(R.id.edPassword_signIn).setText(password)
        click(login.findViewById(R.id.btnLogin))
        return current()
    }

    /** Moves the clock on until WorkManager, on its own threads, has run the work tagged so (due within a minute). */
    fun finishWork(tag: String) {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        repeat(600) {
            if (work.getWorkInfosByTag(tag).get().let { infos -> infos.isNotEmpty() && infos.all { it.state.isFinished } }) return settle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        error("work $tag not finished")
    }

    /** Draws the activity's window into target/screenshots/<name>.png (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/screenshots/$name.png").apply {
            parentFile.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** A shopper signs in from the app's start: onboarding, Log in, the phone number (country code +60) and password. */
    fun signInFromStart(phone: String, password: String): Activity {
        val splash = launch() as FragmentActivity
        click(splash.findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        click(splash.findViewById<View>(R.id.btnLogin).findViewById(R.id.layoutContainer))
        return signIn(splash, phone, password)
    }

    /** Picks a value from a dropdown (PrimaryDropdown) as a finger does: opens its list and taps the row. */
    fun pick(dropdown: View, value: String) {
        click(dropdown.findViewById(R.id.containerDropdown))
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.rclDropdown).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        click((0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.tvItem).text == value })
    }

    /** Keeps what is printed from now on: the stub server prints the codes it sends, its stand-in for SMS and e-mail. */
    fun console(): ByteArrayOutputStream = ByteArrayOutputStream().also { kept ->
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) = kept.write(b).also { out.write(b) }
        }, true))
    }
}
