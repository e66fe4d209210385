/*
 * Serves two roles, chosen by constructor: trimming a stack trace through a chain of filters, and
 * setting the quantity of a cart or wish-list row from a popup. The untyped context and
 * popupWindow fields hold either an Android context and popup window or a filter array and a
 * DepthFilter, so each method needs an instance built by the matching constructor.
 */
package app.cart

import android.content.Context
import android.widget.PopupWindow
import app.adapter.CartItemsAdapter
import app.adapter.WishListAdapter
import app.ui.fragments.EmailFragment
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MyWishListActivity

class PopupData : StackTraceFilter {

    val position: Int
    val context: Any
    val popupWindow: Any

    constructor(mContext: Context, popupWindow: PopupWindow, position: Int) {
        this.context = mContext
        this.popupWindow = popupWindow
        this.position = position
    }

    constructor(position: Int, filters: Array<StackTraceFilter>) {
        this.position = position
        this.context = filters
        this.popupWindow = DepthFilter(position, 0)
    }

    /**
     * Traces of at most position elements come back unchanged. Longer ones pass through the
     * filters in order, stopping as soon as the result is short enough, then through the depth
     * filter only if still longer. Example: with position 3 and ten elements, a first filter that
     * returns two ends the loop and skips the depth filter.
     */
    override fun filter(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= position) {
            return stackTrace
        }
        var stack: Array<StackTraceElement> = stackTrace
        @Suppress("UNCHECKED_CAST")
        val filters = this.context as Array<StackTraceFilter>
        for (filter in filters) {
            if (stack.size <= position) {
                break
            }
            // each filter works on the previous filter's result
            stack = filter.filter(stack)
        }
        if (stack.size > position) {
            stack = (popupWindow as DepthFilter).filter(stack)
        }
        return stack
    }

    /**
     * Closes the popup, then sets qty on the row at position: in the cart adapter when an
     * EmailFragment is found by its class-name tag, otherwise in the wish-list adapter on that
     * screen.
     */
    fun setQuantity(qty: String) {
        (this.popupWindow as PopupWindow).dismiss()
        if (this.context is MyWishListActivity) {
            val fragment1 = (this.context as BaseActivity).supportFragmentManager.findFragmentByTag(EmailFragment::class.java.simpleName)
            if (fragment1 != null && fragment1 is EmailFragment) {
                ((fragment1.binding.recyclerView.adapter as CartItemsAdapter).items[position]).setQty(qty)
            } else {
                ((this.context as MyWishListActivity).binding.recyclerView.adapter as WishListAdapter).items[position].qty = qty
            }
        } else {
            val fragment = (this.context as BaseActivity).supportFragmentManager.findFragmentByTag(EmailFragment::class.java.simpleName)
            if (fragment != null && fragment is EmailFragment) {
                if ((fragment.binding.recyclerView.adapter as CartItemsAdapter).items.size != position)
                    ((fragment.binding.recyclerView.adapter as CartItemsAdapter).items[position]).setQty(qty)
            }
        }

    }

}
