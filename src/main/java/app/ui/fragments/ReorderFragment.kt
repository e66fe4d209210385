/*
 * Shows a placed order's items and totals from the ItemListModel2 passed in the arguments.
 * newInstance puts the increment id and the order into a Bundle. onViewCreated binds the order as
 * view state and a ReorderAction built with the increment id as adapter, then fills two lists:
 * items in primaryList and totals in secondaryList.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.OrderItemsAdapter
import app.adapter.OrderTotalsAdapter
import app.callbacks.ReorderAction
import app.checkout.ItemListModel2
import app.databinding.DualListBinding
import com.twobegypt.android.R

/**
 * The "items ordered" tab of the order details (fragment_item_ordered): the order's lines and
 * totals, its addresses and methods, and the reorder button (ReorderAction).
 */
class ReorderFragment : ViewCacheFragment() {

    lateinit var binding: DualListBinding

    companion object {
        @JvmStatic
        fun newInstance(incrementId: String, orderDetails: ItemListModel2): ReorderFragment {
            val fragment = ReorderFragment()
            val bundle = Bundle()
            bundle.putString("incrementId", incrementId)
            bundle.putParcelable("orderDetails", orderDetails)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_ordered, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are required; this !! and the one below throw when the fragment is made
        // without newInstance.
        val orderDetails = requireArguments().getParcelable<ItemListModel2>("orderDetails")!!
        binding.setViewState(orderDetails)
        binding.setAdapter(ReorderAction(this, requireArguments().getString("incrementId")!!))
        binding.primaryList.adapter = OrderItemsAdapter(requireContext(), orderDetails.orderData.items)
        // Nested scrolling is turned off on both lists, so a scroll on them is not passed on as a
        // nested scroll to the parent.
        binding.primaryList.isNestedScrollingEnabled = false
        binding.secondaryList.adapter = OrderTotalsAdapter(requireContext(), orderDetails.orderData.totals)
        binding.secondaryList.isNestedScrollingEnabled = false
    }
}
