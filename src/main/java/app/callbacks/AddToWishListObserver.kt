/*
 * Handles the reply to an add-to-wishlist request made from the product details screen. Both
 * outcomes clear the holder's wishListPending flag. Only a reply with success set goes further: it
 * records the event in two analytics sinks, stores the returned visitor id, swaps the icon and
 * marks the bound product as wishlisted with the returned item id. It then rewrites that product's
 * cached JSON so later loads show the new state.
 */
package app.callbacks

import android.os.Bundle
import android.widget.Toast
import app.helpers.AnalyticsHolder
import app.helpers.DeviceUtils
import app.checkout.ItemRef
import app.observer.ResponseObserver
import com.google.gson.Gson
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

class AddToWishListObserver : ResponseObserver<ItemRef> {

    val holder: HomeViewModel

    constructor(holder: HomeViewModel, activity: ProductDetailsActivity) : super(activity, false) {
        this.holder = holder
    }

    override fun onNext(addItemToWishList: ItemRef) {
        super.onNext(addItemToWishList)
        // This is cleared before the success check, so a rejected reply also releases the pending
        // flag.
        holder.wishListPending = false
        if (addItemToWishList.success) {
            val eventMap = HashMap<String, Any?>()
            // These reads use !! on the bound product, so a reply that arrives when no product is
            // bound throws here.
            eventMap["Product Id"] = holder.mContext.mContentViewBinding.data!!.id
            eventMap["Product Name"] = holder.mContext.mContentViewBinding.data!!.name
            eventMap["Price"] = holder.mContext.mContentViewBinding.data!!.price
            holder.analytics.track("Added To Wishlist", eventMap)
            Toast.makeText(holder.mContext, holder.mContext.getString(R.string.added_successfully), Toast.LENGTH_SHORT)
                .show()
            DeviceUtils.CheckoutUtils.saveVisitorId(holder.mContext, addItemToWishList.visitorId)
            holder.mContext.mContentViewBinding.wishListIcon.setImageResource(R.drawable.added_wishlist)
            val contentId: String = holder.mContext.mContentViewBinding.data!!.id
            val contentName: String = holder.mContext.mContentViewBinding.data!!.name
            val qty: String = holder.mContext.getQuantity()
            val bundle = Bundle()
            bundle.putString("product_id", contentId)
            bundle.putString("product_name", contentName)
            bundle.putString("qty", qty)
            AnalyticsHolder.sFirebaseAnalytics.logEvent("add_to_wishlist", bundle)
            // Both fields are set on the bound product before it is serialized below, so the
            // cached JSON carries isInWishList true and the new wishListItemId.
            holder.mContext.mContentViewBinding.data!!.isInWishList = true
            holder.mContext.mContentViewBinding.data!!.wishListItemId = addItemToWishList.itemId
            BaseActivity.getDatabase().updateCachedProduct(
                DeviceUtils.CheckoutUtils.getStoreId(holder.mContext),
                DeviceUtils.CheckoutUtils.getCurrencyCode(holder.mContext),
                holder.mContext.mContentViewBinding.data!!.id,
                Gson().toJson(holder.mContext.mContentViewBinding.data)
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // On error only the pending flag is reset; the icon and product state stay as they were.
        holder.wishListPending = false
    }
}
