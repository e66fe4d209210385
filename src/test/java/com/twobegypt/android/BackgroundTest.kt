/*
 * Checks the app's background wiring under Robolectric, with a fresh shop server for each test. It
 * covers the network monitor's callback registration and listener fan-out, and the connectivity
 * receiver's reading of transport types. It also covers the location service's reply over a local
 * broadcast and the in-app-message event that the main screen triggers. setUp starts the server
 * and then an AppRun that reads its URL, and tearDown stops the server. The app and connectivity
 * getters look up the current application on each use, so they never hold one from an earlier
 * test.
 */
package com.twobegypt.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners.NetworkMonitor
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.lanlalia.lanlalia.LocationIntentService
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.helpers.MobikulApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopserver.ShopServer

/** The background jobs (connectivity, reverse geocoding, in-app-message trigger). */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; AppRun must come after, since its constructor
        // reads the server's base URL.
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The cast holds only while the manifest names MobikulApplication as the application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MobikulApplication
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun networkMonitorStartedByTheAppTellsItsListenersOfALostAndFoundNetwork() {
        val heard = mutableListOf<String>()
        app.networkMonitor.listeners.add(object : NetworkMonitor.NetworkListener {
            override fun onNetworkAvailable() { heard.add("available") }
            override fun onNetworkLost() { heard.add("lost") }
        })
        // The shadow lists registered callbacks, so this proves the app registered its own
        // callback before the test drives it by hand.
        val callbacks = shadowOf(connectivity).networkCallbacks
        assertTrue(callbacks.contains(app.networkMonitor.networkCallback))
        // The callbacks are called directly on the test thread, lost then available; idling runs
        // whatever they post to the main thread, and the listener must hear both in that order.
        app.networkMonitor.networkCallback!!.onLost(connectivity.activeNetwork!!)
        app.networkMonitor.networkCallback!!.onAvailable(connectivity.activeNetwork!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("lost", "available"), heard)
    }

    @Test
    fun networkStateReceiverRegisteredByTheAppReadsTheTransportOnEachBroadcast() {
        val receiver = app.networkStateReceiver
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadow.extract<ShadowNetworkCapabilities>(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network Wi-Fi capabilities; the broadcast below makes the receiver read
        // them again.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, receiver.hasInternet)
        // a network with none of Wi-Fi, cellular or Ethernet is no internet
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, receiver.hasInternet)
    }

    /** Runs the service on a location and returns the extras of its one local broadcast. */
    private fun geocode(latitude: Float, longitude: Float): Intent {
        val answers = mutableListOf<Intent>()
        // Registered before the service runs so that its one reply is caught;
        // LocalBroadcastManager delivers on the main looper, which the idle below drains.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers.add(intent) }
        }, IntentFilter("get.location.success"))
        val intent = Intent(app, LocationIntentService::class.java).putExtra("latitude", latitude).putExtra("longitude", longitude)
        // create() runs only onCreate and never delivers the intent, so onHandleIntent is invoked
        // below by reflection on the test thread.
        val controller = Robolectric.buildService(LocationIntentService::class.java, intent).create()
        // getDeclaredMethod finds the method only if LocationIntentService itself declares it with
        // an Intent parameter; setAccessible lets the call reach it whatever its visibility.
        val onHandleIntent = LocationIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
        onHandleIntent.isAccessible = true
        onHandleIntent.invoke(controller.get(), intent)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one reply: none, or a second broadcast, fails here.
        assertEquals(1, answers.size)
        return answers[0]
    }

    @Test
    fun locationServiceAnswersWithTheNotFoundErrorWhenNoAddressIsThere() {
        // the host's geocoder knows no address, so the one answer carries the error, not addresses
        val answer = geocode(30.04f, 31.24f)
        assertEquals(app.getString(R.string.address_not_found), answer.getStringExtra("error"))
        // The error reply must not also carry addresses.
        assertTrue(!answer.hasExtra("addresses"))
    }

    @Test
    fun mainActivityTriggersTheInAppMessage() {
        val messaging = FirebaseInAppMessaging.getInstance()
        // Cleared first so that only events from this launch remain.
        messaging.triggeredEvents.clear()
        // The launcher screen must start MainActivity; the cast fails the test if it starts
        // something else or nothing at all.
        run.follow(run.launch()) as MainActivity
        assertEquals("main_activity_ready", messaging.triggeredEvents.last())
    }
}
