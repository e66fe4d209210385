/*
 * Serves one row of the order list. reorder sends the order's incrementId to the reorder endpoint
 * and raises MyOrdersActivity's flag while the request runs. It answers with a dialog whose
 * buttons come back through FragmentActionClickListener: kind 0 after success, and kind 1 to try
 * again, which calls proceed and so reorder. handleOrderDetails caches the fetched details under
 * cacheKey and shows the item sheet. Both paths cast [context] to BaseActivity.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import app.checkout.ItemListModel2
import app.dialog.click.ApiServiceFactory
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.ui.fragments.OrderItemListBottomSheet
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MyOrdersActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Handler of a row of the order list (item_my_orders): the row's order is reordered into the
 * cart, or its details are fetched (OrderDetailsObserver) to pick an item to review.
 */
class PermissionHost(@JvmField val context: Context, @JvmField val incrementId: String) {

    val mContext: Context get() = context

    /** Key of the order-details request; the details are cached under it. */
    @JvmField
    var cacheKey = ""

    /**
     * Returns the same value as cacheKey under another name. cacheKey starts empty, and an empty
     * key turns caching off in handleOrderDetails.
     */
    val parentId: String get() = cacheKey

    /** Puts the order's items into the cart; the dialog goes on to the cart or tries again. */
    fun reorder() {
        // The cast comes first, so a context that is not a BaseActivity throws before any request
        // is sent.
        val activity = context as BaseActivity
        (context as? MyOrdersActivity)?.binding?.setFlagValue(true)
        // The flag is raised only when the context is a MyOrdersActivity; any other host shows no
        // progress.
        ApiServiceFactory.create(ApiDetails::class.java)
            .reorder(CheckoutUtils.getStoreId(context), CheckoutUtils.getCustomerToken(context), incrementId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ApiResponse>(context, true) {
                override fun onNext(response: ApiResponse) {
                    super.onNext(response)
                    (context as? MyOrdersActivity)?.binding?.setFlagValue(false)
                    // The cart count is updated on failure responses too, before success is
                    // checked.
                    activity.updateCartCount(response.cartCount)
                    if (response.success) {
                        // On success the dialog offers the cart through kind 0, with the server's
                        // message as its text.
                        DialogHelper.showDialog(activity, activity.getString(R.string.reorder), response.message, false,
                            activity.getString(R.string.go_to_cart), FragmentActionClickListener(this@PermissionHost, 0),
                            activity.getString(R.string.dismiss), null)
                    } else {
                        DialogHelper.showDialog(activity, activity.getString(R.string.error), response.message, false,
                            activity.getString(R.string.try_again), FragmentActionClickListener(this@PermissionHost, 1),
                            activity.getString(R.string.dismiss), null)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    (context as? MyOrdersActivity)?.binding?.setFlagValue(false)
                    // A failure response and a network error both offer kind 1, so try again
                    // repeats the whole reorder. Here the text comes from ErrorMessages rather
                    // than from the server.
                    DialogHelper.showDialog(activity, activity.getString(R.string.error), ErrorMessages.getErrorMessage(activity, e),
                        false, activity.getString(R.string.try_again), FragmentActionClickListener(this@PermissionHost, 1),
                        activity.getString(R.string.dismiss), null)
                }
            })
    }

    /** "Try again" of the reorder dialog. */
    fun proceed() = reorder()

    /** The order's details came: they are cached, and its items listed to pick one to review. */
    fun handleOrderDetails(orderDetails: ItemListModel2) {
        // The details are cached only when there is both a key and an eTag. If either is empty,
        // the save is skipped and the sheet still opens.
        if (cacheKey.isNotEmpty() && orderDetails.eTag.isNotEmpty()) {
            BaseActivity.getAppDatabase().saveResponse(cacheKey, orderDetails.eTag, BaseActivity.mGson.toJson(orderDetails))
        }
        val sheet = OrderItemListBottomSheet()
        val bundle = Bundle()
        // The items are passed through the fragment's arguments, so they survive the sheet being
        // recreated.
        bundle.putParcelableArrayList("orderItems", orderDetails.orderData.items)
        sheet.arguments = bundle
        sheet.show((context as BaseActivity).supportFragmentManager, OrderItemListBottomSheet::class.java.simpleName)
    }
}
