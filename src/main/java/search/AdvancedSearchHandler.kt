/*
 * Turns a submitted advanced search into a catalog launch: search() packs the form's values into
 * the same three extras that other catalog openings use. The form must set searchParams before
 * search() runs.
 */
package search

import android.content.Intent
import com.lanlalia.lanlalia.activities.AdvancedSearchActivity
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.twobegypt.android.R

/** The advanced search form's submit: the catalog lists the products that match the form's values (searchParams). */
class AdvancedSearchHandler(val activity: AdvancedSearchActivity) {

    var searchParams: Any? = null

    fun search() {
        val intent = Intent(activity, CatalogActivity::class.java)
        intent.putExtra("catalogType", "advSearch")
        intent.putExtra("catalogTitle", activity.getString(R.string.advanced_search))
        intent.putExtra("catalogId", searchParams.toString())
        activity.startActivity(intent)
    }
}
