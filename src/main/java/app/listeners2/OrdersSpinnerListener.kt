/*
 * Switches the orders lookup form between two search modes as the spinner selection changes,
 * recording the mode on the activity and swapping which input layout is visible.
 */
package app.listeners2

import android.view.View
import android.widget.AdapterView
import com.lanlalia.lanlalia.activities.OrdersAndReturnsActivity

/**
 * Orders Spinner Listener
 */
class OrdersSpinnerListener(val ordersActivity: OrdersAndReturnsActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // On selecting a spinner item
        if (position == 0) {
            ordersActivity.selectedSearchType = "email"
            ordersActivity.mContentViewBinding.firstNameLayout.visibility = View.VISIBLE
            ordersActivity.mContentViewBinding.emailLayout.visibility = View.GONE
        } else {
            ordersActivity.selectedSearchType = "zip"
            ordersActivity.mContentViewBinding.firstNameLayout.visibility = View.GONE
            ordersActivity.mContentViewBinding.emailLayout.visibility = View.VISIBLE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // do nothing
    }
}
