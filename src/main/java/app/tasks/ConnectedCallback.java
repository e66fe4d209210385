/*
 * Connection callback that, once the Google API client connects, reads the client from the shared
 * atomic reference and hands a new ClientCall for it to the client's i method. It then passes a
 * SheetFragment built from the owner, the pending result, true and the client to g on what i
 * returns. Suspension is ignored.
 */
package app.tasks;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import service.Apis;
import service.ClientCall;

public final class ConnectedCallback implements GoogleApiClient.ConnectionCallbacks {
    public ConnectedCallback(ClientOwner owner, AtomicReference clientRef, PendingResult callback) {
        this.owner = owner;
        this.clientRef = clientRef;
        this.callback = callback;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ClientOwner owner = this.owner;
        GoogleApiClient client = (GoogleApiClient) this.clientRef.get();
        // The reference must be filled before connection completes; an empty one throws
        // NullPointerException with the message "null reference".
        Objects.requireNonNull(client, "null reference");
        PendingResult callback = this.callback;
        Objects.requireNonNull(owner);
        Objects.requireNonNull(Apis.api);
        client.i(new ClientCall(client)).g(new SheetFragment(owner, callback, true, client));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    public final ClientOwner owner;
    public final AtomicReference clientRef;
    public final PendingResult callback;
}
