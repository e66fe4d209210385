/*
 * Shows each Product of a list as a row inflated from item_compare_product_view and fills the
 * row's data binding. onCreateViewHolder inflates the row, and the holder binds it once.
 * onBindViewHolder then sets the position, the product and a handler built over the whole list,
 * and flushes the binding.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ProductActionHandler
import app.databinding.ShimmerDetailBinding
import app.model.Product
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class CompareProductViewAdapter(val context: Context, private val mListData: ArrayList<Product>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = holder as CompareProductViewHolder
        val item = mListData[position]
        // The row's position is passed as the quantity variable, so row 0 gets 0, row 1 gets 1,
        // and so on.
        viewHolder.binding?.setQuantity(position)
        viewHolder.binding?.setProduct(item)
        // A new ProductActionHandler is built on every bind, and it gets the full list rather than
        // the single item.
        viewHolder.binding?.setBrand(ProductActionHandler(context, mListData))
        // Pushes the new values into the views now, so a recycled row does not briefly show the
        // previous product.
        viewHolder.binding?.executePendingBindings()


    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_compare_product_view, viewGroup, false)
        return CompareProductViewHolder(
            view
        )
    }

    class CompareProductViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * This is null if the inflated view has no data-binding layout. Every setter above uses
         * safe calls, so a null binding leaves the row unfilled instead of crashing.
         */
        val binding: ShimmerDetailBinding? = BindingUtil.bind(itemView)
    }

}
