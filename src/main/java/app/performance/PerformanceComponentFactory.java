/*
 * Provider that builds a new PerformanceComponent on every get() call from seven injected
 * providers. They supply a FirebaseApp, a Lazy of Transport, a SessionManager, a Lazy of
 * LogSource, Firebase Performance's RemoteConfigManager and GaugeManager, and an AppStateMonitor.
 * It holds no state beyond those providers, so whether two components share dependencies depends
 * only on what each provider returns.
 */
package app.performance;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import app.deferred.Lazy;
import app.events.LogSource;
import app.firebase.FirebaseApp;
import app.inject.Provider;
import app.session.SessionManager;
import app.state.AppStateMonitor;
import app.transport.Transport;

public final class PerformanceComponentFactory implements Provider {
    public final Provider<FirebaseApp> firebaseAppProvider;
    public final Provider<Lazy<Transport>> firebaseTransportFactoryProvider;
    public final Provider<SessionManager> appInstancesProvider;
    public final Provider<Lazy<LogSource>> FirebaseRemoteConfigProvider;
    public final Provider<RemoteConfigManager> remoteConfigInstancesProvider;
    public final Provider<AppStateMonitor> AppStateMonitorProvider;
    public final Provider<GaugeManager> GaugeManagerProvider;

    public PerformanceComponentFactory(
            Provider<FirebaseApp> firebaseAppProvider,
            Provider<Lazy<Transport>> firebaseTransportFactoryProvider,
            Provider<SessionManager> appInstancesProvider,
            Provider<Lazy<LogSource>> FirebaseRemoteConfigProvider,
            Provider<RemoteConfigManager> remoteConfigInstancesProvider,
            Provider<AppStateMonitor> AppStateMonitorProvider,
            Provider<GaugeManager> GaugeManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.firebaseTransportFactoryProvider = firebaseTransportFactoryProvider;
        this.appInstancesProvider = appInstancesProvider;
        this.FirebaseRemoteConfigProvider = FirebaseRemoteConfigProvider;
        this.remoteConfigInstancesProvider = remoteConfigInstancesProvider;
        this.AppStateMonitorProvider = AppStateMonitorProvider;
        this.GaugeManagerProvider = GaugeManagerProvider;
    }

    @Override
    public Object get() {
        // Calls each provider once, in constructor order, and passes the Lazy wrappers themselves
        // rather than their contents. The argument order must match the PerformanceComponent
        // constructor. An exception from any provider propagates, and no component is built.
        return new PerformanceComponent(
                firebaseAppProvider.get(),
                firebaseTransportFactoryProvider.get(),
                appInstancesProvider.get(),
                FirebaseRemoteConfigProvider.get(),
                remoteConfigInstancesProvider.get(),
                AppStateMonitorProvider.get(),
                GaugeManagerProvider.get());
    }
}
