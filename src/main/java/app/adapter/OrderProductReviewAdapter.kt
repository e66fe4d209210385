/*
 * Shows cart items in an order review list. Each row binds the item, an ActivityHost built from
 * the context, and a nested list of the item's trade-in entries.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerListBinding2
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil
import app.host.ActivityHost
import app.checkout.CartItem

class OrderProductReviewAdapter(private val context: Context?, private val items: ArrayList<CartItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as OrderProductReviewHolder
        val adapter = items[position]
        holder1.binding?.orderModel = adapter
        // The context is nullable in the constructor but is asserted non-null here, so a null
        // context throws when the first row is bound.
        holder1.binding?.imageModel = ActivityHost(context!!, 2)

        // A new nested adapter is created on every bind, and an item without a trade-in passes
        // null to it.
        holder1.binding?.itemList?.adapter = TradeInListCartAdapter(adapter.tradeIn?.list)
        // Applies the bound values in this pass, so a recycled row does not show the previous
        // item's data until the next frame.
        holder1.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_product_review, viewGroup, false)
        return OrderProductReviewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class OrderProductReviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ShimmerListBinding2?

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
