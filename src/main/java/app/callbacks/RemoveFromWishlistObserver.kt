/*
 * Handles the result of removing the shown product from the wishlist. Both callbacks clear the
 * owner's wishListPending flag. A response resets the icon, and on success the removal is tracked,
 * its message is toasted, the product's wishlist fields are cleared and its cached copy is
 * rewritten for the current store and currency.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import app.model.CategoryContainer
import app.observer.ResponseObserver
import app.models.ApiResponse
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

class RemoveFromWishlistObserver(
    val owner: HomeViewModel, activity: ProductDetailsActivity
) : ResponseObserver<ApiResponse>(activity, false) {
    override fun onNext(removeFromWishList: ApiResponse) {
        super.onNext(removeFromWishList)
        owner.wishListPending = false

        val activity: ProductDetailsActivity = owner.mContext
        // The icon is reset before the success check, so it shows the add icon even when the
        // server reports failure.
        activity.mContentViewBinding.wishListIcon.setImageResource(R.drawable.add_to_wishlist)
        if (removeFromWishList.success) {
            val product: CategoryContainer? = owner.mContext.mContentViewBinding.data

            val properties = HashMap<String, Any?>()
            // Throws NullPointerException when the binding holds no product.
            properties["Product Id"] = product!!.id
            properties["Product Name"] = product.name
            properties["Price"] = product.price

            owner.getTracker().track("Removed From Wishlist", properties)

            Toast.makeText(
                owner.mContext, removeFromWishList.message, Toast.LENGTH_SHORT
            ).show()

            product.isInWishList = (false)
            product.wishListItemId = ""
            val productCache = BaseActivity.getDatabase()
            val context: Context = owner.mContext

            val configurationPreference: SharedPreferences = context.getSharedPreferences(
                "configurationPreference", Context.MODE_PRIVATE
            )
            // A missing key falls back to the default given here, for example "1" for the store
            // id.
            val storeId: String? = configurationPreference.getString("storeId", "1")
            val configurationPreference2: SharedPreferences = context.getSharedPreferences(
                "configurationPreference", Context.MODE_PRIVATE
            )
            val currencyCode: String? = configurationPreference2.getString("currencyCode", "")

            // The cache row for this store, currency and product id is replaced by the updated
            // product's Gson JSON, with isInWishList now false.
            productCache.updateCachedProduct(
                storeId!!, currencyCode!!, product.id, Gson().toJson(product)
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        owner.wishListPending = false
    }
}
