/*
 * Fills the rows of an OrderItemListBottomSheet with CartItem2 items, each row inflated from
 * item_order_items_for_review. onBindViewHolder sets the item as listItem and passes a
 * CameraSearchChoiceListener wrapping the bottom sheet as shimmerInfo. It then executes the
 * binding. Holders bind their view once at creation.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CartItem2
import app.databinding.ShimmerListBinding
import app.ui.fragments.OrderItemListBottomSheet
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R
import user.CameraSearchChoiceListener

class OrderReviewItemsAdapter(val mFragmentContext: OrderItemListBottomSheet, private val mListData: ArrayList<CartItem2>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>()
{
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this adapter creates only OrderReviewItemsViewHolder.
        val viewHolder = holder as OrderReviewItemsViewHolder
        val item = mListData[position]
        viewHolder.binding?.setListItem(item)
        // This listener is built anew on every bind and wraps the bottom sheet rather than the
        // row's item.
        viewHolder.binding?.setShimmerInfo(CameraSearchChoiceListener(
            mFragmentContext))
        viewHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the bottom sheet's context, so the sheet must be attached when rows are created.
        val view = LayoutInflater.from(mFragmentContext.context)
            .inflate(R.layout.item_order_items_for_review, viewGroup, false)
        return OrderReviewItemsViewHolder(
            view
        )
    }

    class OrderReviewItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * If the view has no binding this is null, and every bind step for the row is skipped.
         */
        val binding: ShimmerListBinding? = BindingUtil.bind(itemView)
    }

}
