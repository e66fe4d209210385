/*
 * Receives an ApiResponse for a CartController's fragment and clears its refreshing flag whatever
 * the outcome.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.observer.ResponseObserver
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import app.models.ApiResponse

class EmptyCartCallback(val owner: CartController, context: Context) : ResponseObserver<ApiResponse>(context, true) {

    override fun onNext(emptyCartResponse: ApiResponse) {
        super.onNext(emptyCartResponse)
        owner.fragment.contentViewBinding.setIsRefreshing(false)
        // Success updates the activity's cart count and reloads the cart with no toast; the server
        // message is shown only on failure, and only when non-empty.
        if (emptyCartResponse.success) {
            (owner.fragment.context as BaseActivity).updateCartCount(emptyCartResponse.cartCount)
            owner.fragment.refreshCart("1")
        } else {
            val context = owner.fragment.requireContext()
            val message = emptyCartResponse.message
            if (message.isNotEmpty()) {
                val activity = context as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.fragment.contentViewBinding.setIsRefreshing(false)
        // Errors go to CartController's shared error dialog instead of a toast.
        CartController.showError(owner, e)
    }

}
