/*
 * Handles the order-list response for an OrderListFragment. Every result first clears the
 * fragment's loading state. A successful response is cached as JSON with its eTag under the
 * fragment's cacheKey and then shown. An unsuccessful response or an error leaves the list unshown
 * and refreshes the content layout with whatever data the binding holds.
 */
package app.ui.fragments

import android.content.Context

import app.observer.ResponseObserver
import app.checkout.ItemData

import com.lanlalia.lanlalia.activities.BaseActivity

class OrderListObserver(val fragment: OrderListFragment, context: Context?) : ResponseObserver<ItemData>(context,false) {

    override fun onNext(orderListResponseModel: ItemData) {
        super.onNext(orderListResponseModel)
        fragment.mContentViewBinding.setLoading(false)
        if (orderListResponseModel.success) {
            // An empty cacheKey skips caching, but the list is still shown.
            if (fragment.cacheKey.isNotEmpty()) {
                BaseActivity.getAppDatabase().saveResponse(fragment.cacheKey, orderListResponseModel.eTag, BaseActivity.mGson.toJson(orderListResponseModel))
            }
            fragment.showOrderList(orderListResponseModel)
        } else {
            // The failed response itself becomes the binding's data, so the layout can render from
            // it.
            fragment.mContentViewBinding.setData(orderListResponseModel)
            fragment.mContentViewBinding.contentLayout.refresh()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.mContentViewBinding.setLoading(false)
        // An empty ItemData is set only when nothing was bound before. Data from an earlier
        // response stays in place, and the refresh below then redraws it.
        if (fragment.mContentViewBinding.data == null) {
            fragment.mContentViewBinding.setData(ItemData())
        }
        fragment.mContentViewBinding.contentLayout.refresh()
    }
}
