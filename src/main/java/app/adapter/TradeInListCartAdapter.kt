/*
 * Shows a nullable list of strings as item_trade_in_list_cart rows, writing each string into the
 * titleView of a TitleBinding2. Inflation uses the parent view's context, so no context is passed
 * in.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding2
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class TradeInListCartAdapter(private val items: ArrayList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_trade_in_list_cart, parent, false)
    return TradeInListCartViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as TradeInListCartViewHolder
    val item = items?.get(position)
    // Text is set directly on the view, so no executePendingBindings call is needed.
    viewHolder.binding?.titleView?.text = item
  }

  override fun getItemCount(): Int {
    // A null list counts as empty, so onBindViewHolder is never reached with a null list.
    return if(items != null && items.isNotEmpty()) items.size else 0
  }


  internal class TradeInListCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = DataBindingUtil.bind<TitleBinding2>(itemView)
  }

}
