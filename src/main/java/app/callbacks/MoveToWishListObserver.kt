/*
 * Handles the reply to moving a cart item to the wishlist. It clears the cart screen's loading
 * state and sends an "Added To Wishlist" analytics event for the item. Then the presenter shows a
 * toast and refreshes on success, or shows a message dialog otherwise. Errors clear the loading
 * state and show the presenter's error dialog.
 */
package app.callbacks

import android.content.Context
import app.models.ApiResponse
import app.form.CartItem
import app.observer.ResponseObserver
import java.util.HashMap

class MoveToWishListObserver(
    private val presenter: CartPresenter,
    private val product: CartItem,
    context: Context
) :
    ResponseObserver<ApiResponse>(context, true) {
    override fun onNext(moveToWishListResponse: ApiResponse) {
        super.onNext(moveToWishListResponse)
        presenter.fragmentContext.binding.setIsLoading(false)

        val attributes: MutableMap<String, Any?> = HashMap()
        attributes["Product Id"] = product.id
        attributes["Product Name"] = product.name
        attributes["Price"] = product.price
        // Tracked before the success check, so the event is sent even when the server reports
        // failure.
        presenter.weAnalytics.track("Added To Wishlist", attributes)

        if (moveToWishListResponse.success) {
            CartPresenter.showToastAndRefresh(presenter, moveToWishListResponse)
        } else {
            CartPresenter.showMessageDialog(presenter, moveToWishListResponse)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.fragmentContext.binding.setIsLoading(false)
        CartPresenter.showErrorDialog(presenter, e)
    }
}
