package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CatalogScrollListener(private val catalogFragment: CatalogFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The cast requires a LinearLayoutManager; GridLayoutManager extends it, so both catalog
        // layouts qualify.
        val lastVisibleProduct = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // load the next page when not loading, more products exist and the end of the list is near
        if (!catalogFragment.mContentViewBinding.showEmpty!!
                && catalogFragment.mContentViewBinding.headerItem!!.productList.size
                < catalogFragment.mContentViewBinding.headerItem!!.totalCount
                && lastVisibleProduct > catalogFragment.mContentViewBinding.headerItem!!.productList.size - 4) {

            // Triggers when no load is running, fewer products are held than totalCount, and the
            // last visible item is within the final three positions.
            catalogFragment.loadCatalog()
        }
    }
}
