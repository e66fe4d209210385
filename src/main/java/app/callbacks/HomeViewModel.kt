/*
 * Backs the product page's buttons: wish list, add to cart, compare and alerts. Each one reads the
 * product from the activity's binding, calls a freshly built ApiDetails service and handles the
 * result on the main thread. Requests run on the io scheduler whatever the position of subscribeOn
 * in the chain. The page flags are plain fields, and wishListPending also gates the wish-list
 * button. A held quantity button is driven by handler and repeatRunnable, and that runnable must
 * be the same object to be removed again.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import app.base.BaseDialogFragment
import app.clicks.ClickDispatcher
import app.dialog.click.ApiServiceFactory
import app.helpers.AnalyticsHolder
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.model.CategoryContainer
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.ui.fragments.EmailFragment
import app.ui.fragments.IqosDialogFragment
import cart2.QuoteInfo
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import com.webengage.sdk.android.WebEngage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * State and handler of the product page, also bound into the dialogs it opens (the age check):
 * [dialog] is the open dialog, closed by its close button. [product] is the product shown.
 */
class HomeViewModel(@JvmField val activity: ProductDetailsActivity, val dialog: BaseDialogFragment?) {

    var isLoading = false

    var isVisible = false

    /**
     * While this is true, onWishListClick sends nothing. It is set just before the add request and
     * stays set until something sets it back to false.
     */
    var wishListPending = false

    /** The wish list was changed from this page. */
    @JvmField
    var wishListChanged = false

    @JvmField
    var product: CategoryContainer? = null

    /**
     * Reads the [product] field, whereas the click methods below take the product from the
     * activity's binding.
     */
    val productDetails: CategoryContainer? get() = product

    val mContext: ProductDetailsActivity get() = activity

    /**
     * Fetched from the analytics SDK each time it is read; getTracker returns the same object.
     */
    val analytics get() = WebEngage.get().analytics()

    fun getTracker() = analytics

    /** Steps a held quantity button again and again (repeatClick) until the touch ends (TouchDismissListener). */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var repeatRunnable: Runnable? = null

    /** A long press on a quantity button: its click repeats every tenth of a second. */
    fun repeatClick(button: View): Boolean {
        // Each call replaces the field, so removing repeatRunnable's callbacks from handler stops
        // only the latest loop.
        repeatRunnable = object : Runnable {
            override fun run() {
                button.performClick()
                // Re-posting itself keeps the loop going. The first click happens at once and then
                // one every 100 ms, so a one-second hold gives about 11 clicks.
                handler.postDelayed(this, 100)
            }
        }
        handler.post(repeatRunnable!!)
        // True is the value a long-click listener returns to mark the press as handled.
        return true
    }

    /**
     * Builds a new service object on each read.
     */
    private val apiDetails get() = ApiServiceFactory.create(ApiDetails::class.java)

    /** Sets the page's loading, visibility and pending wish-list flags at once. */
    fun update(isLoading: Boolean, isVisible: Boolean, wishListPending: Boolean) {
        this.isLoading = isLoading
        this.isVisible = isVisible
        this.wishListPending = wishListPending
    }

    /**
     * The heart: a guest is asked to log in first; a customer adds the product, or removes it after
     * confirming.
     */
    fun onWishListClick() {
        // If the binding has no product data, nothing happens.
        val product = activity.mContentViewBinding.data ?: return
        if (!CheckoutUtils.isLoggedIn(activity)) {
            DialogHelper.showDialog(activity, activity.getString(R.string.sign_in),
                activity.getString(R.string.login_required_for_wish_list), true, activity.getString(R.string.sign_in),
                WishlistClickListener(this, 1), activity.getString(R.string.cancel), null)
            return
        }
        if (wishListPending) return
        // Removal is never sent directly. It waits for this dialog's confirm button, which is
        // handled by WishlistClickListener kind 0.
        if (product.isInWishList) {
            DialogHelper.showDialog(activity, activity.getString(R.string.product_wish_list),
                activity.getString(R.string.product_remove_from_wish_list), true, activity.getString(R.string.product_remove),
                WishlistClickListener(this, 0), activity.getString(R.string.cancel), null)
            return
        }
        wishListPending = true
        apiDetails.addToWishList(CheckoutUtils.getStoreId(activity), CheckoutUtils.getCustomerToken(activity), product.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(AddToWishListObserver(this, activity))
    }

    /**
     * Add to cart (or, with [buyNow], add and open the cart sheet); an age-restricted product asks
     * for the age check first. A guest's first add gives the guest quote's id, kept as quoteId.
     */
    fun addToCart(buyNow: Boolean) {
        val product = activity.mContentViewBinding.data ?: return
        // The age check is skipped only when the stored check value is exactly "1"; a missing
        // value counts as not checked.
        if (product.isAgeRestricted && CheckoutUtils.getPreferenceValue(activity, "configurationPreference", "check", "") != "1") {
            // one age check at a time: a second tap while it shows opens no other
            if (activity.supportFragmentManager.findFragmentByTag(IqosDialogFragment::class.java.simpleName) == null)
                IqosDialogFragment().show(activity.supportFragmentManager, IqosDialogFragment::class.java.simpleName)
            return
        }
        // A null from getSelectedOptions stops the add before the loading state is set.
        val params = activity.getSelectedOptions() ?: return
        // the related products whose card's box is ticked go along
        val related = JSONArray(product.relatedProductList.filter { it.addToCart }.map { it.entityId })
        activity.mContentViewBinding.setLoading(true)
        // The activity's itemId is sent along. The same value also decides the result handling: a
        // non-empty one ends the page on success and rules out offline saving.
        apiDetails.addToCart(CheckoutUtils.getStoreId(activity), CheckoutUtils.getQuoteId(activity),
            CheckoutUtils.getCustomerToken(activity), product.id, activity.getQuantity(), params, related, activity.itemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<QuoteInfo>(activity, true) {
                override fun onNext(t: QuoteInfo) {
                    super.onNext(t)
                    activity.mContentViewBinding.setLoading(false)
                    // The server's message is shown whether or not the add succeeded.
                    activity.showToast(t.message)
                    if (!t.success) return
                    // Only a guest's quote id is stored, as an int under quoteId in
                    // customerPreference.
                    if (!CheckoutUtils.isLoggedIn(activity)) {
                        activity.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                            .putInt("quoteId", t.quoteId).apply()
                    }
                    activity.updateCartCount(t.cartCount)
                    // After a successful add two events are logged: one to the tracking SDK with
                    // id, name, price and quantity, and one to Firebase as add_to_cart.
                    analytics.track("Added To Cart", hashMapOf<String, Any?>("Product Id" to product.id,
                        "Product Name" to product.name, "Price" to product.finalPrice, "Quantity" to activity.getQuantity()))
                    val bundle = Bundle()
                    bundle.putString("product_id", product.id)
                    bundle.putString("product_name", product.name)
                    AnalyticsHolder.sFirebaseAnalytics.logEvent("add_to_cart", bundle)
                    // Buy now takes precedence over itemId. When both are set, the email sheet
                    // opens and the page stays open.
                    when {
                        buyNow -> EmailFragment().show(activity.supportFragmentManager, EmailFragment::class.java.simpleName)
                        activity.itemId.isNotEmpty() -> activity.finish()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    activity.mContentViewBinding.setLoading(false)
                    // Offline, a new product is kept and goes into the cart once the network is back (PendingSyncTask).
                    if (!ErrorMessages.isOnline(activity) && activity.itemId.isEmpty()) {
                        BaseActivity.getDbHelper().addCartItem(product.id, activity.getQuantity(), params, related)
                        activity.showToast(activity.getString(R.string.cart_saved_offline))
                    } else activity.showToast(activity.getString(R.string.something_went_wrong))
                }
            })
    }

    /** Adds the product to the compare list, then the compare screen opens (ClickDispatcher kind 14). */
    fun addToCompare() {
        val product = activity.mContentViewBinding.data ?: return
        activity.mContentViewBinding.setLoading(true)
        apiDetails.addToCompare(CheckoutUtils.getStoreId(activity), product.id, CheckoutUtils.getCustomerToken(activity),
            CheckoutUtils.getQuoteId(activity))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<ApiResponse>(activity, true) {
                override fun onNext(t: ApiResponse) {
                    super.onNext(t)
                    activity.mContentViewBinding.setLoading(false)
                    activity.showToast(t.message)
                    // Passes the compare button to ClickDispatcher as if it had been clicked, so
                    // the navigation goes through the dispatcher's own handling.
                    if (t.success) ClickDispatcher(this@HomeViewModel).onClick(activity.mContentViewBinding.compareButton)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    activity.mContentViewBinding.setLoading(false)
                    activity.showToast(activity.getString(R.string.something_went_wrong))
                }
            })
    }

    /** A price-drop alert for a product in stock, a back-in-stock alert otherwise; guests log in first. */
    fun addAlert() {
        val product = activity.mContentViewBinding.data ?: return
        if (!CheckoutUtils.isLoggedIn(activity)) {
            DialogHelper.showDialog(activity, activity.getString(R.string.sign_in),
                activity.getString(R.string.product_login_for_alerts), true, activity.getString(R.string.sign_in),
                WishlistClickListener(this, 1), activity.getString(R.string.cancel), null)
            return
        }
        // Loading is turned on before either request, and nothing in this method turns it off.
        activity.mContentViewBinding.setLoading(true)
        val storeId = CheckoutUtils.getStoreId(activity)
        val token = CheckoutUtils.getCustomerToken(activity)
        // Availability picks the request: an available product gets a price alert, and any other
        // product gets a stock alert.
        if (product.isAvailable) {
            apiDetails.addPriceAlert(storeId, token, product.id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(AddPriceAlertObserver(this, activity))
        } else {
            apiDetails.addStockAlert(storeId, token, product.id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(StockAlertObserver(this, activity))
        }
    }
}
