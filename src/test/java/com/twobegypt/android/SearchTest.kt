package com.twobegypt.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFragmentBinding
import app.databinding.SearchHeaderBinding
import app.ui.fragments.CameraSearchChoiceDialog
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.lanlalia.mlkit.activities.CameraSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The toolbar's search view: live suggestions, recent searches, voice and camera search, and deep links. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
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

    private fun started(from: Activity): Intent {
        var next: Intent? = null
        run.runUntil(5) { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun openSearch(main: MainActivity): SearchFragmentBinding {
        main.openMaterialSearchView()
        run.runUntil(1) { false }
        return main.mMaterialSearchView.mBinding as SearchFragmentBinding
    }

    @Test
    fun typingShowsTheServersSuggestionsAndSubmitSearchesTheCatalog() {
        val main = startToMain()
        val search = openSearch(main)
        search.etSearch.setText("speak")
        assertTrue(run.runUntil { search.historyList.adapter?.itemCount ?: 0 > 0 })
        assertEquals(1, search.historyList.adapter!!.itemCount) // the Bluetooth Speaker
        assertEquals(1, search.suggestionsList.adapter!!.itemCount) // the tag "speak"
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
        for (query in listOf("phone", "case")) {
            search.etSearch.setText(query)
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        main.mMaterialSearchView.refreshHistory()
        val recent = rows(search.productsList)
        assertEquals(2, recent.size)
        // the row's delete button removes that query only
        val row = androidx.databinding.DataBindingUtil.getBinding<SearchHeaderBinding>(recent[0])!!
        assertTrue(row.searchButton.performClick())
        assertEquals(listOf("phone"), BaseActivity.getDatabase().getRecentSearch("1"))
        // with the setting off, a search is not remembered
        main.getSharedPreferences("settingsPreference", 0).edit().putBoolean("searchHistory", false).commit()
        search.etSearch.setText("charger")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("phone"), BaseActivity.getDatabase().getRecentSearch("1"))
    }

    @Test
    fun spokenTextComesBackIntoTheSearch() {
        val main = startToMain()
        val search = openSearch(main)
        assertTrue(search.clearButton.performClick()) // the microphone
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        assertEquals(1005, speech.requestCode)
        assertEquals("en", speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("earbuds")))
        val results = started(main)
        assertEquals(CatalogActivity::class.java.name, results.component!!.className)
        assertEquals("earbuds", results.getStringExtra("catalogId"))
    }

    @Test
    fun cameraSearchTextComesBackIntoTheSearch() {
        val main = startToMain()
        val search = openSearch(main)
        assertTrue(search.filterButton.performClick()) // the camera
        run.runUntil(2) { false }
        val choice = main.supportFragmentManager.findFragmentByTag(CameraSearchChoiceDialog::class.java.simpleName) as CameraSearchChoiceDialog
        assertTrue((choice.mContentViewBinding as app.databinding.CameraSearchOptionsBinding).textDetectionButton.performClick())
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(1006, camera.requestCode)
        assertEquals("Text Detection", camera.intent.getStringExtra("selectedModel"))
        // the screen's recognizer hands its words to the list; a tapped word is the screen's result
        val screen = run.launch(camera.intent) as CameraSearchActivity
        screen.showRecognized(listOf("speaker", "bluetooth"))
        assertTrue(rows(screen.findViewById(R.id.labels_rv)!!)[0].performClick())
        val result = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(main).receiveResult(camera.intent, result.resultCode, result.resultIntent)
        assertEquals("speaker", started(main).getStringExtra("catalogId"))
    }

    @Test
    fun affiliateLinkKeepsItsIds() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/en/?af_id=77&afsrc=partner&afftoken=tok"))
            .setClassName(RuntimeEnvironment.getApplication(), "com.lanlalia.lanlalia.activities.SplashScreenActivity")
        val splash = run.launch(link)
        run.follow(splash)
        val customer = splash.getSharedPreferences("customerPreference", 0)
        assertEquals("77", app.helpers.CheckoutUtils.getWaffarXId(splash))
        assertTrue(customer.getLong("waffarXTimeStamp", 0) > 0)
    }
}
