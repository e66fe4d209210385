/*
 * Robolectric tests that start the app's screens against local HTTP servers and check the home
 * page, the category and deals tabs, catalog sorting and filtering, search, offer pages and deep
 * links as a user would use them. Each test gets fresh servers from setUp and stops them in
 * tearDown. AppRun launches activities and advances time in bounded steps through runUntil. Most
 * tests launch a screen, wait for its data, tap a view, and then read the Intent it started,
 * launching that Intent in turn to follow the user's path.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.CatalogFragment
import app.dashboard.CategoryFragment
import app.dashboard.HomeFragment
import app.ui.fragments.EmptyStateFragment
import app.ui.fragments.SortOptionsDialog
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SearchCatalogActivity
import com.lanlalia.lanlalia.activities.SubCategoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.SearchServer
import shopserver.ShopServer
import java.net.URL

/** Home page, categories, product lists, sort, filter and search, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * Started on port 0 so each test gets a free port; its baseUrl() is the prefix all expected
     * media and page URLs are built from.
     */
    private lateinit var server: ShopServer
    /**
     * Search server built on top of the shop server, so search results come from the shop's own
     * products.
     */
    private lateinit var search: SearchServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        // The search server needs the shop server running first, and both are stopped in reverse
        // order in tearDown.
        search = SearchServer.start(server, 0)
        run = AppRun(server)
        // Set before any activity is launched so code reading this property during launch sees
        // this test's port.
        System.setProperty("search.baseUrl", search.baseUrl())
        // Cleared on every setUp so a search client built in an earlier test, against an earlier
        // port, is not carried over.
        app.observer.ApiClient.searchRetrofit = null
    }

    @After
    fun tearDown() {
        // Stopped after every test, whether it passed or failed, so ports are freed for the next
        // test.
        search.stop()
        server.stop()
    }

    /**
     * Follows the app's start to its main screen; the cast fails the test if the launch path ends
     * on any other activity.
     */
    private fun startToMain(): MainActivity = run.follow(run.launch()) as MainActivity

    /**
     * Switches the bottom navigation and returns the first fragment of type T; first() throws if
     * the tab's fragment was not added.
     */
    private inline fun <reified T : Fragment> tab(main: MainActivity, item: Int): T {
        main.mContentViewBinding.bottomNav.selectedItemId = item
        // The condition is never true, so this only advances the run for its bound of 2 and gives
        // the fragment transaction time to complete.
        run.runUntil(2) { false }
        return main.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Lays the list out and returns its row views. */
    private fun rows(list: RecyclerView): List<View> {
        // Exact specs force a full layout at 1080 by 4000 px, so only rows that fit in that height
        // become children and are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Clicks the view, or the first view inside it that has a click listener. */
    private fun click(view: View): Boolean {
        if (view.hasOnClickListeners()) return view.performClick()
        // Depth-first in child order: the first descendant whose listener handles the click wins,
        // and its siblings are not tried.
        if (view is ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i))) return true
        return false
    }

    /** What a user taps is on the screen: shown, with a size. */
    private fun assertShown(view: View) = assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)

    /**
     * Polls for up to 5 steps for the next Intent the activity started; the shadow removes each
     * Intent it returns, so successive calls return successive starts.
     */
    private fun started(from: Activity): Intent {
        var next: Intent? = null
        run.runUntil(5) { next = shadowOf(from).nextStartedActivity; next != null }
        // Throws if nothing was started within the bound, which fails the test.
        return next!!
    }

    private fun catalogIntent(type: String, title: String, id: String) =
        Intent(RuntimeEnvironment.getApplication(), CatalogActivity::class.java)
            .putExtra("catalogType", type).putExtra("catalogTitle", title).putExtra("catalogId", id)

    /**
     * Waits for either the loaded header or a dialog, so the same helper serves both a category
     * that loads and one the server rejects.
     */
    private fun catalog(type: String, title: String, id: String): CatalogActivity {
        val activity = run.launch(catalogIntent(type, title, id)) as CatalogActivity
        run.runUntil { activity.binding.header != null || ShadowDialog.getLatestDialog() != null }
        return activity
    }

    /**
     * Product names in list order; throws if the header has not loaded.
     */
    private fun names(activity: CatalogActivity) = activity.binding.header!!.productList.map { it.name }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun homePageImagesAreServedByTheStandIn() {
        val main = startToMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(run.runUntil { home.homePageData != null })
        val url = home.homePageData!!.bannerImages[0].url
        // Banner URLs must point at this test's server under media/, proving image links are built
        // from the configured base URL.
        assertTrue(url, url.startsWith(server.baseUrl() + "media/"))
        val image = BitmapFactory.decodeStream(URL(url).openStream())
        assertNotNull(image)
        // the first featured category's image opens its catalog
        assertTrue(run.runUntil { home.getBinding().resultsList.childCount > 0 })
        val featured = home.getBinding().resultsList.getChildAt(0).findViewsOfType(com.lanlalia.lanlalia.customviews.ZoomImageView::class.java).single()
        // 48 dp in pixels: at xhdpi the density is 2.0, so the image must be at least 96 px tall.
        assertTrue(featured.height >= 48 * featured.resources.displayMetrics.density) // a size a finger can tap
        run.tap(featured)
        assertEquals("11", started(main).getStringExtra("catalogId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun homeSearchBoxOpensTheSearchResults() {
        val main = startToMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(run.runUntil { home.homePageData != null })
        assertShown(home.getBinding().searchInput)
        home.getBinding().searchInput.setText("phone")
        // Simulates the keyboard's search key rather than a button, which is the path that must
        // start the results screen.
        home.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = started(main)
        assertEquals(SearchCatalogActivity::class.java.name, intent.component!!.className)
        val results = run.launch(intent) as SearchCatalogActivity
        assertTrue(run.runUntil { results.mContentViewBinding.header != null })
        // the hosted search's stand-in answers from the shop's products: Phone X1, Phone Lite, Over-ear Headphones
        assertEquals(listOf("101", "102", "203"), results.mContentViewBinding.header!!.records.map { it.id })
        assertEquals(3, results.mContentViewBinding.recyclerView.adapter!!.itemCount)
        // the button beside the field opens the search overlay
        val button = home.getBinding().submitButton
        assertShown(button)
        assertEquals(main.getString(R.string.search), button.text.toString())
        assertTrue(button.performClick())
        // The button next to the field does not start a screen; it opens the overlay on the main
        // activity instead.
        assertTrue(main.mMaterialSearchView.isSearchOpen)
    }

    @Test
    fun searchWithoutResultsShowsTheEmptyState() {
        // Launched directly with a query that matches nothing, so the screen must fall back to its
        // empty-state fragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchCatalogActivity::class.java)
            .putExtra("catalogType", "search").putExtra("catalogTitle", "zzz").putExtra("catalogId", "zzz")
        val results = run.launch(intent) as SearchCatalogActivity
        // The fragment is looked up by the tag built from its simple class name.
        assertTrue(run.runUntil { results.supportFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName) != null })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun homeBannerOpensItsCategory() {
        val main = startToMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(run.runUntil { home.getBinding().categoriesList.childCount > 0 })
        // the first home banner is the "Summer sale" of category 115: its image fills its card
        val banner = home.getBinding().categoriesList.getChildAt(0)
        val image = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ZoomImageBinding2>(banner)!!.imageView
        assertShown(image)
        // Equal heights show the image fills its card vertically rather than leaving a gap.
        assertEquals(banner.height, image.height)
        assertTrue(image.performClick())
        val intent = started(main)
        assertEquals(CatalogActivity::class.java.name, intent.component!!.className)
        assertEquals("115", intent.getStringExtra("catalogId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun categoriesTabOpensASubCategoryPageAndItsCatalog() {
        val main = startToMain()
        val categories = tab<CategoryFragment>(main, R.id.navigation_category)
        // Waits for the right-hand list's adapter to have items; a null adapter counts as zero.
        assertTrue(run.runUntil { categories.mContentViewBinding.relatedList.adapter?.itemCount ?: 0 > 0 })
        // Phones is selected first: its children Smartphones (with children) and Accessories
        val children = rows(categories.mContentViewBinding.relatedList)
        assertEquals(2, children.size)
        assertTrue(click(children[0]))
        val intent = started(main)
        assertEquals(SubCategoryActivity::class.java.name, intent.component!!.className)
        val page = run.launch(intent) as SubCategoryActivity
        assertTrue(run.runUntil { page.mContentViewBinding.pageItem != null })
        // The sub-category page has three lists, each checked by adapter size against the server's
        // data for the tapped category.
        assertEquals(1, page.mContentViewBinding.thirdList.adapter!!.itemCount) // Foldables
        assertEquals(2, page.mContentViewBinding.secondList.adapter!!.itemCount) // its products
        assertEquals(1, page.mContentViewBinding.viewPager.adapter!!.itemCount) // its banner
        // a product card's image opens its page
        val card = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ProductDetailBinding2>(page.mContentViewBinding.secondList.getChildAt(0))!!
        run.tap(card.zoomImage)
        // The started product page must receive the tapped card's own product id.
        assertEquals(card.mProduct!!.entityId, started(page).getStringExtra("productId"))
        // "view all" lists the whole category
        val viewAll = (page.mContentViewBinding as app.databinding.CategoryDetailBinding).viewAllButton
        assertTrue(viewAll.performClick())
        val all = started(page)
        assertEquals(CatalogActivity::class.java.name, all.component!!.className)
        assertEquals("11", all.getStringExtra("catalogId"))
        // a child without children opens the catalog directly
        assertTrue(click(rows(categories.mContentViewBinding.relatedList)[1]))
        assertEquals(CatalogActivity::class.java.name, started(main).component!!.className)
        // in the left column, Audio (no children) opens its catalog
        val audio = androidx.databinding.DataBindingUtil.getBinding<app.databinding.SelectableItemBinding>(
            categories.mContentViewBinding.itemsList.getChildAt(1))!!
        assertEquals("Audio", audio.title.text.toString())
        assertShown(audio.container)
        assertTrue(audio.container.performClick())
        assertEquals("20", started(main).getStringExtra("catalogId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun dealsTabListsTheDealsCategoryPageByPage() {
        val main = startToMain()
        val deals = tab<CatalogFragment>(main, R.id.navigation_deals)
        assertTrue(run.runUntil { deals.mContentViewBinding.headerItem?.productList?.isNotEmpty() == true })
        val header = deals.mContentViewBinding.headerItem!!
        // Total count 5 against a first page of 4 shows paging is in effect; one more loadCatalog
        // brings the list to 4 + 1 = 5.
        assertEquals(5, header.totalCount) // the five products of category 115
        assertEquals(4, header.productList.size) // the server's page size
        deals.loadCatalog()
        assertTrue(run.runUntil { deals.mContentViewBinding.headerItem!!.productList.size == 5 })
        // the sort bar's buttons: sort opens the sort sheet
        val bar = deals.mContentViewBinding as app.databinding.CatalogProductsBinding
        assertShown(bar.filterLayout)
        assertShown(bar.sortLayout)
        assertTrue(bar.sortLayout.performClick())
        assertTrue(run.runUntil { main.supportFragmentManager.fragments.any { it is SortOptionsDialog } })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun catalogSortsFiltersAndSwitchesLayout() {
        val activity = catalog("category", "Audio", "20")
        assertEquals(listOf("Wireless Earbuds", "Bluetooth Speaker", "Over-ear Headphones"), names(activity))
        // sort: the sheet lists each option ascending then descending; "Price" descending is the sixth row
        val binding = activity.binding as app.databinding.CatalogProductsBinding2
        // Fixed one-step wait so the sort bar is laid out before it is checked and clicked.
        run.runUntil(1) { false }
        assertShown(binding.mboundView2)
        assertTrue(binding.mboundView2.performClick())
        run.runUntil(2) { false }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SortOptionsDialog>().first()
        val sortRows = rows(sheet.mContentViewBinding.recyclerView).map { androidx.databinding.DataBindingUtil.getBinding<app.databinding.SortOptionBinding>(it)!! }
        // With each option listed ascending then descending, rows 0–1, 2–3 and 4–5 belong to the
        // first three options, so index 5 is the third option, Price, descending.
        assertEquals("Price: descending", sortRows[5].labelText.text.toString())
        // Before any choice, the first row (ascending by position) carries the check mark.
        assertEquals(View.VISIBLE, sortRows[0].checkIcon.visibility) // the list's own order, position ascending, until one is chosen
        assertTrue(click(rows(sheet.mContentViewBinding.recyclerView)[5]))
        // Waits for the re-sorted list to reach the activity, then asserts the full new order.
        assertTrue(run.runUntil { names(activity).first() == "Over-ear Headphones" })
        assertEquals(listOf("Over-ear Headphones", "Wireless Earbuds", "Bluetooth Speaker"), names(activity))
        // filter: in the sheet, the Color row opens its options; Red then Apply leave the speaker
        assertShown(binding.mboundView4)
        assertTrue(binding.mboundView4.performClick())
        run.runUntil(2) { false }
        val sheet2 = activity.supportFragmentManager.fragments.filterIsInstance<app.ui.fragments.FilterBottomSheetFragment>().first()
        val color = androidx.databinding.DataBindingUtil.getBinding<app.databinding.SortFilterBinding>(
            sheet2.contentViewBinding.itemsRecycler.getChildAt(1))!!
        assertShown(color.container)
        assertTrue(color.container.performClick())
        run.runUntil(1) { false }
        val red = (0 until color.radioGroup.childCount).map { color.radioGroup.getChildAt(it) as android.widget.RadioButton }
            .first { it.text.startsWith("Red") }
        assertShown(red)
        red.performClick()
        assertTrue(red.isChecked)
        val apply = sheet2.contentViewBinding.positiveButton
        assertShown(apply)
        assertEquals(activity.getString(R.string.apply), apply.text.toString())
        assertTrue(apply.performClick())
        // Only the speaker is red, so applying the filter must leave a one-item list.
        assertTrue(run.runUntil { names(activity) == listOf("Bluetooth Speaker") })
        // grid/list: the toggle stores the list layout and redraws the rows as list rows
        assertShown(binding.titleText)
        assertTrue(binding.titleText.performClick())
        // The default passed to getInt is 2, so reading 1 proves the toggle wrote the list layout
        // value.
        assertEquals(1, activity.getSharedPreferences("configurationPreference", 0).getInt("catalogViewType", 2))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun filterSheetOpenWhenTheScreenIsRecreatedClosesAndOpensAgain() {
        // Built with Robolectric's controller instead of run.launch, because recreate() is needed
        // to simulate a configuration change.
        val screen = org.robolectric.Robolectric.buildActivity(CatalogActivity::class.java, catalogIntent("category", "Audio", "20")).setup()
        assertTrue(run.runUntil { screen.get().binding.header != null })
        run.runUntil(1) { false }
        assertTrue((screen.get().binding as app.databinding.CatalogProductsBinding2).mboundView4.performClick())
        assertTrue(run.runUntil { screen.get().supportFragmentManager.fragments.any { it is app.ui.fragments.FilterBottomSheetFragment } })
        // a turn of the device recreates the screen and its fragments
        screen.recreate()
        val again = screen.get()
        // After recreation the screen must load again and must not have restored the filter sheet,
        // or the next click would find a stale one.
        assertTrue(run.runUntil { again.binding.header != null && again.supportFragmentManager.fragments.none { it is app.ui.fragments.FilterBottomSheetFragment } })
        run.runUntil(1) { false }
        assertTrue((again.binding as app.databinding.CatalogProductsBinding2).mboundView4.performClick())
        assertTrue(run.runUntil { again.supportFragmentManager.fragments.any { it is app.ui.fragments.FilterBottomSheetFragment } })
    }

    @Test
    fun offersPageFromAHomeTileOpensItsOfferCatalogs() {
        val main = startToMain()
        // the home tile of category 1124 (its banner as the home page answers it) opens the IQOS offers
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        assertTrue(run.runUntil { home.homePageData != null })
        // Picks carousel 56 and its single banner 1124 from the home data; first and single throw
        // if the server's home page changes shape.
        val tile = home.homePageData!!.carousel.first { it.id == "56" }.banners.single { it.id == "1124" }
        // Navigation is driven directly through openTarget with the tile's own fields, instead of
        // scrolling the carousel to tap it.
        app.callbacks.HomeNavigationFragment(main).openTarget(tile.bannerType, tile.name, tile.id, tile.dominantColor, tile.pageurl, tile.title)
        val iqos = run.launch(started(main)) as com.lanlalia.lanlalia.activities.MoreOfferActivity
        assertEquals("IQOS", iqos.activityMoreOffersBinding.footerTitle.text.toString())
        assertTrue(iqos.activityMoreOffersBinding.ninthImage.performClick())
        val packs = started(iqos)
        assertEquals(CatalogActivity::class.java.name, packs.component!!.className)
        // The ninth tile on this offers page must open catalog 1116.
        assertEquals("1116", packs.getStringExtra("catalogId"))
        // the offer's catalog lists its products
        val catalog = run.launch(packs) as CatalogActivity
        assertTrue(run.runUntil { catalog.binding.header != null })
        assertEquals(listOf("Fast Charger 30W", "Leather Case"), names(catalog))
        // A "page" target carries only a URL; the other fields are empty.
        app.callbacks.HomeNavigationFragment(main).openTarget("page", "", "", "", "https://store.example/en/buy_more_get_more", "")
        val discounts = run.launch(started(main)) as com.lanlalia.lanlalia.activities.MoreOfferActivity
        assertEquals(main.getString(R.string.txt_discount), discounts.activityMoreOffersBinding.footerTitle.text.toString())
        assertTrue(discounts.activityMoreOffersBinding.fourthImage.performClick())
        assertEquals("1122", started(discounts).getStringExtra("catalogId"))
        // firstImage acts as the back control, so clicking it must finish the screen.
        assertTrue(discounts.activityMoreOffersBinding.firstImage.performClick()) // back
        assertTrue(discounts.isFinishing)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun promotionalPageOpensItsUrlInTheWebViewAndItsCloseButtonClosesIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), com.lanlalia.lanlalia.activities.BlackFridayOffersWebView::class.java)
            .putExtra("page_title", "All deals").putExtra("page_url", server.baseUrl() + "en/deals")
        val page = run.launch(intent)
        val web = page.window.decorView.findViewsOfType(android.webkit.WebView::class.java).first()
        // The shadow WebView records the last URL loaded, which must equal the page_url extra.
        assertEquals(server.baseUrl() + "en/deals", shadowOf(web).lastLoadedUrl)
        run.tap(page.findViewById(R.id.close)!!)
        assertTrue(page.isFinishing)
    }

    /**
     * Depth-first search that includes the view itself; a matching view group is returned without
     * searching its children.
     */
    private fun <T : View> View.findViewsOfType(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsOfType(type) } else emptyList()

    /**
     * Opens the URL as a view Intent aimed at the splash screen by class name, then returns the
     * single screen it started.
     */
    private fun deepLink(url: String): Intent {
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .setClassName(RuntimeEnvironment.getApplication(), "com.lanlalia.lanlalia.activities.SplashScreenActivity")
        val splash = run.launch(link) as com.lanlalia.lanlalia.activities.SplashScreenActivity
        // the home page's answer and the splash animation's end both ask for a screen: only one opens
        assertTrue(run.runUntil { splash.isReady && splash.isFinishing })
        val first = shadowOf(splash).nextStartedActivity
        // A second started Intent would mean both the data answer and the animation opened a
        // screen, so null is required.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        return first
    }

    @Test
    fun productLinkOpensTheProductPageAndBackGoesHome() {
        val intent = deepLink("https://shop.example/en/phone-x1.html")
        assertEquals(com.lanlalia.lanlalia.activities.ProductDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("101", intent.getStringExtra("productId"))
        val page = run.launch(intent)
        // A screen opened from a link has no main screen beneath it, so back must start the main
        // activity.
        page.onBackPressed()
        assertEquals(MainActivity::class.java.name, started(page).component!!.className)
    }

    @Test
    fun categoryLinkOpensItsCatalogAndBackGoesHome() {
        val intent = deepLink("https://shop.example/ar/audio")
        assertEquals(CatalogActivity::class.java.name, intent.component!!.className)
        assertEquals("20", intent.getStringExtra("catalogId"))
        val page = run.launch(intent) as CatalogActivity
        assertTrue(run.runUntil { page.binding.header != null })
        page.onBackPressed()
        assertEquals(MainActivity::class.java.name, started(page).component!!.className)
    }

    @Test
    fun createPasswordLinkOpensTheNewPasswordPage() {
        // Both query parameters must reach the password screen as extras named after them.
        val intent = deepLink("https://shop.example/en/account/createPassword?token=t-9&id=5")
        assertEquals(com.lanlalia.lanlalia.activities.SetNewPasswordActivity::class.java.name, intent.component!!.className)
        assertEquals("t-9", intent.getStringExtra("token"))
        assertEquals("5", intent.getStringExtra("id"))
    }

    @Test
    fun clickIdLinkIsKeptAndOpensTheMainWindow() {
        val intent = deepLink("https://shop.example/en/?click_id=c-42")
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val app = RuntimeEnvironment.getApplication()
        // The click id from the link's query must be saved in preferences before the main window
        // opens.
        assertEquals("c-42", app.getSharedPreferences("customerPreference", 0).getString("arabyAdsId", ""))
        // The default is 0, so a positive value shows a timestamp was written alongside the id.
        assertTrue(app.getSharedPreferences("customerPreference", 0).getLong("arabyAdsTimeStamp", 0) > 0)
    }

    @Test
    fun catalogOfAnUnknownCategoryShowsTheServersError() {
        // Category 999 is unknown to the server; catalog() returns once the error dialog appears.
        catalog("category", "Nothing", "999")
        // The cast fails the test if the latest dialog is not an AppCompat alert.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
    }
}
