package com.dormevo.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command: the app started from its launcher as Android starts it, with the stub server behind it,
 * left on its first screen and drawn to target/screenshots/start.png.
 */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Host.launch()
        println("The app is on its first screen (${activity.javaClass.simpleName}); screenshot: " +
            Host.screenshot(activity, "start").absolutePath)
    }
}
