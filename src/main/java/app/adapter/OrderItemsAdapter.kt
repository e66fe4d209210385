/*
 * Displays CartItem2 entries as rows inflated from item_order_items. Each row is bound to its item
 * and to a CartActions object created from the context and the number 2. The holder binds its view
 * once, and every bind call resets both variables and executes the binding immediately.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CartItem2
import app.databinding.ShimmerLayoutBinding2
import app.measurement.CartActions
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R

class OrderItemsAdapter(val mContext: Context, private val mListData: ArrayList<CartItem2>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OrderItemsViewHolder
        val item = mListData[position]
        // setShimmer receives the cart item itself.
        viewHolder.binding?.setShimmer(item)
        // A fresh CartActions is built on each bind, and the 2 passed here is the same for every
        // row.
        viewHolder.binding?.setLoader(CartActions(
            mContext, 2
        ))
        viewHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent but not attached, as RecyclerView requires; the recycler adds
        // the view itself.
        return OrderItemsViewHolder(LayoutInflater.from(mContext)
            .inflate(R.layout.item_order_items, viewGroup, false))
    }

    class OrderItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * This may be null, in which case the safe calls leave the row unbound.
         */
        val binding: ShimmerLayoutBinding2? = BindingUtil.bind(itemView)
    }

}
