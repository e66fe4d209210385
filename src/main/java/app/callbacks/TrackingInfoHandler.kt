/*
 * Shows an order's tracking details from a shipments fragment. An empty tracking list gives a long
 * toast saying no tracking info was found. Otherwise the list is passed as a parcelable list
 * argument under "trackingData" to a new TrackingDialogFragment. That dialog is shown through the
 * fragment's child fragment manager, tagged with its class's simple name.
 */
package app.callbacks

import android.os.Bundle
import android.widget.Toast
import app.checkout.OrderDetails
import app.ui.fragments.ShipmentsFragment
import app.ui.fragments.TrackingDialogFragment
import app.utils.ToastUtils.showToast
import com.twobegypt.android.R

class TrackingInfoHandler(val mFragmentContext: ShipmentsFragment) {
    val fragment: ShipmentsFragment get() = mFragmentContext

    fun showTrackingInfo(orderDetails: OrderDetails) {
        if (orderDetails.trackingData.isEmpty()) {
            showToast(
                mFragmentContext.context!!,
                mFragmentContext.context!!.getString(R.string.tracking_info_not_found),
                Toast.LENGTH_LONG
            )
        } else {
            val trackingData = orderDetails.trackingData
            val newFragment = TrackingDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("trackingData", trackingData)
            newFragment.arguments = bundle
            newFragment.show(
                mFragmentContext.childFragmentManager,
                TrackingDialogFragment::class.java.simpleName
            )
        }
    }
}
