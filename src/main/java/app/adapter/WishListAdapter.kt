/*
 * Shows WishListItem rows in item_my_wish_list through ShimmerLayoutBinding. Each row gets its
 * index as count, the item as product and, as handler, a WishListContext over the hosting
 * MyWishListActivity. The activity also serves as the inflation context. count is the position at
 * bind time, so after a removal the later rows keep their old count until they are rebound through
 * a notify call.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.WishListContext
import app.checkout.WishListItem
import app.databinding.ShimmerLayoutBinding
import androidx.databinding.DataBindingUtil as BindingUtil
import com.lanlalia.lanlalia.activities.MyWishListActivity
import com.twobegypt.android.R

class WishListAdapter(val activity: MyWishListActivity?,
                      val items: ArrayList<WishListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class WishListHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ShimmerLayoutBinding? = BindingUtil.bind<ShimmerLayoutBinding>(view)
    }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val wishHolder = holder as WishListHolder
        val item = items[position]
        wishHolder.binding?.count = position
        wishHolder.binding?.product = item
        wishHolder.binding?.handler = WishListContext(activity!!)
        wishHolder.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return WishListHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_wish_list, parent, false))
    }


}
