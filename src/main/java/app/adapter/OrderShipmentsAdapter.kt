/*
 * Lists OrderSummary entries for a ShipmentsFragment, one item_order_shipments row each. Each bind
 * sets the summary as state and a new TrackingInfoHandler tied to the fragment as handler, so row
 * actions reach the owning fragment. Rows are inflated with the fragment's context.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TrackingInfoHandler
import app.checkout.OrderSummary
import app.databinding.StateHandlerBinding
import app.ui.fragments.ShipmentsFragment
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class OrderShipmentsAdapter(private val owner: ShipmentsFragment, private val items: ArrayList<OrderSummary>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Requires the fragment to be attached, because its context is used for inflation.
    val itemView = LayoutInflater.from(owner.context).inflate(R.layout.item_order_shipments, parent, false)
    return OrderShipmentsViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as OrderShipmentsViewHolder

    val item = items[position]
    viewHolder.binding?.setState(item)
    // A new handler is built on each bind, and all of them refer to the same owner fragment.
    viewHolder.binding?.setHandler(TrackingInfoHandler(owner))
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  internal class OrderShipmentsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val binding = BindingUtil.bind<StateHandlerBinding>(itemView)

  }

}
