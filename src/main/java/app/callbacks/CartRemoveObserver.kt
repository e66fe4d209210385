/*
 * Handles the server reply to removing one cart item. Each reply clears the cart fragment's
 * loading state and records an analytics event. Success then updates the activity's cart count and
 * refreshes, while a refusal or an error opens a dialog through the presenter.
 */
package app.callbacks

import android.content.Context
import app.form.CartItem
import app.observer.ResponseObserver
import app.models.ApiResponse
import com.lanlalia.lanlalia.activities.BaseActivity

/**
 * The context is cast to BaseActivity, so passing any other Context throws ClassCastException when
 * the observer is constructed.
 */
class CartRemoveObserver(private val cartPresenter: CartPresenter, private val product: CartItem, context: Context) : ResponseObserver<ApiResponse>(context as BaseActivity, true) {

    override fun onNext(removeFromWishListResponse: ApiResponse) {
        super.onNext(removeFromWishListResponse)
        cartPresenter.fragmentContext.binding.setLoading(false)
        val event: MutableMap<String, Any?> = HashMap()
        event["Product Id"] = product.id
        event["Product Name"] = product.name
        event["Price"] = product.price
        // The event is sent before success is checked, so it carries the product's id, name and
        // price for refused removals too.
        cartPresenter.weAnalytics.track("Removed From Cart", event)
        if (removeFromWishListResponse.success) {
            (cartPresenter.fragmentContext.context as BaseActivity).updateCartCount(removeFromWishListResponse.cartCount)
            CartPresenter.showToastAndRefresh(cartPresenter, removeFromWishListResponse)
        } else {
            CartPresenter.showMessageDialog(cartPresenter, removeFromWishListResponse)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        cartPresenter.fragmentContext.binding.setLoading(false)
        CartPresenter.showErrorDialog(cartPresenter, e)
    }
}
