/*
 * Requests the next page of catalog products when a scroll gesture changes state close to the end
 * of the list, as long as no error is visible and more products remain than are loaded.
 */
package app.listeners2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlalia.lanlalia.activities.CatalogActivity

/**
 * Catalog Load More Scroll Listener
 */
class CatalogLoadMoreScrollListener(val catalogActivity: CatalogActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // The !! operators throw if the error flag or the header is null at this point.
        if (!catalogActivity.binding.mErrorVisible!!) {
            val productListSize = catalogActivity.binding.header!!.productList.size
            val totalCount = catalogActivity.binding.header!!.totalCount

            if (productListSize < totalCount) {
                val requiredItems = catalogActivity.binding.header!!.productList.size
                // The threshold is list size minus 4. With 12 products, a last visible position of
                // 9, 10 or 11 calls loadProducts.
                if (firstVisibleItem > requiredItems - 4)
                    catalogActivity.loadProducts()
            }
        }
    }
}
