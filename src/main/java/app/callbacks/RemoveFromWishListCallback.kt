/*
 * Handles the response to removing a product from the wish list on MyWishListActivity. Both the
 * response and the error path first clear the loading state. A successful response logs a Removed
 * From Wishlist event with the item's id, name and price, toasts a confirmation, updates the cart
 * count and reloads the list. A failed response or an error shows a dialog with the server message
 * or a mapped error text.
 */
package app.callbacks

import android.widget.Toast
import app.checkout.WishListItem
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.observer.ResponseObserver
import app.models.ApiResponse
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.lanlalia.lanlalia.helpers.MobikulApplication
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage

class RemoveFromWishListCallback(
    private val wishListContext: WishListContext,
    private val product: WishListItem,
    activity: MyWishListActivity
) : ResponseObserver<ApiResponse>(activity, true) {

    override fun onNext(t: ApiResponse) {
        super.onNext(t)
        wishListContext.activity.mContentViewBinding.setLoading(false)
        if (t.success) {

            // The analytics values come from the WishListItem passed at construction, not from the
            // response.
            val weAnalytics = WebEngage.get().analytics()
            val screenData = HashMap<String, Any>()
            screenData["Product Id"] = product.id
            screenData["Product Name"] = product.name
            screenData["Price"] = product.price
            weAnalytics.track("Removed From Wishlist", screenData)

            Toast.makeText(
                wishListContext.activity,
                wishListContext.activity.getString(R.string.remove_successfully),
                Toast.LENGTH_SHORT
            ).show()
            wishListContext.activity.updateCartCount(t.cartCount)
            (wishListContext.activity.application as MobikulApplication)
            // Resetting pageNumber to 1 before loadWishList makes the list reload from the first
            // page after the item is gone.
            wishListContext.activity.pageNumber = 1
            wishListContext.activity.loadWishList()
        } else {
            DialogHelper.builder.show(
                wishListContext.activity,
                wishListContext.activity.getString(R.string.error),
                t.message,
                false,
                wishListContext.activity.getString(R.string.ok),
                DialogDismissListener2.dismissTwentyFifth,
                null, null
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        wishListContext.activity.mContentViewBinding.setLoading(false)
        DialogHelper.builder.show(
            wishListContext.activity,
            wishListContext.activity.getString(R.string.error),
            ErrorMessages.getErrorMessage(wishListContext.activity, e),
            false,
            wishListContext.activity.getString(R.string.ok),
            DialogDismissListener.DISMISS_21,
            null,
            null
        )
    }

}
