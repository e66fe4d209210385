/*
 * Lists the credit memos of one order. onCreateView inflates the layout. onActivityCreated then
 * puts the parcelable "orderDetails" argument on the binding and passes its creditMemoList to an
 * OrderRefundsAdapter. Nested scrolling is switched off for the list, and viewCache is cleared
 * when the view is destroyed.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.OrderRefundsAdapter
import app.databinding.RecyclerBinding3
import com.twobegypt.android.R

class RefundsFragment : ViewCacheFragment() {

    lateinit var mContentViewBinding: RecyclerBinding3
    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.setItem(arguments!!.getParcelable("orderDetails"))
        // The adapter reads item back from the binding, so setItem must run first. item!! throws
        // if "orderDetails" was missing or null.
        mContentViewBinding.recyclerView.adapter =
            OrderRefundsAdapter(
                this,
                mContentViewBinding
                    .item!!
                    .creditMemoList
            )
        // With nested scrolling off, the list does not scroll on its own and moves together with
        // any scrolling parent.
        mContentViewBinding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refunds, container, false)
        return mContentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
