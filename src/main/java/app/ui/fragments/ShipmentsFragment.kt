/*
 * Lists an order's shipments in the same order of steps as the invoices screen. The binding is
 * inflated in onCreateView, then onActivityCreated stores the "orderDetails" parcelable in it and
 * builds an OrderShipmentsAdapter over its shipmentList; getBinding exposes that binding to
 * callers.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.OrderShipmentsAdapter
import app.databinding.ProductsSectionBinding
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil

class ShipmentsFragment : ViewCacheFragment() {

    lateinit var mContentViewBinding: ProductsSectionBinding

    fun getBinding() = mContentViewBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing arguments bundle or order throws on the !! checks.
        mContentViewBinding.setProductItem(arguments!!
            .getParcelable("orderDetails"))

        mContentViewBinding.productsList.apply {
            adapter = OrderShipmentsAdapter(this@ShipmentsFragment,
                    mContentViewBinding.productItem!!.shipmentList)
        }
        // Nested scrolling is off, so an enclosing scroll container moves the list.
        mContentViewBinding.productsList.isNestedScrollingEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_shipments, container, false
        )
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
