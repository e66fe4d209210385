/*
 * Shows OrderTotal lines as item_order_totals rows, binding each one through TableBindingBase,
 * imported as ConfigBinding, with setConfig. The list is held by reference, and its current size
 * is the row count.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.OrderTotal
import app.databinding.TableBindingBase as ConfigBinding
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class OrderTotalsAdapter(private val context: Context, private val items: ArrayList<OrderTotal>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.item_order_totals, parent, false)
    return OrderTotalsViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as OrderTotalsViewHolder

    val item = items[position]
    viewHolder.binding?.setConfig(item)
    // Applying immediately keeps a reused row from showing the prior total until the next frame.
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  internal class OrderTotalsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * bind returns a nullable binding, so onBindViewHolder uses safe calls and does nothing if it
     * is null.
     */
    val binding = BindingUtil.bind<ConfigBinding>(itemView)

  }

}
