/*
 * Startup task that fetches the FirebaseApp instance, calls ensureActive on it, and then requests
 * PerformanceComponent from its component registry, discarding the result.
 */
package app.performance;

import app.firebase.FirebaseApp;
import app.logging.Logger;
import app.startup.StartupMonitor;

public final class PerformanceStartupTask implements StartupMonitor.StartupTask {

    @Override
    public void run() {
        Logger logger = PerformanceComponent.logger;
        FirebaseApp componentRuntime = FirebaseApp.getInstance();
        componentRuntime.ensureActive();
        // Looking the component up makes the runtime create it.
        PerformanceComponent runner = componentRuntime.components.get(PerformanceComponent.class);
    }
}
