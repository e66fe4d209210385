/*
 * Starts screens for tapped rows. Categories go to SubCategoryActivity or CatalogActivity
 * depending on hasChildren, with the same three extras either way. Products go to
 * ProductDetailsActivity. The context must be able to start activities, because no new-task flag
 * is added.
 */
package app.measurement

import android.content.Context
import android.content.Intent
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.lanlalia.lanlalia.activities.SubCategoryActivity

/**
 * Row handler bound into category and product rows, built with the screen's context and the kind
 * of list [kind] (4 the sub-categories of the category page, 3 the search results).
 */
class CartActions(@JvmField val context: Context, val kind: Int) {

    /**
     * A category row was tapped: one with children opens its sub-category page, others their
     * products in the catalog.
     */
    fun openCategory(hasChildren: Boolean, name: String, id: String) {
        // A row with hasChildren true opens SubCategoryActivity and one with false opens
        // CatalogActivity, and both intents get identical extra keys.
        val intent = Intent(context, if (hasChildren) SubCategoryActivity::class.java else CatalogActivity::class.java)
        intent.putExtra("catalogType", "category")
        intent.putExtra("catalogTitle", name)
        intent.putExtra("catalogId", id)
        context.startActivity(intent)
    }

    /** A product row (search results) was tapped: the product page opens. */
    fun onProductSelected(productId: String, name: String, image: String, imageHover: String) {
        // The extras carry the product id, its name and its main image.
        val intent = Intent(context, ProductDetailsActivity::class.java)
        intent.putExtra("productId", productId)
        intent.putExtra("productName", name)
        intent.putExtra("productImage", image)
        context.startActivity(intent)
    }
}
