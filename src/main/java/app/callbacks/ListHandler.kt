/*
 * Connects the wish-list screen's buttons and list visibility to MyWishListActivity. Update and
 * share are passed on to the activity, while showList, showEmptyState and hasItems work directly
 * on its RecyclerView.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.lanlalia.lanlalia.activities.WishListSharingActivity

/**
 * The wish list's buttons (update, share) and its list or empty state (DialogClickListener kind 10
 * after a failed reload).
 */
class ListHandler(val activity: MyWishListActivity) {

    /**
     * A missing adapter counts as empty, the same as zero items.
     */
    val hasItems: Boolean
        get() = (activity.mContentViewBinding.recyclerView.adapter?.itemCount ?: 0) > 0

    fun showList() {
        activity.mContentViewBinding.recyclerView.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        // Only the list's visibility changes here.
        activity.mContentViewBinding.recyclerView.visibility = View.GONE
    }

    /** "Update wish list": saves the rows' notes and quantities. */
    fun onPrimaryClick() {
        activity.updateWishList()
    }

    /** "Share wish list": the list goes out by e-mail (WishListSharingActivity). */
    fun onSecondaryClick() {
        activity.startActivity(Intent(activity, WishListSharingActivity::class.java))
    }
}
