/*
 * Checks for an active network on each connectivity broadcast and pushes the result to every
 * registered listener. The state lives in hasInternet, which changes only when the system reports
 * an active network, so a broadcast without one repeats the last known value to the listeners.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.util.HashSet

/**
 * Used to determine the connectivity state change of the user.
 */
@Suppress("DEPRECATION")
class NetworkStateReceiver : BroadcastReceiver() {
    var listeners: MutableSet<NetworkListener> = HashSet()
    /**
     * Starts as false, so listeners are told the network is unavailable until an active network is
     * seen; a null value makes notifyListener skip the call.
     */
    var hasInternet: Boolean? = false

    fun notifyListener(l: NetworkListener?) {
        if (hasInternet == null || l == null) return
        if (hasInternet!!) l.networkAvailable() else l.networkUnavailable()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's transports decide the state, with Wi-Fi, cellular or
        // Ethernet counting as online; older versions compare the legacy network type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkInfo != null) {
                hasInternet = (networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) hasInternet = networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_ETHERNET
        }
        for (l in listeners) {
            notifyListener(l)
        }
    }

    interface NetworkListener {
        fun networkAvailable()

        fun networkUnavailable()
    }
}
