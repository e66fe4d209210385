/*
 * Shows the CartItem entries of an order shipment, one item_order_shipment_items row per item,
 * through the CategoryBinding layout binding. Each bind passes the item to setItem and applies it
 * immediately. The row count tracks the list given at construction, which is held by reference.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CartItem
import app.databinding.CategoryBinding
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class OrderShipmentItemsAdapter(private val context: Context, private val items: ArrayList<CartItem>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.item_order_shipment_items, parent, false)
    return OrderShipmentItemsViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as OrderShipmentItemsViewHolder

    val item = items[position]
    viewHolder.binding?.setItem(item)
    // Runs the binding now so that a recycled row is not drawn with the previous item for a frame.
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  internal class OrderShipmentItemsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val binding = BindingUtil.bind<CategoryBinding>(itemView)

  }

}
