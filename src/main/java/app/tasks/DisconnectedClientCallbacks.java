/*
 * Connection callbacks for a state in which connect, disconnect, onConnected and onResultFailure
 * do nothing. execute records each request in the manager's pending-result tracker, then runs it
 * against the client registered for the request's key, or fails it with status 17 when the
 * client's d returns false while the manager's g map holds that key. A DeadObjectException during
 * this posts a DisconnectHandler as message 1 on the manager's handler e. submit simply delegates
 * to execute.
 */
package app.tasks;

import android.os.Bundle;
import android.os.DeadObjectException;

import client.AdaptedClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.k_2;
import common.ConnectionResult;
import results.Result;

import java.util.Objects;

public final class DisconnectedClientCallbacks implements ConnectionCallbacks {
    public final k_2 manager;

    public DisconnectedClientCallbacks(k_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void connect() {
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.manager.i(null);
        this.manager.o.onConnectionSuspended(i, false);
    }

    @Override
    public final <A extends a_2.b_2, T extends b_2<? extends Result, A>> T execute(T t) {
        try {
            this.manager.n.pendingResultTracker.results.add(t);
            // The tracker's release listener is attached before the request is dispatched.
            t.g.set(this.manager.n.pendingResultTracker.releaseListener);
            a_2.f_2 client = this.manager.n.clients.get(t.o);
            com.google.android.gms.common.internal.i_2.j(client, "Appropriate Api was not requested.");
            if (client.d() || !this.manager.g.containsKey(t.o)) {
                if (client instanceof AdaptedClient) {
                    AdaptedClient adaptedClient = (AdaptedClient) client;
                    throw new NoSuchMethodError();
                }
                t.m(client);
            } else {
                t.n(new Status(17));
            }
        } catch (DeadObjectException e) {
            k_2 manager = this.manager;
            manager.e.sendMessage(manager.e.obtainMessage(1, new DisconnectHandler(this, this)));
        }
        // Returned on every path, including after a dead-object failure, so callers always get
        // back the same request.
        return t;
    }

    @Override
    public final <A extends a_2.b_2, R extends Result, T extends b_2<R, A>> T submit(T t) {
        execute(t);
        return t;
    }

    @Override
    public final boolean resume() {
        Objects.requireNonNull(this.manager.n);
        this.manager.i(null);
        return true;
    }

    @Override
    public final void onResultFailure(ConnectionResult connectionResult, a_2<?> api, boolean success)
    {
    }
}
