/*
 * Bottom sheet that lists order items in a RecyclerView. onCreateView inflates the binding first,
 * and onActivityCreated then reads the items from the arguments and attaches
 * OrderReviewItemsAdapter. This lifecycle order is what lets the lateinit binding be used in
 * onActivityCreated.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.adapter.OrderReviewItemsAdapter
import app.checkout.CartItem2
import app.databinding.BaseListBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.twobegypt.android.R

class OrderItemListBottomSheet : BottomSheetDialogFragment() {


    /**
     * Starts empty and is replaced by the argument list in onActivityCreated.
     */
    var orderItems: ArrayList<CartItem2> = ArrayList()
    lateinit var mContentViewBinding: BaseListBinding
    private val cachedViews = mutableMapOf<Int, View>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment has no arguments bundle or the "orderItems" entry is absent.
        orderItems=requireArguments().getParcelableArrayList<CartItem2>("orderItems")!!
        mContentViewBinding.recyclerView.adapter=OrderReviewItemsAdapter(this,orderItems)
        // Stops the RecyclerView from dispatching nested scroll events to its parent sheet.
        mContentViewBinding.recyclerView.isNestedScrollingEnabled=false
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

       mContentViewBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_order_item_list_bottom_sheet,container,false)
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()

    }



}
