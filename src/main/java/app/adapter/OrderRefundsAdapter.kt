/*
 * Lists ItemModel3 refund entries for a RefundsFragment, inflating item_order_refunds with the
 * fragment's context. Each row is bound to its item and to a CameraSearchChoiceListener built
 * around the fragment. Binding happens once per holder. Each bind replaces both variables and runs
 * pending bindings, so the row updates at once.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ItemModel3
import app.databinding.ItemBinding
import app.ui.fragments.RefundsFragment
import androidx.databinding.DataBindingUtil as BindingUtil
import com.twobegypt.android.R
import user.CameraSearchChoiceListener

class OrderRefundsAdapter(val mFragmentContext: RefundsFragment, private val mListData: ArrayList<ItemModel3>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe because onCreateViewHolder creates only OrderRefundsViewHolder.
        val viewHolder = holder as OrderRefundsViewHolder
        val item = mListData[position]
        viewHolder.binding?.setItem(item)
        // The listener wraps the fragment, not the row's item, and a new instance is made on every
        // bind.
        viewHolder.binding?.setModel(CameraSearchChoiceListener(
            mFragmentContext))
        viewHolder.binding?.executePendingBindings()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The fragment must be attached at this point, since its context is used to inflate the
        // row.
        val view = LayoutInflater.from(mFragmentContext.context)
            .inflate(R.layout.item_order_refunds, viewGroup, false)
        return OrderRefundsViewHolder(
            view
        )
    }

    class OrderRefundsViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * This is nullable; a view without a binding is left blank by the safe calls above.
         */
        val binding: ItemBinding? = BindingUtil.bind(itemView)
    }

}
