/*
 * Routes a tap on a home screen target to a screen chosen by the target's type string. Products
 * open product details with name, id and dominant colour extras. Categories open either the offers
 * screen or the catalog with the same three catalog extras. Pages open either the offers screen
 * with no extras or a web view with a title and URL. A type matching no branch starts nothing, and
 * every start goes through the BaseActivity passed in, not the fragment's own context.
 */
package app.callbacks

import android.content.Intent
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.BlackFridayOffersWebView
import com.lanlalia.lanlalia.activities.CatalogActivity
import com.lanlalia.lanlalia.activities.MoreOfferActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import app.ui.fragments.ViewCacheFragment

class HomeNavigationFragment(val mContext: BaseActivity) : ViewCacheFragment() {

    /**
     * Each branch reads only some arguments; for example a "product" call ignores pageUrl and
     * pageTitle, so callers may pass empty strings for the unused ones.
     */
    fun openTarget(
        type: String,
        name: String,
        id: String,
        dominantColor: String,
        pageUrl: String,
        pageTitle: String
    ) {
        when (type) {
            "product" -> {
                val intent = Intent(mContext, ProductDetailsActivity::class.java)
                intent.putExtra("productDominantColor", dominantColor)
                intent.putExtra("productName", name)
                intent.putExtra("productId", id)
                mContext.startActivity(intent)
            }
            "category" -> {
                // Two fixed category ids go to the offers screen instead of the catalog. For
                // example, id "962" with name "Deals" starts MoreOfferActivity with catalogType
                // "category", catalogTitle "Deals" and catalogId "962".
                if (id == "962") {
                    val intent = Intent(mContext, MoreOfferActivity::class.java)
                    intent.putExtra("catalogType", "category")
                    intent.putExtra("catalogTitle", name)
                    intent.putExtra("catalogId", id)
                    mContext.startActivity(intent)
                } else if (id == "1124") {
                    val intent = Intent(mContext, MoreOfferActivity::class.java)
                    intent.putExtra("catalogType", "category")
                    intent.putExtra("catalogTitle", name)
                    intent.putExtra("catalogId", id)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, CatalogActivity::class.java)
                    intent.putExtra("catalogType", "category")
                    intent.putExtra("catalogTitle", name)
                    intent.putExtra("catalogId", id)
                    mContext.startActivity(intent)
                }
            }
            "page" -> {
                // Only these two exact strings go to the offers screen. Any other URL opens the
                // web view, including one that differs only by a trailing slash or a query string.
                if ("https://store.example/en/buy_more_get_more" == pageUrl || "https://store.example/ar/buy_more_get_more" == pageUrl) {
                    val intent = Intent(mContext, MoreOfferActivity::class.java)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, BlackFridayOffersWebView::class.java)
                    intent.putExtra("page_title", pageTitle)
                    intent.putExtra("page_url", pageUrl)
                    mContext.startActivity(intent)
                }
            }
        }
    }
}
