/*
 * Sets up the home screen: it binds the layout, sends one analytics event and triggers the in-app
 * messaging event of the same name, and fills a five-page view pager with home data from the
 * intent and a login flag from shared preferences. It then asks for runtime permissions according
 * to the SDK level, wires the bottom navigation, and can add an EmailFragment on top. onResume
 * rebuilds the pager when the stored login flag has changed. Back presses close search first, then
 * return to the first tab, and finally need a second press within two seconds to finish.
 */
package com.lanlalia.lanlalia.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Menu
import android.widget.Toast
import app.adapter.HomePagerAdapter
import app.databinding.HomeNavBinding
import app.helpers.VersionChecker
import app.model2.HomePageData
import app.ui.fragments.EmailFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.twobegypt.android.R
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import listeners.HomeRefreshListener
import androidx.databinding.DataBindingUtil

class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onCreateOptionsMenu, onResume and onBackPressed all dereference it, so
     * they rely on onCreate having run first.
     */
    lateinit var mContentViewBinding: HomeNavBinding
    /**
     * Cached copy of the stored login flag; onResume compares it with the preference to detect a
     * login or logout made elsewhere.
     */
    var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContentViewBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_main
        )

        FirebaseAnalytics.getInstance(this).logEvent("main_activity_ready", null)
        // Push the event straight to the in-app messaging trigger
        FirebaseInAppMessaging.getInstance().triggerEvent("main_activity_ready")

        mContentViewBinding.toolbar.setContentInsetStartWithNavigation(0)
        setSupportActionBar(mContentViewBinding.toolbar)

        val textToShow: CharSequence = getString(R.string.deal)
        val spannableString = SpannableString(textToShow)
        val font = TypefaceUtils.load(assets, "fonts/NeoSansArabicRegular.ttf")
        spannableString.setSpan(
            CalligraphyTypefaceSpan(font),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without this extra, the pager gets the field defaults: an empty HomePageData and
        // freshHomePageData true.
        if (intent.hasExtra("homePageData")) {
            // The !! throws if the extra key exists but holds no parcelable.
            homePageData = intent.getParcelableExtra("homePageData")!!
            VersionChecker(this).execute()

            val fresh = intent.getBooleanExtra("isFreshHomePageData", false)
            freshHomePageData = fresh
        }

        val preferences = getSharedPreferences("customerPreference", MODE_PRIVATE)
        loggedIn = preferences.getBoolean("loggedIn", false)
        // Must run after the intent extras are read, because the adapter is built from
        // homePageData, freshHomePageData and loggedIn as they stand here.
        mContentViewBinding.viewPager.adapter =
            HomePagerAdapter(supportFragmentManager, loggedIn, 5, homePageData, freshHomePageData)
        mContentViewBinding.viewPager.setCurrentItem(DEFAULT_INDEX)
        // Keeps the neighbouring pages alive rather than recreating them on each swipe.
        mContentViewBinding.viewPager.offscreenPageLimit = 5

        val currentSDK = Build.VERSION.SDK_INT
        // Above S_V2, i.e. API 33 and later, notification and location permissions are requested
        // together; older versions ask for location only.
        if (currentSDK > Build.VERSION_CODES.S_V2) {
            if (!shouldShowRequestPermissionRationale(permissionRequestCode.toString()) && currentSDK > Build.VERSION_CODES.S_V2) {
                try {
                    ActivityCompat.requestPermissions(
                        this, arrayOf<String>(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), permissionRequestCode
                    )
                } catch (e: Exception) {
                }
            }
        } else {
            val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            // -1 is PackageManager.PERMISSION_DENIED, so the request is made only when location is
            // not yet granted.
            if (permissionCheck == -1) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    permissionRequestCode
                )
            }
        }

        mContentViewBinding.bottomNav.setOnItemSelectedListener(HomeRefreshListener(this))
        mContentViewBinding.bottomNav.itemIconTintList = null
        mContentViewBinding.bottomNav.selectedItemId = R.id.navigation_home

        // The tag lookup stops a second EmailFragment from being added when the fragment manager
        // already holds one, for example after the activity is recreated.
        if (intent.getBooleanExtra("email", false)) {
            if (supportFragmentManager.findFragmentByTag(EmailFragment::class.java.simpleName) == null) {
                val fragment = EmailFragment()
                supportFragmentManager.beginTransaction().add(
                    android.R.id.content,
                    fragment,
                    EmailFragment::class.java.simpleName
                ).commit()
            }
        }
    }

    /**
     * Declared after onCreate, but Kotlin runs property initializers at construction, so these
     * defaults are in place before onCreate reads them.
     */
    var homePageData: HomePageData = HomePageData()
    var freshHomePageData: Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the cropper answers the activity (203): the account tab's picture upload takes it
        if (requestCode == 203) supportFragmentManager.fragments.filterIsInstance<app.dashboard.DashboardFragment>().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val bottomNavigationViewEx = mContentViewBinding.bottomNav
        // The search item is hidden while the home tab is selected and shown on every other tab.
        menu.findItem(R.id.menu_item_search)
            .setVisible(bottomNavigationViewEx.selectedItemId != R.id.navigation_home)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.size != 0) {
                val firstPermissionResult = grantResults[0]
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        // When the flag differs, the adapter's useAlternate is switched and notifyDataSetChanged
        // asks the pager to refresh its pages.
        if (loggedIn != getSharedPreferences("customerPreference", MODE_PRIVATE).getBoolean("loggedIn", false)) {
            loggedIn = getSharedPreferences("customerPreference", MODE_PRIVATE).getBoolean("loggedIn", false)
            (mContentViewBinding.viewPager.adapter as HomePagerAdapter?)!!.useAlternate = loggedIn
            (mContentViewBinding.viewPager.adapter as HomePagerAdapter?)!!.getItem(4)
            (mContentViewBinding.viewPager.adapter as HomePagerAdapter?)!!.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        if (mMaterialSearchView.isSearchOpen) {
            mMaterialSearchView.closeSearch()
        } else {
            val left = mContentViewBinding.viewPager.getCurrentItem()
            // From any tab but the first, back jumps to DEFAULT_INDEX and reselects the home item
            // so the pager and bottom nav agree.
            if (left != 0) {
                mContentViewBinding.viewPager.setCurrentItem(MainActivity.Companion.DEFAULT_INDEX)
                mContentViewBinding.bottomNav.setSelectedItemId(R.id.navigation_home)
            } else {
                Log.e(logTag, "onBackPressed: " + left)
                val currentTime = System.currentTimeMillis()
                // Example: last is 0, so a press at 10000 ms shows the toast and sets last to
                // 10000; a press at 11500 (1500 later) finishes; a press at 12500 instead would
                // toast again and restart the window.
                if (currentTime - last > 2000L) {
                    last = currentTime
                    Toast.makeText(
                        this,
                        getResources().getString(R.string.press_back_to_exit),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    var last: Long = 0

    /**
     * Used both when requesting permissions and to match the answer in onRequestPermissionsResult.
     */
    val permissionRequestCode = 112

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    val logTag = "index"
}
