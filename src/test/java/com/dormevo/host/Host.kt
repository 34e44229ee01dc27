package com.dormevo.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream

/** The parts of starting and running the app that Android does and Robolectric leaves to its host. */
object Host {

    /**
     * As the launcher does: the app's own services answer the app's binds (Robolectric binds to nothing by itself),
     * then the activity the manifest names for MAIN/LAUNCHER starts and runs until it settles.
     */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services
        services.orEmpty().filter { it.name.startsWith(app.packageName) }.forEach { info ->
            val intent = Intent().setClassName(app, info.name)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(info.name) as Class<android.app.Service>, intent).create().get()
            service.onBind(intent)?.let { shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, info.name), it) }
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activityInfo = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(activityInfo.name) as Class<Activity>, launcher).setup().get()
        settle()
        return activity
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
    fun signIn(phone: String, password: String): Activity {
        val splash = launch() as FragmentActivity
        click(splash.findViewById<View>(R.id.btnNext).findViewById(R.id.layoutContainer))
        click(splash.findViewById<View>(R.id.btnLogin).findViewById(R.id.layoutContainer))
        val login = splash.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        login.findViewById<EditText>(R.id.editPhoneNumber).setText(phone)
        login.findViewById<EditText>(R.id.edPassword_signIn).setText(password)
        click(login.findViewById(R.id.btnLogin))
        return current()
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
