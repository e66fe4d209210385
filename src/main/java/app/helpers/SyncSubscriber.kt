/*
 * Receives one QuoteInfo for each replayed cart row. onNext deletes that row from the local
 * database. On success it also stores the new cart count, plus the quote id for a guest, in
 * "customerPreference".
 */
package app.helpers

import android.content.Context
import cart2.QuoteInfo
import com.lanlalia.lanlalia.activities.BaseActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hears the server's answer to one cart row that PendingSyncTask replays. A row the server answered
 * for is dropped (a refused one would be refused again); one that did not reach the server stays
 * for the next time the network comes back.
 */
class SyncSubscriber(
    val productId: String,
    val params: JSONObject,
    val relatedProducts: JSONArray,
    val task: PendingSyncTask,
    val context: Context
) : Observer<QuoteInfo> {

    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(t: QuoteInfo) {
        BaseActivity.getDbHelper().removeCartItem(productId, params, relatedProducts)
        if (!t.success) return
        // As the product page's add to cart: a guest keeps the quote the server made, and the cart count shows.
        val preferences = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).edit()
        // A logged-in customer keeps their own quote, so only a guest's quoteId changes.
        // CheckoutUtils.getQuoteId reads this same Int key.
        if (!CheckoutUtils.isLoggedIn(context)) preferences.putInt("quoteId", t.quoteId)
        preferences.putInt("cartCount", t.cartCount).apply()
    }

    /**
     * Nothing is removed from the database on error, and the stack trace is the only output.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() = Unit
}
