/*
 * Starts the app from its launcher screen in Robolectric against a local ShopServer and checks
 * each way a start can end. It can end in the main window with fresh or cached home data, a
 * blocking update dialog, an update alert, or an error dialog. startToMain asserts the splash and
 * then the screen it leads to, naming the actual screen on failure. The home page is cached across
 * starts, keyed by the stored store and currency, so the cache tests start more than once before
 * the start under test. goOffline removes the active network from the connectivity shadow.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.dashboard.HomeFragment
import app.ui.fragments.AppUpdateDialog
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** The program's start: splash, update gate, home page fetch with its cache, main window. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun startToMain(): MainActivity {
        val splash = run.launch()
        assertTrue(splash is SplashScreenActivity)
        val main = run.follow(splash)
        assertTrue("splash should open the main window, got $main", main is MainActivity)
        return main as MainActivity
    }

    private fun homeFragment(main: MainActivity): HomeFragment? =
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    private fun goOffline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    @Test
    fun launcherOpensMainWindowWithTheServersHomePage() {
        val main = startToMain()
        // The splash marks home data fetched from the server on this start as fresh.
        assertTrue(main.intent.getBooleanExtra("isFreshHomePageData", false))
        assertTrue(run.runUntil { homeFragment(main)?.homePageData != null })
        val home = homeFragment(main)!!
        assertEquals(5, main.mContentViewBinding.viewPager.adapter!!.count)
        // the home page drawn is the server's: its category tiles and one view per home section
        assertTrue(run.runUntil { home.getBinding().rootLayout.childCount == home.homePageData!!.carousel.size })
        assertTrue(home.homePageData!!.carousel.isNotEmpty())
        assertTrue(home.getBinding().resultsList.adapter!!.itemCount > 0)
    }

    @Test
    fun bottomNavigationOpensEachTab() {
        val main = startToMain()
        val tabs = listOf(R.id.navigation_category to app.dashboard.CategoryFragment::class.java,
            R.id.navigation_deals to app.dashboard.CatalogFragment::class.java,
            R.id.navigation_notification to app.dashboard.NotificationListFragment::class.java,
            R.id.navigation_account to app.dashboard.BeforeLoginFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java)
        for ((item, fragment) in tabs) {
            main.mContentViewBinding.bottomNav.selectedItemId = item
            run.runUntil(3) { false }
            val pager = main.mContentViewBinding.viewPager
            // instantiateItem at the current position gives the fragment the pager holds there,
            // which must be an instance of the tab's class.
            val shown = pager.adapter!!.instantiateItem(pager, pager.currentItem)
            assertTrue("$item shows $shown", fragment.isInstance(shown))
        }
    }

    @Test
    fun forcedUpdateShowsTheBlockingDialog() {
        // The server requires a version above the app's, so the splash shows an update dialog that
        // cannot be cancelled.
        server.requireVersion("9.0")
        val splash = run.launch() as AppCompatActivity
        assertTrue(run.runUntil { splash.supportFragmentManager.findFragmentByTag("forceDialog") != null })
        val dialog = splash.supportFragmentManager.findFragmentByTag("forceDialog") as AppUpdateDialog
        assertFalse(dialog.isCancelable)
        // Waits out a bound of 2 so that a late start of the main window would be caught.
        run.runUntil(2) { false }
        assertNull("no main window behind a forced update", shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun newerVersionInTheStoreListingShowsTheUpdateAlert() {
        server.listVersion("4.12") // the app is 4.10
        val main = startToMain()
        // A listed version above the app's shows the new-version alert once the main window is up.
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.new_version_available), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        // the same version as the app's: no alert
        server.listVersion("4.10")
        startToMain()
        run.runUntil(3) { false }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun notModifiedHomePageFallsBackToTheCache() {
        startToMain() // the first start stores the store and currency that key the cache
        startToMain()
        // the next start sends the stored eTag back; the server answers 304 and the cached copy is used
        val main = startToMain()
        // After the 304 answer, the splash passes the cached home data on and marks it as not
        // fresh.
        assertFalse(main.intent.getBooleanExtra("isFreshHomePageData", true))
        assertNotNull(main.intent.getParcelableExtra<app.model2.HomePageData>("homePageData"))
    }

    @Test
    fun offlineStartUsesTheCachedHomePage() {
        startToMain()
        startToMain()
        // With the server stopped and no active network, the splash falls back to the copy cached
        // by the earlier starts.
        server.stop()
        goOffline()
        val main = startToMain()
        assertFalse(main.intent.getBooleanExtra("isFreshHomePageData", true))
    }

    @Test
    fun failureWithoutCacheShowsTheErrorDialog() {
        // With no server and no cache from an earlier start, the splash offers try again and
        // close, and opens no other screen.
        server.stop()
        val splash = run.launch()
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val context: Activity = splash
        assertEquals(context.getString(R.string.try_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(context.getString(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
