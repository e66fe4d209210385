/*
 * Runs the whole app from its launcher screen in one test. A server is started, and each activity
 * reached is given time to settle and is screenshotted under a numbered name. Then follow supplies
 * the next activity; the loop ends when it returns null.
 */
package com.twobegypt.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/**
 * Starts the program in its host: the shop server's stand-in, then the app from its launcher intent,
 * followed from screen to screen; a screenshot of each lands in target/screens/.
 * Run: mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        val server = ShopServer.start(0)
        try {
            val run = AppRun(server)
            var activity: android.app.Activity? = run.launch()
            var n = 0
            while (activity != null) {
                run.runUntil(3) { false }
                // The counter is zero-padded, so files sort in the order reached, e.g. the second
                // screen becomes 02- plus its class's simple name.
                val name = "%02d-%s".format(++n, activity.javaClass.simpleName)
                println("reached screen: $name -> ${run.screenshot(activity, name)}")
                activity = run.follow(activity, 15)
            }
        } finally {
            // This runs whether the walk ends normally or throws.
            server.stop()
        }
    }
}
