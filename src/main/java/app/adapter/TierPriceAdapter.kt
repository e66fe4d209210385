/*
 * Shows a list of strings, one item_tier_price row each, setting each string as the label of a
 * TitleBinding and applying it immediately. The context given at construction is used only to
 * inflate rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class TierPriceAdapter(private val context: Context, private val items: ArrayList<String>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.item_tier_price, p0, false)
    return TierPriceViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as TierPriceViewHolder

    val item = items[position]
    viewHolder.binding?.setLabel(item)
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  internal class TierPriceViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once when the holder is created and reused for every later bind of that row.
     */
    val binding = BindingUtil.bind<TitleBinding>(itemView)

  }

}
