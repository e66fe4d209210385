/*
 * Runs the search overlay, voice and camera search, popular terms, advanced search, affiliate deep
 * links and the results screen in Robolectric against a local ShopServer. Each test checks the
 * screens these open and what they store. Every test gets a fresh server and AppRun from setUp,
 * and reaches MainActivity through startToMain. It opens the overlay with openSearch and reads
 * started intents with started, which takes them off the shadow's queue one at a time. The order
 * of started calls must therefore match the order in which the app starts screens. Failure tests
 * stop a server and later bring one back on the same port, so that a retry reaches it.
 */
package com.twobegypt.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFragmentBinding
import app.databinding.SearchHeaderBinding
import app.ui.fragments.CameraSearchChoiceDialog
import app.ui.fragments.EmptyStateFragment
import com.lanlalia.lanlalia.activities.AdvancedSearchActivity
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.lanlalia.activities.SearchCatalogActivity
import com.lanlalia.lanlalia.activities.SearchTermsActivity
import com.lanlalia.mlkit.activities.CameraSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The toolbar's search view: live suggestions, recent searches, voice and camera search, and deep links. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Started on port 0 in setUp. Tests that need the real port read it back from baseUrl, and one
     * test replaces the instance so that tearDown stops the one still running.
     */
    private lateinit var server: ShopServer
    private lateinit var run: AppRun

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        run = AppRun(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Follows the launcher screen to the next one. A ClassCastException here means the start did
     * not end on MainActivity.
     */
    private fun startToMain(): MainActivity = run.follow(run.launch()) as MainActivity

    /**
     * Polls within the bound of 5 for an intent that from has started. nextStartedActivity removes
     * what it returns, so a second call yields the next start, and the !! throws if nothing
     * started in time.
     */
    private fun started(from: Activity): Intent {
        var next: Intent? = null
        run.runUntil(5) { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * A RecyclerView has no child rows until it is measured and laid out, so the list is first
     * sized to an exact 1080 by 4000 box. Only the rows that fit that height are returned, in
     * adapter order.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The runUntil condition is never true, so the call waits out its whole bound of 1 and lets
     * the overlay finish opening. The binding is then cast to the search layout's type.
     */
    private fun openSearch(main: MainActivity): SearchFragmentBinding {
        main.openMaterialSearchView()
        run.runUntil(1) { false }
        return main.mMaterialSearchView.mBinding as SearchFragmentBinding
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun typingShowsTheServersSuggestionsAndSubmitSearchesTheCatalog() {
        val main = startToMain()
        val search = openSearch(main)
        // the overlay hides the screen below it; its field is on the screen
        assertEquals(255, (search.root.background as android.graphics.drawable.ColorDrawable).alpha)
        assertTrue(search.etSearch.isShown && search.etSearch.width > 0 && search.etSearch.height > 0)
        search.etSearch.setText("speak")
        // Setting the text starts the suggestion request. Its answer fills historyList with
        // matching products and suggestionsList with matching tags.
        assertTrue(run.runUntil { search.historyList.adapter?.itemCount ?: 0 > 0 })
        assertEquals(1, search.historyList.adapter!!.itemCount) // the Bluetooth Speaker
        assertEquals(1, search.suggestionsList.adapter!!.itemCount) // the tag "speak"
        // the suggested product's row opens its page
        run.tap(search.historyList.getChildAt(0))
        // The product page's intent is taken before the search intent, in the order the two were
        // started.
        val product = started(main)
        assertEquals(com.lanlalia.lanlalia.activities.ProductDetailsActivity::class.java.name, product.component!!.className)
        assertEquals("Bluetooth Speaker", product.getStringExtra("productName"))
        // Submitting with the IME search action starts the catalog in search mode with the typed
        // text as its id, and records the query as a recent search.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = started(main)
        assertEquals(CatalogActivity::class.java.name, intent.component!!.className)
        assertEquals("search", intent.getStringExtra("catalogType"))
        assertEquals("speak", intent.getStringExtra("catalogId"))
        assertEquals(listOf("speak"), BaseActivity.getDatabase().getRecentSearch("1"))
    }

    @Test
    fun recentSearchesAreKeptWhileHistoryIsOnAndDeletedOneByOne() {
        val main = startToMain()
        val search = openSearch(main)
        // Submits "phone" and then "case" while the history setting is still on, so both are
        // stored.
        for (query in listOf("phone", "case")) {
            search.etSearch.setText(query)
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The list is refreshed by hand so that both entries are rows in productsList before they
        // are counted.
        main.mMaterialSearchView.refreshHistory()
        val recent = rows(search.productsList)
        assertEquals(2, recent.size)
        // the row's delete button removes that query only
        val row = androidx.databinding.DataBindingUtil.getBinding<SearchHeaderBinding>(recent[0])!!
        // Row 0 holds "case", the later query: deleting it leaves only "phone".
        assertTrue(row.searchButton.performClick())
        assertEquals(listOf("phone"), BaseActivity.getDatabase().getRecentSearch("1"))
        // with the setting off, a search is not remembered
        main.getSharedPreferences("settingsPreference", 0).edit().putBoolean("searchHistory", false).commit()
        search.etSearch.setText("charger")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("phone"), BaseActivity.getDatabase().getRecentSearch("1"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun spokenTextComesBackIntoTheSearch() {
        val main = startToMain()
        val search = openSearch(main)
        assertTrue(run.tap(search.voiceButton))
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        assertEquals(1005, speech.requestCode)
        assertEquals("en", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // receiveResult hands main a recognizer answer as the system would return it. The result
        // "earbuds" is then submitted as a catalog search.
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("earbuds")))
        val results = started(main)
        assertEquals(CatalogActivity::class.java.name, results.component!!.className)
        assertEquals("earbuds", results.getStringExtra("catalogId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun cameraSearchTextComesBackIntoTheSearch() {
        val main = startToMain()
        val search = openSearch(main)
        assertTrue(run.tap(search.filterButton)) // the camera
        // Waits out a bound of 2 so the choice dialog is attached before it is looked up by its
        // class's simple name.
        run.runUntil(2) { false }
        val choice = main.supportFragmentManager.findFragmentByTag(CameraSearchChoiceDialog::class.java.simpleName) as CameraSearchChoiceDialog
        assertTrue((choice.mContentViewBinding as app.databinding.CameraSearchOptionsBinding).textDetectionButton.performClick())
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(1006, camera.requestCode)
        assertEquals("Text Detection", camera.intent.getStringExtra("selectedModel"))
        // the screen's recognizer hands its words to the list; a tapped word is the screen's result
        val screen = run.launch(camera.intent) as CameraSearchActivity
        // The words fill labels_rv in the order given, so row 0 is "speaker".
        screen.showRecognized(listOf("speaker", "bluetooth"))
        assertTrue(rows(screen.findViewById(R.id.labels_rv)!!)[0].performClick())
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The camera screen's result code and intent go back to main as its activity result, and
        // main then searches for the word.
        shadowOf(main).receiveResult(camera.intent, result.resultCode, result.resultIntent)
        assertEquals("speaker", started(main).getStringExtra("catalogId"))
    }

    @Test
    fun affiliateLinkKeepsItsIds() {
        // The view link to the splash carries af_id, afsrc and afftoken in its query. After the
        // splash has run, af_id and the time it was seen are read back from customerPreference.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/en/?af_id=77&afsrc=partner&afftoken=tok"))
            .setClassName(RuntimeEnvironment.getApplication(), "com.lanlalia.lanlalia.activities.SplashScreenActivity")
        val splash = run.launch(link)
        run.follow(splash)
        val customer = splash.getSharedPreferences("customerPreference", 0)
        assertEquals("77", app.helpers.CheckoutUtils.getWaffarXId(splash))
        // A timestamp above the default 0 shows that the time was written.
        assertTrue(customer.getLong("waffarXTimeStamp", 0) > 0)
    }

    @Test
    fun popularTermsFromTheServerListTheTappedKeywordsProducts() {
        // nothing in the app opens this screen: it is started as its own code starts (no extras)
        val terms = run.launch(Intent(RuntimeEnvironment.getApplication(), SearchTermsActivity::class.java)) as SearchTermsActivity
        val list = terms.mContentViewBinding.recyclerView
        // The terms come from the server, so the list is polled until its adapter has rows.
        assertTrue(run.runUntil { list.adapter?.itemCount ?: 0 > 0 })
        val first = rows(list)[0]
        val label = androidx.databinding.DataBindingUtil.getBinding<app.databinding.TitleBinding3>(first)!!.label
        assertEquals("phone", label.text.toString()) // in two product names, the most shared word
        assertEquals(40f, label.textSize) // ratio 100
        assertTrue(first.performClick())
        val intent = started(terms)
        assertEquals(CatalogActivity::class.java.name, intent.component!!.className)
        assertEquals("search", intent.getStringExtra("catalogType"))
        assertEquals("phone", intent.getStringExtra("catalogId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun advancedSearchListsTheProductsMatchingTheForm() {
        val main = startToMain()
        val search = openSearch(main)
        assertEquals(main.getString(R.string.advanced_search), search.advancedSearchText.text.toString())
        assertTrue(run.tap(search.advancedSearchText))
        val form = run.launch(started(main)) as AdvancedSearchActivity
        val fields = form.getBinding().formLayout
        // The form's fields are built from the server's answer, so the test waits for the first
        // one before looking up fields by tag.
        assertTrue(run.runUntil { fields.childCount > 0 })
        // the server's form: name, the brands of the products (Nova, Sonic, Volt) and their price range
        fields.findViewWithTag<android.widget.CheckBox>("inputType/1/check/0").isChecked = true
        fields.findViewWithTag<com.jaygoo.widget.RangeSeekBar>("inputType/2").setProgress(0f, 10000f)
        assertTrue(form.getBinding().submitButton.performClick())
        val intent = started(form)
        assertEquals("advSearch", intent.getStringExtra("catalogType"))
        val results = run.launch(intent) as CatalogActivity
        assertTrue(run.runUntil { results.binding.header != null })
        assertEquals(listOf("Phone Lite"), results.binding.header!!.productList.map { it.name })
    }

    @Test
    fun emptySearchOpensNothingAndAQueryWithoutResultsShowsTheEmptyState() {
        val main = startToMain()
        val search = openSearch(main)
        search.etSearch.setText("   ")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        run.runUntil(1) { false }
        // nothing of the app's is opened (the system's permission request may be pending)
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertEquals(emptyList<Intent>(), opened.filter { it.component?.packageName == main.packageName })
        assertEquals(emptyList<String>(), BaseActivity.getDatabase().getRecentSearch("1"))
        // A query with no products still opens the catalog, which then shows EmptyStateFragment.
        search.etSearch.setText("zzz")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = run.launch(started(main)) as CatalogActivity
        assertTrue(run.runUntil { results.supportFragmentManager.findFragmentByTag(EmptyStateFragment::class.java.simpleName) != null })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun searchResultsImageOpensTheProduct() {
        // A search service backed by the same ShopServer runs on a free port. Its URL is set as
        // search.baseUrl and ApiClient.searchRetrofit is set to null before the results screen
        // sends its request.
        val search = SearchServer.start(server, 0)
        System.setProperty("search.baseUrl", search.baseUrl())
        app.observer.ApiClient.searchRetrofit = null
        // The finally stops the search service even when an assertion fails.
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), SearchCatalogActivity::class.java)
                .putExtra("catalogType", "search").putExtra("catalogTitle", "speaker").putExtra("catalogId", "speaker")
            val results = run.launch(intent) as SearchCatalogActivity
            assertTrue(run.runUntil { results.mContentViewBinding.header != null })
            run.screenshot(results, "search_results")
            val row = results.mContentViewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            val image = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ProductItemBinding3>(row)!!.productImage
            assertTrue(run.tap(image))
            val product = started(results)
            assertEquals(com.lanlalia.lanlalia.activities.ProductDetailsActivity::class.java.name, product.component!!.className)
            assertEquals(results.mContentViewBinding.header!!.records[0].id, product.getStringExtra("productId"))
        } finally {
            search.stop()
        }
    }

    @Test
    fun failedSearchAnswerOffersToTryAgain() {
        // the hosted search service is down: the results screen says so and its "try again" asks again
        val down = SearchServer.start(server, 0)
        val port = URL(down.baseUrl()).port
        down.stop()
        System.setProperty("search.baseUrl", down.baseUrl())
        app.observer.ApiClient.searchRetrofit = null
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchCatalogActivity::class.java)
            .putExtra("catalogType", "search").putExtra("catalogTitle", "phone").putExtra("catalogId", "phone")
        val results = run.launch(intent) as SearchCatalogActivity
        // The service comes back on the same port before "try again" is pressed, so the retry's
        // answer fills the header.
        val dialog = errorDialog()
        val up = SearchServer.start(server, port)
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(run.runUntil { results.mContentViewBinding.header != null })
            assertEquals(3, results.mContentViewBinding.header!!.records.size)
        } finally {
            up.stop()
        }
    }

    @Test
    fun failedSuggestionsAnswerHidesTheSpinnerAndKeepsTheLastSuggestions() {
        val main = startToMain()
        val search = openSearch(main)
        search.etSearch.setText("speak")
        assertTrue(run.runUntil { search.historyList.adapter?.itemCount ?: 0 > 0 })
        // With the server stopped, the next text change starts a request that fails.
        server.stop()
        search.etSearch.setText("speaker")
        // The spinner shows as soon as the text changes, before any answer arrives.
        assertEquals(View.VISIBLE, search.progressBar.visibility)
        assertTrue(run.runUntil { search.progressBar.visibility == View.GONE })
        // The failure leaves the earlier single suggestion in place.
        assertEquals(1, search.historyList.adapter!!.itemCount)
    }

    @Test
    fun advancedSearchAndPopularTermsShowTheFailedAnswer() {
        // The port is read before stopping, so the server can return at the same address.
        val port = URL(server.baseUrl()).port
        server.stop()
        val form = run.launch(Intent(RuntimeEnvironment.getApplication(), AdvancedSearchActivity::class.java)) as AdvancedSearchActivity
        // "dismiss" closes the form
        errorDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(run.runUntil { form.isFinishing })
        val terms = run.launch(Intent(RuntimeEnvironment.getApplication(), SearchTermsActivity::class.java)) as SearchTermsActivity
        val dialog = errorDialog()
        // "try again" asks the server again, which is back
        server = ShopServer.start(port)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.runUntil { terms.mContentViewBinding.recyclerView.adapter?.itemCount ?: 0 > 0 })
    }

    /**
     * Waits until the latest dialog is showing. The cast fails if that dialog is not an AppCompat
     * AlertDialog.
     */
    private fun errorDialog(): androidx.appcompat.app.AlertDialog {
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }
}
