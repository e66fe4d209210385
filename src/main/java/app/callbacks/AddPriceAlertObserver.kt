/*
 * Handles the server reply to a price-alert request made from the product details screen. Both
 * outcomes clear the loading state on the holder's bound view and show a long toast. A reply shows
 * the server's own message, and an error shows a generic error string.
 */
package app.callbacks

import android.widget.Toast
import app.models.ApiResponse
import app.observer.ResponseObserver
import app.listeners2.ToastHelper
import com.lanlalia.lanlalia.activities.ProductDetailsActivity
import com.twobegypt.android.R

class AddPriceAlertObserver : ResponseObserver<ApiResponse> {

    val holder: HomeViewModel

    constructor(holder: HomeViewModel, activity: ProductDetailsActivity) : super(activity, true) {
        this.holder = holder
    }

    override fun onNext(addPriceAlertResponse: ApiResponse) {
        super.onNext(addPriceAlertResponse)
        holder.mContext.mContentViewBinding.setLoading(false)
        ToastHelper.showToast(holder.mContext, addPriceAlertResponse.message, Toast.LENGTH_LONG)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        holder.mContext.mContentViewBinding.setLoading(false)
        ToastHelper.showToast(
            holder.mContext, holder.mContext.resources.getString(R.string.something_went_wrong),
            Toast.LENGTH_LONG
        )
    }
}
