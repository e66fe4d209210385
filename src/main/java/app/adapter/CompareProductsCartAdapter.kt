/*
 * Lists Product items in rows inflated from item_compare_products_add_to_cart. Each row's data
 * binding gets the item plus a ProductActionHandler over the full list. Holders bind their view
 * once when created. Each bind then sets both variables and executes pending bindings, so the
 * views update before the row is drawn.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.databinding.DetailItemBinding
import app.model.Product
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class CompareProductsCartAdapter  (
    val context: Context,
    private val mListData: ArrayList<Product>
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe because onCreateViewHolder returns only this holder type; any other
        // holder would throw ClassCastException.
        val viewHolder = holder as CompareProductsCartViewHolder
        val item = mListData[position]
        viewHolder.binding?.setItem(item)
        // Each bind creates a fresh handler that holds the context and the shared list, not just
        // this row's product.
        viewHolder.binding?.setDetail(ProductActionHandler(
            context,
            mListData
        ))
        // Flushes both variables into the recycled views at once instead of on the next frame.
        viewHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_compare_products_add_to_cart, viewGroup, false)
        return CompareProductsCartViewHolder(
            view
        )
    }

    class CompareProductsCartViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * The binding is nullable; when the view has none, the safe calls in onBindViewHolder skip
         * every step for that row.
         */
        val binding: DetailItemBinding? = BindingUtil.bind(itemView)
    }


}
