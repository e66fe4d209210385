/*
 * Receives order details for a host and falls back to locally stored details when the request
 * fails. A successful model goes to the host's handleOrderDetails. An unsuccessful one shows its
 * own message, or a generic one if that is empty. When the host context is a MyOrdersActivity, its
 * flag value is cleared on both reply and error.
 */
package app.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import app.checkout.ItemListModel2 as OrderDetailsModel
import app.observer.ResponseObserver
import android.text.TextUtils as StringUtils
import com.lanlalia.lanlalia.activities.BaseActivity
import com.lanlalia.lanlalia.activities.MyOrdersActivity
import com.twobegypt.android.R
import retrofit2.HttpException

internal class OrderDetailsObserver(private val parent: PermissionHost,
                                    context: Context) : ResponseObserver<OrderDetailsModel>(context, true) {

    override fun onNext(orderDetailsModel: OrderDetailsModel) {
        super.onNext(orderDetailsModel)
        if (parent.mContext is MyOrdersActivity) {
            (parent.mContext as MyOrdersActivity).binding.setFlagValue(false)
        }
        // Success hands the model over without a toast; failure never calls handleOrderDetails.
        if (orderDetailsModel.success) parent.handleOrderDetails(orderDetailsModel) else {
            if (StringUtils.isEmpty(orderDetailsModel.message)) {
                showToast(parent.mContext, parent.mContext.getString(R.string.something_went_wrong))
            } else {
                showToast(parent.mContext, orderDetailsModel.message)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (parent.mContext is MyOrdersActivity) {
            (parent.mContext as MyOrdersActivity).binding.setFlagValue(false)
        }
        val cm: ConnectivityManager? =
                parent.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager and no active network both count as offline; with airplane
        // mode on, for example, isConn is false and the cache path runs.
        val isConn = if (cm?.activeNetworkInfo != null) cm.activeNetworkInfo?.isConnected ?: false else false
        // Example: connected plus HTTP 304 makes this false, so a not-modified reply reads the
        // cached copy; connected plus HTTP 500 shows the generic toast.
        if (isConn && !(e is HttpException && e.code() == 304)) {
            showToast(parent.mContext, parent.mContext.getString(R.string.something_went_wrong))
        } else {
            // Fall back to the cached order details
            val jsonData: String? = BaseActivity.instance().getOrderDetails(parent.parentId)
            if (!StringUtils.isEmpty(jsonData)) {
                // The cached JSON is parsed with the shared Gson into the same model type the
                // network returns, then handled like a fresh reply.
                parent.handleOrderDetails(BaseActivity.mGson.fromJson(jsonData,
                        OrderDetailsModel::class.java))
            } else {
                showToast(parent.mContext, parent.mContext.getString(R.string.something_went_wrong))
            }
        }
    }

    // Cancels the activity's current toast before showing a new long one.
    private fun showToast(context: Context, message: String) {
        if (message.isNotEmpty()) {
            // Every context passed here must be a BaseActivity, or the cast throws.
            val activity = context as BaseActivity
            activity.mToast?.cancel()
            val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            activity.mToast = toast
            toast.show()
        }
    }
}
