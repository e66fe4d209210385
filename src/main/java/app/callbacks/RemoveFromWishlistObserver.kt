package app.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import app.helpers.ToastMaker
import app.model.CategoryContainer
import app.observer.ResponseObserver
import app.clicks.ApiResponse
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

/**
 * Handles the remove-from-wishlist reply for the product details screen.
 */
class RemoveFromWishlistObserver(
    val owner: HomeViewModel, activity: ProductDetailsActivity
) : ResponseObserver<ApiResponse>(activity, false) {
    override fun onNext(removeFromWishList: ApiResponse) {
        super.onNext(removeFromWishList)
        // Cleared before any other step so the wishlist action can be used again whatever the
        // result.
        owner.setWishlistPending(false)

        val activity: ProductDetailsActivity = owner.mContext
        // The icon returns to add state even when the server reports failure.
        activity.mContentViewBinding.wishlistIcon.setImageResource(R.drawable.add_to_wishlist)
        if (removeFromWishList.success) {
            val product: CategoryContainer? = owner.mContext.mContentViewBinding.data

            val properties = HashMap<Any, Any?>()
            // Throws if the screen has no bound product.
            properties["Product Id"] = product!!.getId()
            properties["Product Name"] = product.getName()
            properties["Price"] = product.getPrice()

            owner.getTracker().track("Removed From Wishlist", properties)

            ToastMaker.makeToast(
                owner.mContext, removeFromWishList.getMessage(), Toast.LENGTH_SHORT
            ).show()

            // The cached product is updated with the item removed from the wishlist.
            product.inWishList = (false)
            product.setWishListItemId("")
            val productCache = BaseActivity.getProductCache()
            val context: Context = owner.mContext

            val configurationPreference: SharedPreferences = context.getSharedPreferences(
                "configurationPreference", Context.MODE_PRIVATE
            )
            // A missing storeId falls back to "1" and a missing currencyCode to an empty string,
            // so the !! below never sees null.
            val storeId: String? = configurationPreference.getString("storeId", "1")
            val configurationPreference2: SharedPreferences = context.getSharedPreferences(
                "configurationPreference", Context.MODE_PRIVATE
            )
            val currencyCode: String? = configurationPreference2.getString("currencyCode", "")

            // Stores the whole product as JSON under store, currency and product id.
            productCache.updateProduct(
                storeId!!, currencyCode!!, product.getId(), Gson().toJson(product)
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.setWishlistPending(false)
    }
}
