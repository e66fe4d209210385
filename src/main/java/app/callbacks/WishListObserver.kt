/*
 * Handles the reply to an add-to-wishlist request for the product at position in the handler's
 * productList, driving the favorite Lottie view. Each outcome clears the handler's isUpdating
 * flag. An unsuccessful reply or an error stops the animation and returns it to its first frame. A
 * success tracks analytics, shows a toast, and marks the product as wishlisted with the returned
 * item id. It then writes the product's JSON to the cached-product database for the configured
 * store and currency.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.checkout.ItemRef
import app.helpers.AnalyticsHolder
import app.observer.ResponseObserver
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MainActivity
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage

/**
 * favorite must be a LottieAnimationView, since both handlers cast it, and position must index
 * productList.
 */
class WishListObserver(addToWishListInterface: ProductActionHandler, val position: Int, val favorite: View, context: Context) : ResponseObserver<ItemRef>(context, false) {

    val mContext = addToWishListInterface

    override fun onNext(addItemToWishList: ItemRef) {
        super.onNext(addItemToWishList)
        // The flag is cleared before the success check, so the failure return also releases it.
        mContext.isUpdating = false

        if (!addItemToWishList.success) {
            (favorite as LottieAnimationView).cancelAnimation()
            (favorite as LottieAnimationView).setProgress(0f)
            return
        }

        WebEngage.get().analytics().track("Added To Wishlist", HashMap<String, Any?>().apply {
            put("Product Id", mContext.productList[position].entityId)
            put("Product Name", mContext.productList[position].name)
            put("Price", mContext.productList[position].price)
        })
        Toast.makeText(mContext.context, mContext.context.getString(R.string.added_successfully), Toast.LENGTH_SHORT).show()
        val wishListBundle = Bundle()
        wishListBundle.putString("product_id", mContext.productList[position].entityId)
        wishListBundle.putString("product_name", mContext.productList[position].name)
        wishListBundle.putString("qty", "1")
        AnalyticsHolder.sFirebaseAnalytics.logEvent("add_to_wishlist", wishListBundle)
        val appDatabase = BaseActivity.getAppDatabase()

        // The in-memory product is updated before caching, so the stored JSON includes
        // isInWishList and the new wishListItemId.
        mContext.productList[position].isInWishList = true
        mContext.productList[position].wishListItemId = addItemToWishList.itemId

        // Store id defaults to "1" and currency code to "" when they are missing from
        // "configurationPreference".
        appDatabase.updateCachedProduct(
                mContext.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("storeId", "1")!!,
                mContext.context.getSharedPreferences("configurationPreference", Context.MODE_PRIVATE).getString("currencyCode", "")!!,
                mContext.productList[position].entityId, Gson().toJson(mContext.productList[position]))

        if (mContext.context is MainActivity) {
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // An error resets the same flag and animation as an unsuccessful reply, without a toast.
        mContext.isUpdating = false
        (favorite as LottieAnimationView).cancelAnimation()
        (favorite as LottieAnimationView).setProgress(0f)
    }
}
