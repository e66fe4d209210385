/*
 * Runnable that passes a network state change on to every listener registered on a NetworkMonitor:
 * mode 0 calls onNetworkAvailable, and any other mode calls onNetworkLost.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * This dispatcher is used to invoke all listeners attached to the {@code NetworkMonitor}
 */
public final class ListenerDispatcher implements Runnable {
   public final NetworkMonitor owner;
   public final int mode;

   public ListenerDispatcher(NetworkMonitor owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      NetworkMonitor monitor;
      switch (mode) {
         case 0:
            monitor = owner;
            Intrinsics.checkNotNullParameter(monitor, "this$0");
            // Listeners are called in the collection's iteration order, on whatever thread runs
            // this task.
            for (NetworkMonitor.NetworkListener listener : monitor.listeners)
               listener.onNetworkAvailable();
            break;
         default:
            monitor = owner;
            Intrinsics.checkNotNullParameter(monitor, "this$0");
            for (NetworkMonitor.NetworkListener listener : monitor.listeners)
               listener.onNetworkLost();
            break;
      }
   }
}
