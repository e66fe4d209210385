/*
 * Base class for the app's activities. It wraps the base context with ViewPump and opens the
 * shared AppDatabase in onCreate into a companion field, which every static accessor returns. It
 * inflates the main menu with its search and cart actions. It owns a full-screen
 * MaterialSearchView that is laid over the content on first use. Results from voice and camera
 * search come back through onActivityResult and go into that search view. Subscriptions added to
 * the shared container are cleared in onDestroy.
 */
package com.lanlalia.lanlalia.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.speech.RecognizerIntent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.helpers.AppDatabase
import app.helpers.EventLogger
import com.google.gson.Gson
import com.lanlalia.lanlalia.customviews.MaterialSearchView
import com.lanlalia.mlkit.activities.CameraSearchActivity
import com.twobegypt.android.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every activity: holds the requests' disposables, the cache key of the current request,
 * the last toast, the options menu and the shared Gson and cache database.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * clear() in onDestroy cancels the subscriptions, but unlike dispose() it leaves the container
     * usable.
     */
    val mCompositeDisposable = CompositeDisposable()

    /** Hash of the current request's parameters; successful responses are cached under it. */
    var mHashIdentifier = ""

    /**
     * Kept so that showToast can cancel the previous toast before showing the next one.
     */
    var mToast: Toast? = null

    /** The custom dialog the screen shows at the moment (quantity editor, prompts). */
    var mCustomDialog: Dialog? = null

    /**
     * lazy, so the logger is built on first use, after the activity's context is ready.
     */
    val logger: EventLogger by lazy { EventLogger(this) }

    /**
     * Created once per activity; it stays out of the view tree until openMaterialSearchView adds
     * it.
     */
    val mMaterialSearchView: MaterialSearchView by lazy { MaterialSearchView(this, null) }

    override fun attachBaseContext(newBase: Context) {
        // Lets the Calligraphy interceptor apply the app's fonts to inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every activity creation replaces the shared instance, built on the application context
        // so it does not hold this activity.
        mAppDatabase = AppDatabase(applicationContext)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // only the main window's account tab (DashboardFragment) answers the settings item; it shows it
        menu.findItem(R.id.menu_item_settings).isVisible = false
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_search) {
            openMaterialSearchView()
            return true
        }
        if (item.itemId == R.id.menu_item_cart) {
            // The cart item opens EmailFragment as a dialog, tagged with its class's simple name.
            app.ui.fragments.EmailFragment().show(supportFragmentManager, app.ui.fragments.EmailFragment::class.java.simpleName)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The action bar's Up goes back to the screen that opened this one. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** Lays the search view over the screen and opens it; closeSearch() reverses this. */
    fun openMaterialSearchView() {
        // Adding only when parent is null keeps the view from being added twice, which would throw
        // IllegalStateException.
        if (mMaterialSearchView.parent == null) {
            addContentView(mMaterialSearchView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        mMaterialSearchView.isSearchOpen = true
        mMaterialSearchView.mBinding.scrollView.visibility = View.VISIBLE
        mMaterialSearchView.mBinding.coordinatorLayout.visibility = View.VISIBLE
        // The action bar is hidden while the full-screen search view is open.
        supportActionBar?.hide()
        mMaterialSearchView.mBinding.etSearch.requestFocus()
    }

    /** Voice (1005) and camera (1006) search hand their text back to the search view, which runs the search. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or missing data gives null. For 1005 the first recognized phrase is
        // used, and for 1006 the camera screen's text extra.
        val text = when {
            resultCode != RESULT_OK || data == null -> null
            requestCode == 1005 -> data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            requestCode == 1006 -> data.getStringExtra(CameraSearchActivity.EXTRA_SEARCH_TEXT)
            else -> null
        }
        // A blank or missing result leaves the screen unchanged.
        if (!text.isNullOrBlank()) {
            openMaterialSearchView()
            // Passing true submits the query as well as filling it in.
            mMaterialSearchView.setQuery(text, true)
        }
    }

    /** Cancels the previous toast and shows the message. */
    fun showToast(message: String) {
        mToast?.cancel()
        mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        mToast!!.show()
    }

    /** Keeps the cart count the server reported. */
    fun updateCartCount(cartCount: Int) {
        // apply() writes the preference asynchronously; readers in this process see the new count
        // at once.
        getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit().putInt("cartCount", cartCount).apply()
    }

    /** Called with a response whose success is false; subclasses show the failure. */
    open fun onFailureResponse(response: Any) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing on destroy stops callbacks from reaching a finished activity's views.
        mCompositeDisposable.clear()
    }

    companion object {
        @JvmField
        val mGson = Gson()

        private var mAppDatabase: AppDatabase? = null

        /** The cache database, opened by the first activity created. */
        @JvmStatic
        fun getDatabase(): AppDatabase = mAppDatabase!!

        /**
         * All the accessors below return the same instance through getDatabase.
         */
        @JvmStatic
        fun getAppDatabase(): AppDatabase = getDatabase()

        /**
         * Java callers see this getter as appDatabase() instead of getAppDatabase(), which would
         * clash with the method above.
         */
        @get:JvmName("appDatabase")
        val appDatabase: AppDatabase get() = getDatabase()

        val databaseHandler: AppDatabase get() = getDatabase()

        val storage: AppDatabase get() = getDatabase()

        fun getAppInstance(): AppDatabase = getDatabase()

        fun database(): AppDatabase = getDatabase()

        fun getCacheHandler(): AppDatabase = getDatabase()

        @JvmStatic
        fun getEtagCache(): AppDatabase = getDatabase()

        @JvmStatic
        fun instance(): AppDatabase = getDatabase()

        fun getDbHelper(): AppDatabase = getDatabase()

        /** Handler of the base activity's own dialog buttons: closes the dialog. */
        @JvmStatic
        fun handleDialogButton(dialogInterface: DialogInterface, which: Int) {
            // Every button simply dismisses the dialog, whatever which is.
            dialogInterface.dismiss()
        }
    }
}
