/*
 * Shows shipment TrackingInfo entries, one row each, by handing each entry to the row's binding as
 * its viewModel. The list is fixed at construction, and the adapter keeps no other state.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.checkout.TrackingInfo
import app.databinding.ViewModelBinding
import com.twobegypt.android.R
import java.util.ArrayList

class ShipmentTrackingAdapter(
    private val context: Context,
    private val items: ArrayList<TrackingInfo>
) : RecyclerView.Adapter<ShipmentTrackingAdapter.ShipmentTrackingViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: ShipmentTrackingViewHolder, index: Int) {
        val trackingInfo: TrackingInfo = items[index]
        holder.binding?.apply {
            setViewModel(trackingInfo)
            // Flushing now keeps a recycled row from briefly showing the previous entry's tracking
            // details.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentTrackingViewHolder {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_shipment_tracking_details, parent, false)
        return ShipmentTrackingViewHolder(rootView)
    }

    /**
     * The binding is made once per holder and reused for every position it is bound to.
     */
    class ShipmentTrackingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<ViewModelBinding?>(view)
    }
}
