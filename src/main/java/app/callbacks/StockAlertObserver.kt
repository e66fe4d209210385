/*
 * Shows the result of adding a stock alert on the product details screen. Both outcomes clear
 * loading first. The server message, or on error the something_went_wrong string, is then shown as
 * a long toast after cancelling the activity's current mToast.
 */
package app.callbacks

import android.widget.Toast

import app.observer.ResponseObserver
import app.listeners2.ToastHelper
import app.models.ApiResponse
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

class StockAlertObserver(private val presenter: HomeViewModel, activity: ProductDetailsActivity)
  : ResponseObserver<ApiResponse>(activity, true) {

    override fun onNext(addStockAlertResponse: ApiResponse) {
        super.onNext(addStockAlertResponse)
        presenter.activity.binding.setLoading(false)
        if (addStockAlertResponse.message.isNotEmpty()) {
            presenter.activity.mToast?.cancel()
            ToastHelper.showToast(presenter.activity, addStockAlertResponse.message, Toast.LENGTH_LONG)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.activity.binding.setLoading(false)
        val errorMsg = presenter.activity.resources.getString(R.string.something_went_wrong)
        // Uses the same non-empty guard as onNext, so an empty resource string shows no toast and
        // leaves the current toast alone.
        if (errorMsg.isNotEmpty()) {
            presenter.activity.mToast?.cancel()
            ToastHelper.showToast(presenter.activity, errorMsg, Toast.LENGTH_LONG)
        }
    }
}
