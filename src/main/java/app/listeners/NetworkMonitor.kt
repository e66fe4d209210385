/*
 * Keeps a list of network listeners and, once start() runs, registers one system hook that
 * notifies them in list order. That hook is either ConnectivityCallback, or ConnectivityReceiver
 * with the two action objects.
 */
package app.listeners

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

class NetworkMonitor(val context: Context) {

    interface NetworkListener {
        fun onNetworkAvailable()
        fun onNetworkLost()
    }

    /**
     * The list is read at each notice, so listeners added after start() still receive later
     * changes.
     */
    @JvmField val listeners: MutableList<NetworkListener> = ArrayList()
    /**
     * Only the hook that start() chose is set, and the other stays null. Calling start() again
     * registers another hook.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null
    var receiver: ConnectivityReceiver? = null

    /** From API 24 the default network's callback reports changes, before it the connectivity broadcast. */
    fun start() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = ConnectivityCallback(this).also { connectivityManager.registerDefaultNetworkCallback(it) }
        } else {
            receiver = ConnectivityReceiver(NetworkAvailableAction(this), NetworkLostAction(this))
            @Suppress("DEPRECATION")
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }
}
