/*
 * Receives a clicked Category2 with its index, or one to remove.
 */
package app.callbacks

import app.model2.Category as Category2

interface WishListActionListener {
    fun onItemClick(category: Category2, index: Int)
    fun onItemRemove(product: Category2)
}
