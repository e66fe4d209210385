/*
 * Handles taps on the product cards of one list. onProductClick opens the product page with id,
 * name, image and colour extras. onWishListClick is gated by login and [isUpdating]; it animates
 * the heart at once and sends an add or remove request whose observer receives this handler, the
 * card's position and the view. addToCart either opens the product page or adds one unit straight
 * from the compare screen. [context] must be an Activity, and a CompareProductsActivity for
 * addToCart.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.dialog.click.ApiServiceFactory
import app.dialog.click.DialogClickListener
import app.helpers.CheckoutUtils
import app.helpers.DialogHelper
import app.listeners2.DialogDismissListener
import app.model.Product
import app.observer.ResponseObserver
import cart2.QuoteInfo
import com.airbnb.lottie.LottieAnimationView
import com.lanlalia.lanlalia.activities.CompareProductsActivity
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.lanlalia.lanlalia.network.ApiDetails
import com.twobegypt.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * Click handler of the product cards of one list: opens a product, toggles it in the wish list,
 * puts a compared product into the cart.
 * [productList] is the list the cards show; the wish-list observers update its entries.
 */
class ProductActionHandler(val context: Context, val productList: ArrayList<Product>) {

    /**
     * Throws if [context] is not an Activity; every login dialog goes through this property.
     */
    val activity: Activity get() = context as Activity

    /** A wish-list request is running; further taps wait for it. */
    var isUpdating = false

    /** A removal from the compare list is running. */
    var isRemoving = false

    fun onProductClick(entityId: String, name: String, thumbNail: String, dominantColor: String) {
        // Extras are looked up by name, so these keys must match what ProductDetailsActivity
        // reads.
        val intent = Intent(context, ProductDetailsActivity::class.java)
        intent.putExtra("productId", entityId)
        intent.putExtra("productName", name)
        intent.putExtra("productImage", thumbNail)
        intent.putExtra("productDominantColor", dominantColor)
        context.startActivity(intent)
    }

    /**
     * A guest is asked to log in first (the positive button opens the login). A customer's tap
     * adds the product at [position] to the wish list, or removes it when it is already there;
     * [view] is the heart animation, played at once and put back by the observer if the request
     * fails.
     */
    fun onWishListClick(view: View, position: Int?, entityId: String, isInWishList: Boolean, wishListItemId: String) {
        // A guest never reaches the request. The dialog's listener gets this handler so that its
        // positive button can open the login.
        if (!CheckoutUtils.isLoggedIn(context)) {
            DialogHelper.showDialog(
                activity,
                context.getString(R.string.sign_in),
                context.getString(R.string.login_required_for_wish_list),
                true,
                context.getString(R.string.sign_in),
                DialogClickListener(this),
                context.getString(R.string.cancel),
                DialogDismissListener.DISMISS_10
            )
            return
        }
        // Nothing in this class clears isUpdating, so later taps rely on the wish-list observers
        // doing so.
        if (isUpdating) return
        isUpdating = true
        val apiDetails = ApiServiceFactory.create(ApiDetails::class.java)
        val storeId = CheckoutUtils.getStoreId(context)
        val customerToken = CheckoutUtils.getCustomerToken(context)
        if (isInWishList) {
            (view as LottieAnimationView).progress = 0f
            // The heart is emptied before the removal is sent, so the card changes at once. Both
            // branches cast view to LottieAnimationView and need a non-null position, or the !!
            // throws.
            apiDetails.removeFromWishList(storeId, customerToken, wishListItemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(RemoveFromWishListObserver(this, position!!, view, context))
        } else {
            (view as LottieAnimationView).playAnimation()
            apiDetails.addToWishList(storeId, customerToken, entityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(WishListObserver(this, position!!, view, context))
        }
    }

    /**
     * The add-to-cart button of the compare list: a product with options to choose opens its page,
     * any other one goes into the cart (a guest's first add gives the guest quote's id).
     */
    fun addToCart(requiredOptions: Boolean, entityId: String, name: String, thumbNail: String, dominantColor: String) {
        // A product flagged requiredOptions opens its page instead, and nothing is sent.
        if (requiredOptions) {
            onProductClick(entityId, name, thumbNail, dominantColor)
            return
        }
        // Valid only on the compare screen; any other Activity makes this cast throw.
        val compareActivity = activity as CompareProductsActivity
        compareActivity.mContentViewBinding.setLoading(true)
        // Always sends one unit, with no options, no related products and an empty itemId.
        ApiServiceFactory.create(ApiDetails::class.java).addToCart(CheckoutUtils.getStoreId(context), CheckoutUtils.getQuoteId(context),
            CheckoutUtils.getCustomerToken(context), entityId, "1", JSONObject(), JSONArray(), "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<QuoteInfo>(context, true) {
                override fun onNext(t: QuoteInfo) {
                    super.onNext(t)
                    compareActivity.mContentViewBinding.setLoading(false)
                    compareActivity.showToast(t.message)
                    if (!t.success) return
                    // A guest's quote id is stored under the same quoteId key in
                    // customerPreference that the product page uses.
                    if (!CheckoutUtils.isLoggedIn(context)) {
                        context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
                            .putInt("quoteId", t.quoteId).apply()
                    }
                    compareActivity.updateCartCount(t.cartCount)
                }

                // Unlike the product page, a failed add here is not saved for later; errors only
                // show a message.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    compareActivity.mContentViewBinding.setLoading(false)
                    compareActivity.showToast(context.getString(R.string.something_went_wrong))
                }
            })
    }
}
