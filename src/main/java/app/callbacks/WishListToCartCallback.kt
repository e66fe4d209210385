/*
 * Handles the response to moving a wish-list product into the cart on MyWishListActivity, and both
 * the response and the error path clear the activity's loader. A successful response logs an Added
 * To Cart event with the item's id, name and price, updates the cart count, toasts the server
 * message and reloads the wish list. A failed response shows the server message under a
 * move_to_cart title. An error shows a mapped error text under the error title.
 */
package app.callbacks

import app.checkout.WishListItem
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.observer.ResponseObserver
import app.models.ApiResponse
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage

class WishListToCartCallback(
    private val wishListContext: WishListContext,
    private val product: WishListItem,
    activity: MyWishListActivity
) : ResponseObserver<ApiResponse>(activity, true) {

    override fun onNext(t: ApiResponse) {
        super.onNext(t)
        wishListContext.activity.loader.isLoading = false
        if (t.success) {
            val weAnalytics = WebEngage.get().analytics()
            val screenData = HashMap<String, Any>()
            screenData["Product Id"] = product.id
            screenData["Product Name"] = product.name
            screenData["Price"] = product.price
            weAnalytics.track("Added To Cart", screenData)
            wishListContext.activity.updateCartCount(t.cartCount)
            wishListContext.activity.updateCartCount(t.cartCount)
            ToastUtils.show(wishListContext.activity, t.message)
            // pageNumber is reset to 1 before loadWishList so the reload begins at the first page.
            wishListContext.activity.pageNumber = 1
            wishListContext.activity.loadWishList()
        } else {
            DialogHelper.builder.show(
                wishListContext.activity,
                wishListContext.activity.getString(R.string.move_to_cart),
                t.message,
                false,
                wishListContext.activity.getString(R.string.ok),
                DialogDismissListener2.dismissTwentyFourth,
                null, null
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        wishListContext.activity.loader.isLoading = false
        DialogHelper.builder.show(
            wishListContext.activity,
            wishListContext.activity.getString(R.string.error),
            ErrorMessages.getErrorMessage(wishListContext.activity, e),
            false,
            wishListContext.activity.getString(R.string.ok),
            DialogDismissListener.DISMISS_7,
            null,
            null
        )
    }

}
