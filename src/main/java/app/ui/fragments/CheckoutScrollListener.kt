/*
 * Fades the checkout screen's bottom card out while the user scrolls down, and brings it back near
 * the end of the content or on any upward scroll. It also re-sorts the owning fragment's pickup
 * locations once a device-location task completes. Both callbacks work directly on the owner's
 * mContentViewBinding and locations list, so the owner's binding must exist before either one
 * fires.
 */
package app.ui.fragments

import android.location.Location
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.NestedScrollView
import app.adapter.StoreSpinnerAdapter
import app.helpers.DistanceComparator
import com.google.android.gms.tasks.OnCompleteListener
import cart2.PickupLocation
import com.google.android.gms.tasks.Task
import com.twobegypt.android.R
import java.util.Collections
import app.ui.fragments.ShippingInfoFragment as CheckoutAddressFragment

class CheckoutScrollListener(private val owner: CheckoutAddressFragment) :
    NestedScrollView.OnScrollChangeListener,
    OnCompleteListener<Location> {

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        val contentViewBinding = owner.mContentViewBinding
        // The card hides only when the view is not scrolling up and the top is more than 100 px
        // short of the bottom. For example, with content 2000 px tall and a view 800 px tall, the
        // card stays hidden up to scrollY 1100 and reappears past it.
        if (scrollY - oldScrollY >= 0
            && scrollY <= contentViewBinding.scrollView.getChildAt(0).height
            - contentViewBinding.scrollView.height - 100
        ) {
            contentViewBinding.cardView.animate()
                .alpha(0f).translationY(contentViewBinding.cardView.height
                    .toFloat()).setInterpolator(
                    AccelerateInterpolator(1.4f)
                )
        } else {
            contentViewBinding.cardView.animate()
                .alpha(1f).translationY(0f).setInterpolator(
                    DecelerateInterpolator(1.4f)
                )
        }
    }

    override fun onComplete(task: Task<Location>) {
        if (task.isSuccessful) {
            val l = task.result
            if (l != null) {
                // Sorts the owner's own list in place with DistanceComparator built from the found
                // location; toList then hands the adapter a separate copy before the refresh.
                Collections.sort(owner.locations,
                    DistanceComparator(l))
                val adapter = owner.mContentViewBinding.locationsSpinner
                    .adapter as StoreSpinnerAdapter
                adapter.stores = owner.locations.toList()
                val place = PickupLocation()
                place.name = adapter.context.getString(R.string.select_store)
                adapter.notifyDataSetChanged()
                l.latitude
                l.longitude
            }
        } else {
            task.exception
        }
    }
}
