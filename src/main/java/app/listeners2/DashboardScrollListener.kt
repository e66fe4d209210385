/*
 * Sets the collapsing toolbar title to the dashboard string when the app bar is fully collapsed,
 * and blanks it again after it leaves that state.
 */
package app.listeners2

import com.google.android.material.appbar.AppBarLayout
import com.lanlalia.lanlalia.activities.DashboardActivity
import com.twobegypt.android.R

/**
 * Shows the dashboard title only while the app bar is fully collapsed.
 */
class DashboardScrollListener(private val mActivity: DashboardActivity) : AppBarLayout.OnOffsetChangedListener {
    /**
     * -1 means the range has not been read yet; it is captured on the first callback and reused on
     * every later one.
     */
    @Suppress("PrivatePropertyName")
    private var TOTAL_SCROLL_RANGE = -1
    private var titleVisible = false
    override fun onOffsetChanged(mAppBarLayout: AppBarLayout, verticalOffset: Int) {
        if (TOTAL_SCROLL_RANGE == -1) {
            TOTAL_SCROLL_RANGE = mAppBarLayout.totalScrollRange
        }
        // verticalOffset is 0 when expanded and grows negative as the bar collapses. With a range
        // of 300, an offset of -300 sums to 0, meaning fully collapsed.
        if (TOTAL_SCROLL_RANGE + verticalOffset == 0) {
            titleVisible = true
            mActivity.mContentViewBinding.collapsingToolbar.title = mActivity.resources.getString(R.string.dashboard)
        } else if (titleVisible) {
            titleVisible = false
            mActivity.mContentViewBinding.collapsingToolbar.title = " "
        }
    }
}
