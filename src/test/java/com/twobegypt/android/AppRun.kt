/*
 * Runs the app under Robolectric the way the system would: it launches the launcher activity, then
 * follows each activity the current screen asks to start by launching that same intent. The
 * constructor points the app's URL settings at the given server and clears the cached main
 * Retrofit, so an AppRun must be built before anything is launched. runUntil is the shared clock:
 * it advances the main looper in 100 ms steps and sleeps so background threads get real time.
 * follow, the tests' waits and tap all rely on it, and taps, toolbar lookups and screenshots act
 * on a launched activity's laid-out view tree.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Drives the app in Robolectric as Android would: launcher intent, then each activity the app starts. */
class AppRun(val server: ShopServer?) {
    init {
        // With a null server both properties fall back to the same fixed local URL; the listing
        // URL is always that base with storeListing appended.
        System.setProperty("shop.baseUrl", server?.baseUrl() ?: "http://127.0.0.1:9/")
        System.setProperty("store.listingUrl", (server?.baseUrl() ?: "http://127.0.0.1:9/") + "storeListing")
        // the main Retrofit is built once per process from the setting; each run's server has its own port
        app.observer.ApiClient.mainRetrofit = null
    }

    /** Starts the launcher activity from the launcher intent that the manifest declares. */
    fun launch(intent: Intent = launcherIntent()): Activity {
        // activities an earlier screen started and nobody followed are not this launch's
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        // The intent must name a component, whose class is loaded by name; asSubclass throws
        // ClassCastException if it is not an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // resumed and attached to a window.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // The !! throws if the manifest declares no launcher activity for the package.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    /** Runs the main looper (and the app's background threads) until [done] holds or the time runs out. */
    fun runUntil(seconds: Long = 20, done: () -> Boolean): Boolean {
        // A wall-clock deadline: the default 20 seconds gives 20000 ms, and each pass costs 100 ms
        // of looper time plus at least 20 ms of real sleep.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Idling the paused main looper for 100 ms runs posted messages and any delayed ones
            // that fall due; the sleep below lets real threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return done()
    }

    /** Waits for [from] to start another activity, then starts that one. */
    fun follow(from: Activity, seconds: Long = 20): Activity? {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent read here is consumed;
        // on timeout next stays null and follow returns null.
        runUntil(seconds) { next = shadowOf(from).nextStartedActivity; next != null }
        // only the app's own screens are followed (not, say, the system's permission dialog)
        return next?.takeIf { it.component != null }?.let { launch(it) }
    }

    /** Taps [view] as a user does: it must be shown, with a size, on the laid-out screen. */
    fun tap(view: View): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a user taps once the screen has settled
        // a pager's or list's scroll animation ends in a frame; Robolectric draws none
        generateSequence(view.parent as? View) { it.parent as? View }.forEach { it.computeScroll() }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) // scrolled to, as a user would
        shadowOf(Looper.getMainLooper()).idle()
        // Fails the test rather than clicking a view a user could not reach: hidden, zero-sized or
        // wholly clipped.
        assertTrue("not shown: $view", view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))
        // performClick returns true only when a click listener ran.
        return view.performClick()
    }

    /** The view of the toolbar's action item [id]. */
    fun actionItem(root: View, id: Int): View? = when {
        // A depth-first search in child order: the first matching item wins, and null comes back
        // when nothing in the tree matches.
        root is androidx.appcompat.view.menu.ActionMenuItemView && root.itemData.itemId == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { actionItem(root.getChildAt(it), id) }
        else -> null
    }

    /** The action bar's Up button: the navigation button of the shown toolbar. */
    fun upButton(activity: Activity): View {
        // Collects every Toolbar in the tree, nested ones included; single below fails unless
        // exactly one of them is shown.
        fun bars(view: View): List<Toolbar> = if (view is Toolbar) listOf(view)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { bars(view.getChildAt(it)) } else emptyList()
        val bar = bars(activity.window.decorView).single { it.isShown }
        // The Up button is the child ImageButton whose drawable is the very navigationIcon object,
        // compared by identity; single throws on none or several.
        return (0 until bar.childCount).map { bar.getChildAt(it) }.single { it is ImageButton && it.drawable === bar.navigationIcon }
    }

    fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

    /** Draws a window's view (an activity's or a sheet's) into target/screens/NAME.png. */
    fun screenshot(view: View, name: String): File {
        // A view that is not laid out has zero size; clamping each side to 1 keeps createBitmap
        // from throwing.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        // The quality of 100 has no effect on lossless PNG; use closes the stream even when
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
