package app.callbacks

import android.view.View
import com.lanlalia.lanlalia.activities.MyWishListActivity

/**
 * Shows the wish list or its empty state (DialogClickListener kind 10 after a failed reload).
 */
class ListHandler(val activity: MyWishListActivity) {

    val hasItems: Boolean
        get() = (activity.mContentViewBinding.recyclerView.adapter?.itemCount ?: 0) > 0

    fun showList() {
        activity.mContentViewBinding.recyclerView.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        activity.mContentViewBinding.recyclerView.visibility = View.GONE
    }
}
