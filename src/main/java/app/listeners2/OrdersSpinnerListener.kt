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
            ordersActivity.binding.emailContainer.visibility = View.VISIBLE
            ordersActivity.binding.zipContainer.visibility = View.GONE
        } else {
            ordersActivity.selectedSearchType = "zip"
            ordersActivity.binding.emailContainer.visibility = View.GONE
            ordersActivity.binding.zipContainer.visibility = View.VISIBLE
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // do nothing
    }
}
