package app.listeners

import android.content.Context
import android.net.ConnectivityManager

/**
 * Holds the listener list and whichever of callback or receiver is in use; both may stay null.
 */
class NetworkMonitor(val context: Context) {

    interface NetworkListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    /**
     * Iterated by callbacks without copying, so changing it during dispatch can throw.
     */
    val listeners: MutableList<NetworkListener> = ArrayList()
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    var receiver: ConnectivityReceiver? = null
}
