/*
 * Applies or removes a coupon and then resubmits the cart for the EmailFragment it holds,
 * reporting through that fragment's binding. applyCoupon sets the refreshing flag and sends the
 * request. CouponCallback clears the flag, toasts any message and, on success, calls updateCart.
 * CartUpdateCallback then updates the activity's cart count and reloads the fragment's cart.
 * Requests run on the io scheduler and report on the main thread, so the callbacks may touch
 * views.
 */
package app.callbacks

import android.content.Context
import android.widget.Toast
import app.dialog.click.ApiServiceFactory
import app.helpers.DeviceUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import android.text.TextUtils
import app.helpers.UiUtils
import app.listeners2.DialogDismissListener
import app.observer.ApiClient
import app.observer.ResponseObserver
import app.ui.fragments.EmailFragment
import io.reactivex.schedulers.Schedulers
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.network.ApiDetails
import app.models.ApiResponse
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray

class CartController(@JvmField val fragment: EmailFragment) {

    companion object {
        /**
         * Shows a dialog with the error title, a message ErrorMessages derives from e and an OK
         * button; the fragment's context must be a BaseActivity or the cast throws.
         */
        @JvmStatic
        fun showError(controller: CartController, e: Throwable) {
            DialogHelper.show(
                controller.fragment.context as BaseActivity,
                controller.fragment.getString(R.string.error),
                ErrorMessages.getErrorMessage(controller.fragment.requireContext(), e),
                false,
                controller.fragment.getString(R.string.ok),
                DialogDismissListener.DISMISS_10,
                null,
                null
            )
        }
    }

    fun applyCoupon(couponCode: String, isValid: Boolean) {
        // A null or empty code sends nothing and leaves the refreshing flag untouched.
        if (!TextUtils.isEmpty(couponCode)) {
            UiUtils.hideKeyboard(fragment.contentViewBinding.searchContainer)
            fragment.contentViewBinding.setIsRefreshing(true)
            val context = fragment.requireContext()
            val code: String = couponCode.trim().toString()
            // isValid is sent as 1 or 0; subscribeOn runs the call on the io scheduler while
            // observeOn delivers CouponCallback's results on the main thread.
            ApiServiceFactory.create(ApiDetails::class.java)
                .applyOrRemoveCoupon(
                    DeviceUtils.CheckoutUtils.getStoreId(context),
                    DeviceUtils.CheckoutUtils.getCustomerToken(context),
                    DeviceUtils.CheckoutUtils.getQuoteId(context),
                    code,
                    if (isValid) 1 else 0,
                    1,
                    "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(CouponCallback(fragment.requireContext()))
        }
    }

    fun dismissCart() {
        UiUtils.hideKeyboard(fragment.contentViewBinding.loadingContainer)
        fragment.dismiss()
    }

    inner class CouponCallback(context: Context) :
        ResponseObserver<ApiResponse>(context, true) {
        override fun onNext(applyOrRemoveCouponResponse: ApiResponse) {
            super.onNext(applyOrRemoveCouponResponse)
            // The flag is cleared first, so it stays off whenever no cart update follows; on
            // success updateCart turns it on again.
            fragment.contentViewBinding.setIsRefreshing(false)
            val context = fragment.requireContext()
            val message = applyOrRemoveCouponResponse.message
            if (message.isNotEmpty()) {
                val activity = context as BaseActivity
                // Cancelling the activity's current toast keeps the new message from waiting
                // behind an older one.
                activity.mToast?.cancel()
                ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
            }
            if (applyOrRemoveCouponResponse.success) {
                // On success, the cart's current ids and quantities go back through updateCart.
                // Nothing is sent when cart or itemIds is null, and a null qtys is sent as an
                // empty JSONArray.
                if (fragment.contentViewBinding.cart != null) {
                    if (fragment.contentViewBinding.cart!!.itemIds != null) {
                        updateCart(
                            fragment.contentViewBinding.cart!!.itemIds!!,
                            if (fragment.contentViewBinding.cart?.qtys != null) fragment.contentViewBinding.cart!!.qtys!!
                            else JSONArray()
                        )
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            fragment.contentViewBinding.setIsRefreshing(false)
            showError(this@CartController, e)
        }
    }

    fun updateCart(itemIdList: JSONArray, qtyList: JSONArray) {
        fragment.contentViewBinding.setIsRefreshing(true)
        // The service comes from the main Retrofit instance rather than ApiServiceFactory; the !!
        // throws if getMainRetrofit returns null.
        ApiClient.RetrofitProvider.getMainRetrofit()!!
            .create(ApiDetails::class.java)
            .updateCart(
                DeviceUtils.CheckoutUtils.getStoreId(fragment.context as BaseActivity),
                DeviceUtils.CheckoutUtils.getCustomerToken(fragment.context as BaseActivity),
                DeviceUtils.CheckoutUtils.getQuoteId(fragment.context as BaseActivity),
                itemIdList,
                qtyList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(CartUpdateCallback(fragment.requireContext()))
    }

    inner class CartUpdateCallback(context: Context) :
        ResponseObserver<ApiResponse>(context, true) {
        override fun onNext(updateCartResponse: ApiResponse) {
            super.onNext(updateCartResponse)
            fragment.contentViewBinding.setIsRefreshing(false)
            val context = fragment.requireContext()
            val message = updateCartResponse.message
            if (message.isNotEmpty()) {
                val activity = context as BaseActivity
                activity.mToast?.cancel()
                ToastUtils.showToast(context, message, Toast.LENGTH_LONG, activity)
            }
            // The message above is toasted whether or not the update succeeded; only success
            // changes the cart count and reloads the cart.
            if (updateCartResponse.success) {
                (fragment.context as BaseActivity).updateCartCount(updateCartResponse.cartCount)
                fragment.refreshCart("1")
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Both callbacks clear the refreshing flag before showing the error dialog, so a
            // failed request does not leave it on.
            fragment.contentViewBinding.setIsRefreshing(false)
            showError(this@CartController, e)
        }
    }

}
