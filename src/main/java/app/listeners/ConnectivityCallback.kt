/*
 * Passes default-network availability changes from the system to every NetworkMonitor listener,
 * posting each notice to a main-looper handler so that listeners run on the UI thread.
 */
package app.listeners

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

class ConnectivityCallback(
    val monitor: NetworkMonitor
) : ConnectivityManager.NetworkCallback() {

    val handler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        handler.post { monitor.listeners.forEach { it.onNetworkAvailable() } }
    }

    override fun onLost(network: Network) {
        handler.post { monitor.listeners.forEach { it.onNetworkLost() } }
    }
}
