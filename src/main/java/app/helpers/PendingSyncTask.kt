/*
 * Sends locally stored cart rows to the server as addToCart requests on a background thread, and
 * does so only when a network is connected. It walks the database helper's cart cursor row by row.
 * Each request blocks until it answers, and SyncSubscriber receives that row's product id, params,
 * related products, this task and the context. Any exception, such as a malformed params or
 * relatedProducts JSON string, ends the loop and is printed, and the later rows are not sent.
 */
package app.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.os.AsyncTask
import app.observer.ApiConfig
import com.lanlalia.lanlalia.activities.BaseActivity
import org.json.JSONArray
import org.json.JSONObject

class PendingSyncTask(val context: Context) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        val cm2 = cm as? ConnectivityManager
        val isConnected = (cm2?.activeNetworkInfo != null && cm2.activeNetworkInfo?.isConnected == true)

        if (isConnected) {
            try {
                val cursor = BaseActivity.getDbHelper().getCartItems()
                // On an empty cursor the first getString throws, and the catch ends the task.
                cursor.moveToFirst()

                // One addToCart request per row, sent once the previous row has answered, so a guest's
                // rows go with the quote id that the first answer kept (SyncSubscriber) into one cart.
                do {
                    val productId = cursor.getString(cursor.getColumnIndex("productId"))
                    val qty = cursor.getString(cursor.getColumnIndex("qty"))
                    val params = JSONObject(cursor.getString(cursor.getColumnIndex("params")))
                    val relatedProducts = JSONArray(cursor.getString(cursor.getColumnIndex("relatedProducts")))

                    ApiConfig.addToCart(context, productId, qty, params, null, relatedProducts)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .blockingSubscribe(SyncSubscriber(productId, params, relatedProducts, this, context))

                } while (cursor.moveToNext())

                cursor.close()


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }
}
