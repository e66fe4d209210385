/*
 * Drives the language toggle, the store switch, the currency sheet and the settings sheet against
 * a local ShopServer. It checks what each one writes to shared preferences or the database, and
 * that a language, store or currency change restarts the app at the splash. The helpers reach
 * screens through the bottom navigation and child fragment managers and poll with runUntil,
 * because fragments attach and server data arrives only after posted work runs. After a restart,
 * run.follow is applied twice: once from the old MainActivity to the splash, and once from the
 * splash to a new MainActivity whose home data shows the change.
 */
package com.twobegypt.android

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NavDrawerStoresAdapter
import app.dashboard.BeforeLoginFragment
import app.dashboard.HomeFragment
import app.databinding.CurrencyItemBinding
import app.databinding.FragmentSettingsBottomSheetBinding
import app.databinding.NavigationDrawerBinding
import app.ui.fragments.CurrencyBottomSheet
import app.ui.fragments.LanguageBottomSheetFragment
import app.ui.fragments.SettingsBottomSheetFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** Language and store, currency, the settings sheet, background jobs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun startToMain(): MainActivity = run.follow(run.launch()) as MainActivity

    /**
     * Polls until the home fragment has server data and returns the first carousel section's
     * label. label is read only after assertTrue has passed, so the lateinit is always set by
     * then.
     */
    private fun homeSectionLabel(main: MainActivity): String {
        lateinit var label: String
        assertTrue(run.runUntil {
            val data = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.homePageData
            if (data != null) label = data.carousel[0].label
            data != null
        })
        return label
    }

    /** The guest menu of the account tab, as the bottom navigation shows it. */
    private fun guestMenu(main: MainActivity): BeforeLoginFragment {
        // Selecting the account tab shows the guest menu. The poll also waits for its view and for
        // its tabs binding to be set.
        main.mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_account
        lateinit var fragment: BeforeLoginFragment
        assertTrue(run.runUntil {
            val found = main.supportFragmentManager.fragments.filterIsInstance<BeforeLoginFragment>().firstOrNull()
            if (found != null) fragment = found
            found?.view != null && found.mContentViewBinding.tabs != null
        })
        return fragment
    }

    @Test
    fun languageToggleRestartsAtTheSplashAndTheServerAnswersInArabic() {
        val main = startToMain()
        assertEquals("New arrivals", homeSectionLabel(main))
        run.tap((guestMenu(main).mContentViewBinding as NavigationDrawerBinding).languageText)
        val splash = run.follow(main)
        assertTrue(splash is SplashScreenActivity)
        // the restart clears the task, so no screen stays behind in the old language
        val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags and comparing the result to both checks that each flag is set,
        // whatever other flags the intent carries.
        assertEquals(clearTask, splash!!.intent.flags and clearTask)
        assertTrue(main.isFinishing)
        // Following the splash again loads the home page in the new language.
        val arabic = run.follow(splash!!) as MainActivity
        assertEquals("وصل حديثاً", homeSectionLabel(arabic))
        // the screens are laid out right to left
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, arabic.window.decorView.layoutDirection)
        run.screenshot(arabic, "arabic-home")
    }

    @Test
    fun languageSheetSwitchesTheStore() {
        val main = startToMain()
        val menu = guestMenu(main)
        menu.mContentViewBinding.tabs!!.openScreen(106)
        lateinit var sheet: LanguageBottomSheetFragment
        assertTrue(run.runUntil {
            // The sheet is looked up in the menu's child fragment manager, by its class's simple
            // name as tag.
            val found = menu.childFragmentManager.findFragmentByTag(LanguageBottomSheetFragment::class.java.simpleName)
            if (found != null) sheet = found as LanguageBottomSheetFragment
            found?.view != null
        })
        // the store group's row opens its stores; the Arabic store's row switches to it
        val groups = sheet.mContentViewBinding.recyclerView
        // Rows are bound by hand with bind, so the nested lists can be read without laying them
        // out. The group's row holds its own list of stores.
        val group = bind(groups, 0) as NavDrawerStoresAdapter.NavDrawerStoresViewHolder
        val stores = group.binding!!.recyclerView
        // first throws if no store row has the code "ar".
        val arabicRow = (0 until stores.adapter!!.itemCount).map { bind(stores, it) as NavDrawerStoresAdapter.NavDrawerStoresViewHolder }
            .first { it.binding!!.items!!.code == "ar" }
        arabicRow.binding!!.emptyContainer.performClick()
        val prefs = main.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
        // The switch stores the chosen store's id and code. follow then reaches the restart at the
        // splash.
        assertEquals("0", prefs.getString("storeId", ""))
        assertEquals("ar", prefs.getString("storeCode", ""))
        val splash = run.follow(main)!!
        assertEquals("وصل حديثاً", homeSectionLabel(run.follow(splash) as MainActivity))
    }

    private fun homePrice(main: MainActivity): String {
        lateinit var price: String
        assertTrue(run.runUntil {
            val data = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.homePageData
            if (data != null) price = data.carousel.first { it.productList.isNotEmpty() }.productList[0].formattedPrice
            data != null
        })
        return price
    }

    @Test
    fun currencySheetSwitchesTheCurrencyAndPricesReloadInIt() {
        val main = startToMain()
        assertTrue(homePrice(main).startsWith("EGP "))
        // nothing in the app shows the sheet: shown over MainActivity, whose home data lists the currencies
        val sheet = CurrencyBottomSheet()
        sheet.show(main.supportFragmentManager, CurrencyBottomSheet::class.java.simpleName)
        assertTrue(run.runUntil { sheet.view != null })
        val list = sheet.mContentViewBinding.itemsRecycler
        // Each bound row's data binding is read from the view's tag under R.id.dataBinding.
        val rows = (0 until list.adapter!!.itemCount).map { bind(list, it).itemView.getTag(R.id.dataBinding) as CurrencyItemBinding }
        assertEquals(listOf("EGP", "USD"), rows.map { it.currencyLabelText.text.toString() })
        // only the stored currency carries the check mark
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.GONE), rows.map { it.selectedIcon.visibility })
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Clearing the queue means the peek after the first click sees only what that click
        // started. Choosing the stored EGP starts nothing.
        started.clearNextStartedActivities()
        rows[0].container.performClick()
        assertEquals(null, started.peekNextStartedActivity())
        // Choosing USD stores its code and label and restarts at the splash. The reloaded prices
        // then begin with "$" instead of "EGP ".
        rows[1].container.performClick()
        val prefs = main.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE)
        assertEquals("USD", prefs.getString("currencyCode", ""))
        assertEquals("US Dollar", prefs.getString("currencyLabel", ""))
        val splash = run.follow(main)
        assertTrue(splash is SplashScreenActivity)
        assertTrue(homePrice(run.follow(splash!!) as MainActivity).startsWith("$"))
    }

    @Test
    fun currencySheetCloses() {
        val main = startToMain()
        val sheet = CurrencyBottomSheet()
        sheet.show(main.supportFragmentManager, CurrencyBottomSheet::class.java.simpleName)
        assertTrue(run.runUntil { sheet.view != null })
        (sheet.mContentViewBinding as app.databinding.CurrencyListBinding).imageView.performClick()
        // The close image dismisses the sheet, after which its tag no longer resolves in the
        // fragment manager.
        assertTrue(run.runUntil { main.supportFragmentManager.findFragmentByTag(CurrencyBottomSheet::class.java.simpleName) == null })
    }

    /**
     * Creates and binds a holder outside any layout, which gives the row for a position without
     * measuring the list. The unchecked cast lets the adapter accept a plain ViewHolder.
     */
    private fun bind(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    private fun settingsSheet(main: MainActivity): SettingsBottomSheetFragment {
        val menu = guestMenu(main)
        // The services row opens the settings sheet. The poll waits until the sheet is resumed, so
        // its switches hold their loaded state.
        run.tap((menu.mContentViewBinding as NavigationDrawerBinding).servicesLayout)
        lateinit var sheet: SettingsBottomSheetFragment
        assertTrue(run.runUntil {
            val found = menu.childFragmentManager.findFragmentByTag(SettingsBottomSheetFragment::class.java.simpleName)
            if (found != null) sheet = found as SettingsBottomSheetFragment
            found?.isResumed == true
        })
        return sheet
    }

    @Test
    fun settingsSwitchesAreKeptAndClearActionsEmptyTheDatabase() {
        val main = startToMain()
        val database = BaseActivity.getDatabase()
        // Seeds one recent search and one recently viewed row, so the clear buttons have something
        // to remove.
        database.addSearchHistory("1", "phone")
        database.writableDatabase.insert(database.recentlyViewedTable, null, ContentValues().apply {
            put("productId", "101"); put("storeId", "1"); put("currencyCode", "EGP"); put("productData", "{}"); put("viewedAt", 1L)
        })
        val sheet = settingsSheet(main)
        val binding = sheet.mContentViewBinding as FragmentSettingsBottomSheetBinding
        run.runUntil(1) { false }
        val prefs = main.getSharedPreferences("settingsPreference", Context.MODE_PRIVATE)
        run.screenshot(sheet.dialog!!.window!!.decorView, "settings-sheet")
        assertTrue(binding.recentlyViewedSwitch.isChecked)
        // Each switch tap writes false under that switch's preference key.
        run.tap(binding.recentlyViewedSwitch)
        run.tap(binding.searchHistorySwitch)
        assertFalse(prefs.getBoolean("recentlyViewedProducts", true))
        assertFalse(prefs.getBoolean("searchHistory", true))
        // the master switch turns the channel switches off and disables them
        run.tap(binding.allNotificationSwitch)
        run.runUntil(1) { false }
        assertFalse(prefs.getBoolean("allNotifications", true))
        assertFalse(binding.sms.isEnabled)

        // The two clear buttons empty both tables: no search remains under key "1" and no recently
        // viewed rows are left.
        run.tap(binding.clearViewedButton)
        run.tap(binding.clearSearchButton)
        assertTrue(database.getRecentSearch("1").isEmpty())
        database.readableDatabase.rawQuery("SELECT COUNT(*) FROM ${database.recentlyViewedTable}", null).use {
            it.moveToFirst(); assertEquals(0, it.getInt(0))
        }

        run.tap(binding.settingsButton)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
    }
}
