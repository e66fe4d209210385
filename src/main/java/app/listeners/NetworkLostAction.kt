/*
 * A no-argument function that tells each monitor listener the network was lost.
 */
package app.listeners

import kotlin.jvm.internal.Lambda

class NetworkLostAction(val monitor: NetworkMonitor) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        monitor.listeners.forEach { it.onNetworkLost() }
    }
}
