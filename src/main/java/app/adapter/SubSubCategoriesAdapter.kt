/*
 * Shows Category entries as item_sub_sub_categories rows bound through ZoomImageBinding. Each bind
 * sets the category as zoomInfo and sets a new CartActions, built from the adapter's context with
 * 4, as zoomProduct. It then applies the binding at once.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.measurement.CartActions
import app.databinding.ZoomImageBinding
import app.model2.Category
import androidx.databinding.DataBindingUtil
import com.twobegypt.android.R

class SubSubCategoriesAdapter(private val context: Context, private val items: ArrayList<Category>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.item_sub_sub_categories, viewGroup, false)
    return SubSubCategoriesViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as SubSubCategoriesViewHolder
    val item = items[position]
    viewHolder.binding?.zoomInfo = item
    // A fresh CartActions is made for every bind rather than shared across rows.
    viewHolder.binding?.zoomProduct = CartActions(context, 4)
    viewHolder.binding?.executePendingBindings()
  }

  override fun getItemCount(): Int {
    // Follows the list passed in. Changes to that list appear only after the caller notifies the
    // adapter.
    return items.size
  }

  class SubSubCategoriesViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val binding = DataBindingUtil.bind<ZoomImageBinding>(itemView)

  }

}
