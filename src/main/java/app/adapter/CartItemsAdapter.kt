/*
 * Fills the cart sheet's list from [items], one data-bound row per cart line. onCreateViewHolder
 * inflates the row and binds it once. onBindViewHolder then gives the row its item, its index and
 * the presenter, and rebuilds the option table by hand, because those table rows are plain views
 * built in code rather than bound ones.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CartPresenter
import app.databinding.CartItemBinding3
import app.form.CartItem
import com.twobegypt.android.R

/**
 * The cart sheet's lines (item_cart_item_list): each row binds its item, its position (count) and
 * the presenter that handles its quantity, remove and wish-list clicks.
 */
class CartItemsAdapter(private val presenter: CartPresenter, val items: ArrayList<CartItem>) :
    RecyclerView.Adapter<CartItemsAdapter.CartItemHolder>() {

    /**
     * Returns the same list object as [items], not a copy, so changes made through either name are
     * what getItemCount and onBindViewHolder read.
     */
    val itemList: ArrayList<CartItem> get() = items

    class CartItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CartItemBinding3? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_item_list, parent, false))

    override fun onBindViewHolder(holder: CartItemHolder, position: Int) {
        holder.binding?.setItem(items[position])
        // The row's index goes in as count, starting at 0, so the first cart line gets 0.
        holder.binding?.setCount(position)
        holder.binding?.setHandler(presenter)
        holder.binding?.setShowThreshold(true)
        // one table row per chosen option: its label and its values, as the invoice's lines show them
        holder.binding?.table?.let { table ->
            table.removeAllViews()
            // Rows are recycled, so the table is emptied first; otherwise a reused row would keep
            // the previous item's options above the new ones. A null optionItems leaves the table
            // empty.
            items[position].optionItems?.forEach { option ->
                val row = TableRow(table.context)
                row.addView(TextView(table.context).apply { text = option.label + context.getString(R.string.colon) })
                // Values are stacked one per line, so values M and L give M, a newline, then L.
                // The padding is 10 pixels on the left and right.
                row.addView(TextView(table.context).apply { text = option.value.joinToString("\n"); setPadding(10, 0, 10, 0) })
                table.addView(row)
            }
        }
        // Applies the new values now instead of on the next frame, so a recycled row never briefly
        // shows the previous item.
        holder.binding?.executePendingBindings()
    }
}
