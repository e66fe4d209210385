package app.callbacks

import androidx.appcompat.app.AppCompatActivity
import app.helpers.CheckoutUtils
import app.ui.fragments.CameraSearchChoiceDialog
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.customviews.MaterialSearchView

/**
 * defaultIndex is taken but not stored.
 */
class SearchViewHolder(var searchView: MaterialSearchView, defaultIndex: Int) {

    /** The search view, as the rows of its category list read it. */
    val view: MaterialSearchView get() = searchView

    /** The camera button: the choice between text and product recognition (camera search). */
    fun showVisualSearchDialog() {
        val dialog = CameraSearchChoiceDialog()
        dialog.show((searchView.mContext as AppCompatActivity).supportFragmentManager, CameraSearchChoiceDialog::class.java.simpleName)
    }

    /** "Clear" of the recent searches: the store's history is emptied and the panel hidden. */
    fun clearRecentSearchHistory() {
        val database = BaseActivity.getDatabase()
        for (query in database.getRecentSearch(CheckoutUtils.getStoreId(searchView.mContext))) database.removeQuery(query)
        searchView.refreshHistory()
    }
}
