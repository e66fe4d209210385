/*
 * Handles the shipment-details response for FahemActivity and turns off loading on both success
 * and error. A 200 response fills the result views, unless its message is "Not Found". A "Not
 * Found" message or any other status code goes to FahemActivity.showDescription.
 */
package app.listeners2

import android.view.View
import app.observer.ResponseObserver
import com.lanlalia.lanlalia.activities.FahemActivity
import shipping.ShipDetailsResponse

class FahemObserver(private val mActivity: FahemActivity) : ResponseObserver<ShipDetailsResponse>(mActivity, true) {
    override fun onNext(fahemModel: ShipDetailsResponse) {
        super.onNext(fahemModel)
        mActivity.mContentViewBinding.setLoading(false)

        // A 200 status with "Not Found" takes the same path as a non-200 status; only other 200
        // messages show the result layout.
        if (fahemModel.status_code == 200){
            when(fahemModel.status_message){
                "Not Found" ->{
                    FahemActivity.showDescription(mActivity,fahemModel)
                }

                else -> {
                    // Shows the result layout and hides the empty layout before filling in the
                    // last comment and the description.
                    mActivity.mContentViewBinding.resultLayout.visibility = View.VISIBLE
                    mActivity.mContentViewBinding.emptyLayout.visibility = View.GONE
                    mActivity.mContentViewBinding.lastCommentText.text = fahemModel.last_comment
                    mActivity.mContentViewBinding.descriptionText.text = fahemModel.description

                }
            }
        }else{
            FahemActivity.showDescription(mActivity,fahemModel)
        }

    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Loading is also turned off here, so it does not stay on after a failed request.
        mActivity.mContentViewBinding.setLoading(false)
    }
}
