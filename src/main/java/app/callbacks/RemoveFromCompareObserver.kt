/*
 * Handles the reply to removing a product from the compare list. It clears the empty flag on the
 * compare screen's binding, toasts any message, and reloads the list only on success; an error
 * toasts a generic failure string. The owner's activity must be a CompareProductsActivity for the
 * casts to hold.
 */
package app.callbacks

import android.content.Context
import app.observer.ResponseObserver
import app.models.ApiResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.CompareProductsActivity
import com.twobegypt.android.R

class RemoveFromCompareObserver(

    private val owner: ProductActionHandler,
    context: Context,

) : ResponseObserver<ApiResponse>(context, false) {

    override fun onNext(removeFromCompareList: ApiResponse) {
        super.onNext(removeFromCompareList)
        (owner.activity as CompareProductsActivity).mContentViewBinding.setEmpty(false)
        if (removeFromCompareList.message.isNotEmpty()) {
            (owner.activity as BaseActivity).showToast(removeFromCompareList.message)
        }
        if (removeFromCompareList.success) {
            (owner.activity as CompareProductsActivity).refreshCompareList()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (owner.activity as CompareProductsActivity).mContentViewBinding.setEmpty(false)
        // The error's own text is not shown; the fixed resource string is used instead.
        val message = owner.activity.getString(R.string.something_went_wrong)
        if (message.isNotEmpty()) (owner.activity as BaseActivity).showToast(message)
    }
}
