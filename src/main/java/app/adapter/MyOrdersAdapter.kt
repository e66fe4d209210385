/*
 * Lists the customer's orders. Each bound row gets its OrderSummary and a fresh PermissionHost
 * built from the adapter's context and the order's incrementId, which the row's bindings use.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PermissionHost
import app.checkout.OrderSummary
import app.databinding.ProductInfoBinding
import com.twobegypt.android.R

/** The rows of the order list (item_my_orders), each with its PermissionHost. */
class MyOrdersAdapter(private val context: Context, private val orders: ArrayList<OrderSummary>) :
    RecyclerView.Adapter<MyOrdersAdapter.OrderViewHolder>() {

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_orders, parent, false))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        holder.binding?.setProductInfo(order)
        // A new handler is made on each bind, so its cacheKey starts empty every time the row is
        // bound.
        holder.binding?.setPriceInfo(PermissionHost(context, order.incrementId))
        holder.binding?.executePendingBindings()
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every binding call uses a safe call, so a row without a binding stays unfilled instead
         * of throwing.
         */
        val binding: ProductInfoBinding? = DataBindingUtil.bind(view)
    }
}
