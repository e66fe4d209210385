/*
 * Lists an order's invoices. onCreateView inflates the binding, and onActivityCreated, which runs
 * after it, puts the "orderDetails" parcelable from the arguments into the binding and builds an
 * OrderInvoicesAdapter over its invoiceList. Missing arguments or a null order throw on the !!
 * checks.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.OrderInvoicesAdapter
import app.databinding.RecyclerBinding
import com.twobegypt.android.R
import androidx.databinding.DataBindingUtil

class InvoicesFragment : ViewCacheFragment() {

    lateinit var mContentViewBinding: RecyclerBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.setItems(arguments!!
            .getParcelable("orderDetails"))

        mContentViewBinding.recyclerView.apply {
            adapter = OrderInvoicesAdapter(this@InvoicesFragment,
                mContentViewBinding.mItems!!.invoiceList)
        }
        // Leaves scrolling to an enclosing scroll container instead of the list itself.
        mContentViewBinding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_invoices, container, false
        )
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
