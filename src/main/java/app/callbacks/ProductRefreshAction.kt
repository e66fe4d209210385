/*
 * Acts as a callback taking a success flag; it refreshes the given product through the holder with
 * the fixed flags false, false, true and does not read isSuccess.
 */
package app.callbacks

import app.model.CategoryContainer

class ProductRefreshAction :
    (Boolean) -> Unit {
    val holder: HomeViewModel
    val product: CategoryContainer

    constructor(holder: HomeViewModel, product: CategoryContainer) {
        this.holder = holder
        this.product = product
    }

    override fun invoke(isSuccess: Boolean) {
        holder.refreshProduct(
            false,
            false,
            true,
            product
        )
    }
}
