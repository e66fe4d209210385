/*
 * Each test starts a shop, loyalty and ERP server, then points the app's loyalty and ERP clients
 * at them through system properties. The cached Retrofit clients are reset so the clients are
 * built again from those properties. logIn writes the customer preferences the app reads, and a
 * test then launches the join or points screen through AppRun. From there it taps, follows to the
 * next activity or waits with runUntil. Assertions read back the servers' recorded profiles and
 * clients, the preferences, toasts and the bound views. shownFragment, cards and row let the tests
 * inspect the navigation destination on screen and the list rows inside it.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.observer.ApiClient
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lanlalia.lanlalia.activities.AccountInfoActivity
import com.lanlalia.lanlalia.activities.JoinLoyaltyActivity
import com.lanlalia.lanlalia.activities.MainLoyaltyActivity
import com.lanlalia.lanlalia.activities.QRCodeActivity
import com.lanlalia.lanlalia.fragments.HistoryLoyaltyFragment
import com.lanlalia.lanlalia.fragments.MainLoyaltyFragment
import com.lanlalia.lanlalia.fragments.TermsLoyaltyFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ErpServer
import shopserver.LoyaltyServer
import shopserver.ShopServer

/** Loyalty: joining, the points screen and its routes, the QR code, the gift history and the terms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoyaltyTest {
    /**
     * setUp gives each test fresh servers and a fresh AppRun, so no profile, client or token
     * carries over between tests.
     */
    private lateinit var shop: ShopServer
    private lateinit var loyalty: LoyaltyServer
    private lateinit var erp: ErpServer
    private lateinit var run: AppRun

    private val mona = "01012345678" // not in the loyalty service yet; her ERP client is not enrolled
    private val karim = "01099887766" // a loyalty member since January (Gold, 2000 active points)

    @Before
    fun setUp() {
        shop = ShopServer.start(0)
        loyalty = LoyaltyServer.start(0)
        erp = ErpServer.start(0)
        run = AppRun(shop)
        // The base URLs come from servers started with port 0, so they change from test to test
        // and must be set again before any client is built.
        System.setProperty("loyalty.baseUrl", loyalty.baseUrl())
        System.setProperty("erp.baseUrl", erp.baseUrl())
        // the loyalty and ERP clients are built once per process from the settings
        ApiClient.tertiaryRetrofit = null
        // All three are cleared, because any client left set would keep pointing at the previous
        // test's server.
        ApiClient.quaternaryRetrofit = null
        ApiClient.acumaticaRetrofit = null
    }

    @After
    fun tearDown() {
        // Outage tests stop a server early; all three are still stopped here.
        shop.stop()
        loyalty.stop()
        erp.stop()
    }

    /** Logs in as the login code does, for the customer of data.json, with [mobile] as her saved number. */
    private fun logIn(mobile: String?, hasLoyaltyAccount: Boolean = false) {
        // commit writes synchronously, so the activity launched right after sees these values.
        prefs().edit().apply {
            putBoolean("loggedIn", true)
            putInt("quoteId", 0)
            putString("customerToken", "token-mona-1")
            putString("customerName", "Mona Hassan")
            putString("customerEmail", "mona@example.com")
            putString("is_verify", "1")
            // A null mobile leaves the key absent, which is the missing-number case.
            if (mobile != null) putString("mobile_number", mobile)
            if (hasLoyaltyAccount) putBoolean("has_loyalty_account", true)
        }.commit()
    }

    /**
     * This is the preferences file that logIn fills and that assertions read back, e.g.
     * has_loyalty_account and status.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("customerPreference", Context.MODE_PRIVATE)

    /** Phone verification starts the join screen for a customer without a loyalty account. */
    private fun startJoin() = run.launch(Intent(RuntimeEnvironment.getApplication(), JoinLoyaltyActivity::class.java)) as JoinLoyaltyActivity

    /** Phone verification starts the points screen for a member. */
    private fun startPoints() = run.launch(Intent(RuntimeEnvironment.getApplication(), MainLoyaltyActivity::class.java)) as MainLoyaltyActivity

    /**
     * The nav host's primary navigation fragment is the destination currently shown; it may be
     * null before the graph shows one.
     */
    private fun shownFragment(activity: MainLoyaltyActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_loyalty_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun cards(activity: MainLoyaltyActivity): MainLoyaltyFragment {
        // A false from runUntil fails the test here instead of failing later with a cast error.
        assertTrue(run.runUntil { shownFragment(activity) is MainLoyaltyFragment })
        return shownFragment(activity) as MainLoyaltyFragment
    }

    /**
     * Walks the tree depth-first in child order, so texts come out in view-tree order; views that
     * are not TextViews add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The texts of row [position] of a list, bound as the list binds it. */
    private fun row(list: RecyclerView, position: Int): List<String> {
        // Creates a detached holder with view type 0 and binds it, so any position can be read
        // without being laid out on screen. executePendingBindings makes a data-binding row write
        // its texts now. A row without a binding gets null from getBinding and is read as bound.
        val adapter = list.adapter!!
        @Suppress("UNCHECKED_CAST")
        val holder = (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).createViewHolder(list, 0)
        adapter.bindViewHolder(holder, position)
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView)?.executePendingBindings()
        return texts(holder.itemView)
    }

    @Test
    fun joiningCreatesTheProfileEnrolsTheErpClientAndShowsTheGiftPoints() {
        logIn(mona)
        val join = startJoin()
        run.tap(join.binding.button)
        val points = run.follow(join)
        assertTrue("joining opens the points screen, got $points", points is MainLoyaltyActivity)
        points as MainLoyaltyActivity
        // the joining gift of the loyalty service is what the points screen shows
        assertTrue(run.runUntil { points.binding.statusText.text.toString() == "5" })
        // A new profile starts as Classic, unlike karim's existing Gold. The non-empty
        // ACUMATICAToken shows that an ERP token was stored on the way.
        assertEquals("Classic", loyalty.profile(mona)!!.get("status").asString)
        assertTrue(prefs().getBoolean("has_loyalty_account", false))
        assertFalse(prefs().getString("ACUMATICAToken", "")!!.isEmpty())
        assertTrue(erp.client(mona)!!.get("LoyaltyIsActive").asBoolean)
        assertTrue(erp.client(mona)!!.get("EnrolledInLoyalty").asBoolean)
        // The join screen finishes once the points screen starts, so it is not left behind on the
        // back stack.
        assertTrue(join.isFinishing)
    }

    @Test
    fun anExistingProfileIsFetchedAndItsStatusKept() {
        logIn(karim)
        val join = startJoin()
        run.tap(join.binding.button)
        val points = run.follow(join) as MainLoyaltyActivity
        // The status is taken from the existing profile, not the Classic a new profile gets.
        assertEquals("Gold", prefs().getString("status", null))
        assertTrue(prefs().getBoolean("has_loyalty_account", false))
        assertTrue(run.runUntil { points.binding.statusText.text.toString() == "2000" })
        // each number under its caption
        assertEquals(points.getString(R.string.loyalty_your_points), points.findViewById<android.widget.TextView>(R.id.tv_points)!!.text.toString())
        run.screenshot(points, "loyalty-points")
        // the service kept the one profile; its points were not given a second joining gift
        assertEquals(3, loyalty.profile(karim)!!.getAsJsonArray("points").size())
    }

    @Test
    fun aMissingOrShortMobileNumberGoesToTheAccountInformation() {
        // No number, ten digits, and the +20 form of an eleven-digit number are all refused the
        // same way.
        for (mobile in listOf(null, "0101234567", "+201012345678")) {
            // Clearing first is needed because logIn(null) writes no number and would otherwise
            // keep the previous iteration's one.
            prefs().edit().clear().commit()
            logIn(mobile)
            val join = startJoin()
            // The redirect happens on launch, before any tap, and is read from the shadow's
            // started intent without following it.
            assertEquals(AccountInfoActivity::class.java.name, shadowOf(join).nextStartedActivity.component!!.className)
            assertTrue(join.isFinishing)
            assertEquals(join.getString(R.string.correct_mobile), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun whenTheErpIsDownTheMemberStillReachesThePointsScreen() {
        logIn(mona)
        // The ERP client record can still be read after stop; it stays with LoyaltyIsActive false.
        erp.stop()
        val join = startJoin()
        join.binding.button.performClick()
        assertTrue(run.follow(join) is MainLoyaltyActivity)
        assertNotNull(loyalty.profile(mona))
        assertTrue(prefs().getBoolean("has_loyalty_account", false))
        assertFalse(erp.client(mona)!!.get("LoyaltyIsActive").asBoolean)
    }

    @Test
    fun whenTheLoyaltyServiceIsDownJoiningStopsOnTheJoinScreen() {
        logIn(mona)
        loyalty.stop()
        val join = startJoin()
        join.binding.button.performClick()
        // A null from follow means no next screen was started, so the customer stays on the join
        // screen.
        assertNull(run.follow(join, 5))
        assertFalse(join.isFinishing)
        assertFalse(prefs().getBoolean("has_loyalty_account", false))
    }

    @Test
    fun pointsOfAnUnknownSubscriberShowTheServicesMessage() {
        // The account flag is set as for a member, so only the service's answer marks this number
        // as unknown.
        logIn("01055555555", hasLoyaltyAccount = true)
        val points = startPoints()
        // mVerified becomes false once the profile lookup is refused, and mProfile stays null.
        assertTrue(run.runUntil { points.binding.mVerified == false })
        assertEquals("This mobile number has no loyalty profile.", ShadowToast.getTextOfLatestToast())
        assertNull(points.binding.mProfile)
        // its history is refused the same way: the message shows, the list stays empty
        val toasts = ShadowToast.shownToastCount()
        cards(points).binding.middleCard.performClick()
        assertTrue(run.runUntil { ShadowToast.shownToastCount() > toasts })
        assertEquals("This mobile number has no loyalty profile.", ShadowToast.getTextOfLatestToast())
        // On refusal no adapter is ever set, so the history list stays empty.
        assertNull((shownFragment(points) as HistoryLoyaltyFragment).binding.recyclerView.adapter)
    }

    @Test
    fun theScanCardShowsTheQrCodeOfANewToken() {
        logIn(karim, hasLoyaltyAccount = true)
        val points = startPoints()
        run.tap(cards(points).binding.bottomCard)
        val qr = run.follow(points) as QRCodeActivity
        // The image appears only after the token arrives, so the wait must come before reading the
        // bitmap.
        assertTrue(run.runUntil { qr.binding.secondaryImage.drawable != null })
        val bitmap = (qr.binding.secondaryImage.drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row, the layout RGBLuminanceSource takes. QRCodeReader
        // throws if it finds no code, which fails the test.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        val tokens = loyalty.profile(karim)!!.getAsJsonArray("tokens")
        // The last token in the profile is the newest one, so a match shows the screen encodes a
        // freshly issued code.
        assertEquals(tokens.last().asJsonObject.get("code").asString, code)
        // the close button leaves the QR code
        qr.binding.primaryImage.performClick()
        assertTrue(qr.isFinishing)
    }

    @Test
    fun theHistoryCardListsTheGiftsNewestFirst() {
        logIn(karim, hasLoyaltyAccount = true)
        val points = startPoints()
        run.tap(cards(points).binding.middleCard)
        // Three items match the three point entries in karim's profile.
        assertTrue(run.runUntil { (shownFragment(points) as? HistoryLoyaltyFragment)?.binding?.recyclerView?.adapter?.itemCount == 3 })
        val list = (shownFragment(points) as HistoryLoyaltyFragment).binding.recyclerView
        // Row 0 holds the 800 active purchase points and row 2 the expired 5-point joining gift,
        // which shows the list runs newest first.
        assertTrue(row(list, 0).toString(), row(list, 0).containsAll(listOf("800 Active", "Purchase")))
        assertTrue(row(list, 2).toString(), row(list, 2).containsAll(listOf("5 Expired", "Joining gift")))
    }

    @Test
    fun theTermsCardListsTheRewardTiers() {
        logIn(karim, hasLoyaltyAccount = true)
        val points = startPoints()
        run.tap(cards(points).binding.topCard)
        assertTrue(run.runUntil { shownFragment(points) is TermsLoyaltyFragment })
        val list = (shownFragment(points) as TermsLoyaltyFragment).binding.recyclerView
        assertEquals(3, list.adapter!!.itemCount)
        // Row 0 binds exactly one text, which is the first reward tier's rule.
        assertEquals(listOf("10000 points are worth 200 EGP"), row(list, 0))
        // back returns to the cards
        points.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.runUntil { shownFragment(points) is MainLoyaltyFragment })
        // and the back arrow leaves the points screen
        run.tap(points.binding.profileImage)
        assertTrue(points.isFinishing)
    }
}
