/*
 * One object serves two roles, chosen by its constructor: it moves the main screen's pager when a
 * bottom navigation tab is picked, and it reloads the home page on pull to refresh. Each callback
 * casts target to the owner its role needs. An instance built for one role must therefore be
 * registered only for that role, or the cast throws ClassCastException.
 */
package listeners

import android.view.MenuItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.HomeFragment
import com.google.android.material.navigation.NavigationBarView
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R

/**
 * type records which constructor was used and so how target is cast: 0 the main screen's bottom
 * navigation (MainActivity), 1 the home page's pull to refresh (HomeFragment).
 */
class HomeRefreshListener private constructor(private val type: Int, private val target: Any) :
    NavigationBarView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    constructor(activity: MainActivity) : this(0, activity)
    constructor(homeFragment: HomeFragment) : this(1, homeFragment)

    /** A bottom navigation tab shows the pager page at the same place (see HomePagerAdapter). */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        // Tab ids map to page indices in menu order. For example, navigation_deals gives page 2,
        // and any other id, the home tab included, falls back to page 0.
        val page = when (item.itemId) {
            R.id.navigation_category -> 1
            R.id.navigation_deals -> 2
            R.id.navigation_notification -> 3
            R.id.navigation_account -> 4
            else -> 0
        }
        activity.mContentViewBinding.viewPager.setCurrentItem(page)
        // The search action's visibility depends on the selected tab (onCreateOptionsMenu).
        activity.invalidateOptionsMenu()
        return true
    }

    /** Pulling the home page down loads it again from the server. */
    override fun onRefresh() {
        (target as HomeFragment).fetchHomePageData()
    }
}
