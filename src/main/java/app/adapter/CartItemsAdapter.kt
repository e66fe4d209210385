package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    val itemList: ArrayList<CartItem> get() = items

    class CartItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CartItemBinding3? = DataBindingUtil.bind(view)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_item_list, parent, false))

    override fun onBindViewHolder(holder: CartItemHolder, position: Int) {
        holder.binding?.setItem(items[position])
        holder.binding?.setCount(position)
        holder.binding?.setHandler(presenter)
        holder.binding?.setShowThreshold(true)
        holder.binding?.executePendingBindings()
    }
}
