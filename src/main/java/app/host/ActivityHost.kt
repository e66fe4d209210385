/*
 * Turns a tapped category into a CatalogActivity launch, and removeItem does exactly what
 * openCategory does. The stored context must be an Activity, because the intent carries no
 * new-task flag.
 */
package app.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.model2.Category
import com.lanlalia.lanlalia.activities.CatalogActivity

/**
 * Row handler bound into lists, built with the screen's context and the kind of list [kind]
 * (1 the category page).
 */
class ActivityHost(val context: Context, val kind: Int) {

    /**
     * This cast throws ClassCastException if the host was built with a non-Activity context, such
     * as the application.
     */
    val activity: Activity get() = context as Activity

    /** A category was tapped: its products open in the catalog. */
    fun openCategory(category: Category) {
        // The extras carry the type "category", the category's name as the title and its id.
        val intent = Intent(context, CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", category.name)
        intent.putExtra("catalogId", category.id)
        context.startActivity(intent)
    }

    /**
     * A category without subcategories was tapped in the category page's list: there is nothing
     * below it to show, so it leaves the list for the catalog of its products.
     */
    fun removeItem(category: Category) {
        openCategory(category)
    }
}
