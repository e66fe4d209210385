/*
 * Connection-failure listener that completes the shared pending result with a Status of code 8 on
 * every failure, whatever the ConnectionResult holds.
 */
package app.tasks;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import connection.ConnectionResult;

public final class ConnectionFailedListener2 implements GoogleApiClient.OnConnectionFailedListener {
    public ConnectionFailedListener2(PendingResult callback) {
        this.callback = callback;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        callback.setResult(new Status(8));
    }

    public final PendingResult callback;
}
