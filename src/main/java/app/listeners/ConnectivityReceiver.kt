/*
 * On each connectivity broadcast, decides whether a usable network is active and calls exactly one
 * of the two given actions, even when the state has not changed.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectivityReceiver(
    val onAvailable: () -> Unit,
    val onLost: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val isConnected: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // The device counts as connected only with a Wi-Fi, cellular or Ethernet transport; no
            // active network or no capabilities counts as lost.
            isConnected = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            // Older releases use the deprecated NetworkInfo, where a null active network counts as
            // lost.
            @Suppress("DEPRECATION")
            val activeNetwork = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            isConnected = activeNetwork?.isConnected == true
        }

        if (isConnected) {
            onAvailable()
        } else {
            onLost()
        }
    }
}
