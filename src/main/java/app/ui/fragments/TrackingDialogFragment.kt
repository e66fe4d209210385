/*
 * Lists a shipment's tracking entries in a dialog. onCreateView inflates the layout; onViewCreated
 * reads the TrackingInfo list from the arguments, binds an AddressNavigator for this dialog as
 * item model and gives the list to ShipmentTrackingAdapter.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.ShipmentTrackingAdapter
import app.base.BaseDialogFragment
import app.callbacks.AddressNavigator
import app.checkout.TrackingInfo
import app.databinding.ItemListBinding
import com.twobegypt.android.R

/**
 * A shipment's tracking numbers (argument trackingData), one row each; the dismiss label closes it.
 */
class TrackingDialogFragment : BaseDialogFragment() {

    lateinit var binding: ItemListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_shipment_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty list rather than a failure.
        val trackingData = requireArguments().getParcelableArrayList<TrackingInfo>("trackingData") ?: arrayListOf()
        binding.setItemModel(AddressNavigator(this))
        binding.recyclerView.adapter = ShipmentTrackingAdapter(requireContext(), trackingData)
    }
}
