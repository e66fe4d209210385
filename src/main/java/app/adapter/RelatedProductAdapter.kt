/*
 * Lists related products in a RecyclerView using item_related_product rows bound through
 * ListItemBinding. For each row, onBindViewHolder passes the layout the row's position, its
 * Product, and a ProductActionHandler that holds the context and the whole product list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.databinding.ListItemBinding
import app.model.Product
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class RelatedProductAdapter (
        private val context: Context,
        private val mListData: ArrayList<Product>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class RelatedProductViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {
        /**
         * Nullable binding, so every setter call below is a safe call.
         */
        val binding = BindingUtil.bind<ListItemBinding>(view)
    }

    override fun getItemCount() = mListData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RelatedProductViewHolder
        val item = mListData.get(position)

        // The position is bound as well as the item, so the layout can tell the handler which
        // entry of the full list the row shows.
        viewHolder.binding?.setPosition(position)
        viewHolder.binding?.setItem(item)
        // A new handler is built on every bind. It gets the whole list, not only this item.
        viewHolder.binding?.setHandler(ProductActionHandler(context, mListData))
        // Applies all three variables at once before the row is drawn.
        viewHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(
                R.layout.item_related_product,
                viewGroup, false
            )

        return RelatedProductViewHolder(view)
    }

}
