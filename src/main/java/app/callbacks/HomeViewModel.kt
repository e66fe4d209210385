package app.callbacks

import app.base.BaseDialogFragment
import com.lanlalia.lanlalia.activities.ProductDetailsActivity

/**
 * State and handler of the product page, also bound into the dialogs it opens (the age check):
 * [dialog] is the open dialog, closed by its close button.
 */
class HomeViewModel(val activity: ProductDetailsActivity, val dialog: BaseDialogFragment?) {

    var isLoading = false

    var isVisible = false

    var wishListPending = false

    /** Sets the page's loading, visibility and pending wish-list flags at once. */
    fun update(isLoading: Boolean, isVisible: Boolean, wishListPending: Boolean) {
        this.isLoading = isLoading
        this.isVisible = isVisible
        this.wishListPending = wishListPending
    }
}
