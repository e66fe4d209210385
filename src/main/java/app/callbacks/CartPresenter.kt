/*
 * Reports cart changes to WebEngage analytics. It also pushes the current item ids and quantities
 * to the cart controller, reading all cart state from the view model of the EmailFragment it
 * wraps. The companion functions take a presenter explicitly. They show an error dialog, a dialog
 * with the server message, or a toast followed by a data refresh, so response handlers can use
 * them without holding the fragment themselves.
 */
package app.callbacks

import app.helpers.DialogHelper
import app.helpers.ErrorMessages
import app.listeners2.DialogDismissListener
import app.listeners2.DialogDismissListener2
import app.models.ApiResponse
import app.rx.EventSubject
import app.ui.fragments.EmailFragment
import app.utils.ToastUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.twobegypt.android.R
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import org.json.JSONArray

class CartPresenter(val fragmentContext: EmailFragment) {

    init {
        // The instance is created but not kept
        EventSubject<Any>()
    }

    /**
     * Resolved from WebEngage on first use and reused for every later event.
     */
    val weAnalytics: Analytics by lazy {
        WebEngage.get().analytics()
    }

    /**
     * Requires a non-null cart, since both analytics fields dereference it with !!. The sync to
     * the controller is skipped when itemIds is null or there is no cartController, and missing
     * quantities are sent as an empty JSONArray.
     */
    fun trackCartUpdated() {
        val screenData = HashMap<String, Any>()
        screenData["No. Of Products"] = fragmentContext.cartViewModel.cart!!.items.size
        screenData["Total Amount"] = fragmentContext.cartViewModel.cart!!.cartTotal
        weAnalytics.track("Cart Updated", screenData)

        val itemIds = fragmentContext.cartViewModel.cart?.itemIds
        if (itemIds != null) {
            fragmentContext.cartViewModel.cartController?.updateCart(
                itemIds,
                this@CartPresenter.fragmentContext.cartViewModel.cart?.qtys ?: JSONArray()
            )
        }


    }

    /** A line's quantity was changed with its - and + buttons: the cart is updated at once. */
    fun onQuantityChanged() = trackCartUpdated()

    companion object {
        // Requires the fragment's context to be a BaseActivity, or the cast fails; the dialog text
        // comes from ErrorMessages for the throwable.
        fun showErrorDialog(presenter: CartPresenter, e: Throwable) {
            DialogHelper.builder.show(
                presenter.fragmentContext.context as BaseActivity,
                presenter.fragmentContext.getString(R.string.error),
                ErrorMessages.getErrorMessage(presenter.fragmentContext.requireContext(), e),
                false,
                presenter.fragmentContext.getString(R.string.ok),
                DialogDismissListener.DISMISS_12, null, null
            )
        }

        fun showMessageDialog(presenter: CartPresenter, t: ApiResponse) {
            DialogHelper.builder.show(
                presenter.fragmentContext.context as BaseActivity,
                presenter.fragmentContext.getString(R.string.error),
                t.message,
                false,
                presenter.fragmentContext.getString(R.string.ok),
                DialogDismissListener2.dismissFifteenth, null, null
            )
        }

        // The toast comes first, then the fragment refreshes with the argument "1".
        fun showToastAndRefresh(presenter: CartPresenter, t: ApiResponse) {
            ToastUtils.show(
                presenter.fragmentContext.requireContext(),
                t.message
            )
            presenter.fragmentContext.refreshData("1")
        }
    }
}
