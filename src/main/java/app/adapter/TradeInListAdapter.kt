/*
 * Shows a nullable list of strings as plain text rows, writing each string straight into the bound
 * textView without any data-binding variables.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class TradeInListAdapter(private val items: ArrayList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_trade_in_list, parent, false)
    return TradeInListViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as TradeInListViewHolder
    // items is non-null here, since getItemCount returns 0 for a null list and no position is
    // bound then.
    val item = items?.get(position)
    viewHolder.binding?.textView?.text = item
  }

  override fun getItemCount(): Int {
    // A null list and an empty list both give 0 rows, while three strings give 3.
    return if(items != null && items.isNotEmpty()) items.size else 0
  }


  internal class TradeInListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = DataBindingUtil.bind<TextBinding>(itemView)
  }

}
