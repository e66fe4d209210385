/*
 * Handles the reply to removing a product from the wishlist, identified by its index in the
 * owner's product list. On success it logs an analytics event with the product's id, name and
 * price, toasts a confirmation, clears the product's wishlist flag and item id, and writes the
 * updated product to the local cache as JSON. On failure or error, the animation view passed in is
 * stopped and jumped to its final frame. The owner's isUpdating flag is cleared on every reply so
 * another update can start.
 */
package app.callbacks

import android.content.Context
import android.view.View
import app.observer.ResponseObserver
import app.models.ApiResponse
import android.widget.Toast
import app.helpers.CheckoutUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage

class RemoveFromWishListObserver(

    private val owner: ProductActionHandler,
    private val position: Int,
    private val view: View,
    context: Context,

) : ResponseObserver<ApiResponse>(context, false) {

    override fun onNext(removeFromWishList: ApiResponse) {
        super.onNext(removeFromWishList)
        owner.isUpdating = false
        if (removeFromWishList.success) {

            //Logs an event when product is removed from wishlist.
            val analytics = WebEngage.get().analytics()
            val eventData = HashMap<String, Any?>()
            // position must still index the same product in productList when the reply arrives.
            eventData.put("Product Id", owner.productList[position].entityId)
            eventData.put("Product Name", owner.productList[position].name)
            eventData.put("Price", owner.productList[position].price)
            analytics.track("Removed From Wishlist", eventData)

            // The 0 duration is Toast.LENGTH_SHORT.
            Toast.makeText(owner.activity, owner.activity.getString(R.string.remove_successfully), 0).show()
            owner.productList[position].isInWishList = false
            owner.productList[position].wishListItemId = ""

            // Save the updated product to the local cache
            BaseActivity.getAppDatabase()
                .updateCachedProduct(
                    CheckoutUtils.getStoreId(owner.activity),
                    CheckoutUtils.getCurrencyCode(owner.activity),
                    owner.productList[position].entityId,
                    Gson().toJson(owner.productList[position]),
                )

        } else {
            (view as LottieAnimationView).cancelAnimation()
            (view as LottieAnimationView).setProgress(1.0f)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.isUpdating = false
        (view as LottieAnimationView).cancelAnimation()
        (view as LottieAnimationView).setProgress(1.0f)
    }
}
