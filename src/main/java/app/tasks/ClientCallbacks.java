/*
 * Callbacks for a client's connection outcome: connected, suspended with a cause and a flag, or
 * failed.
 */
package app.tasks;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ClientCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean flag);

    void onConnectionFailed(ConnectionResult connectionResult);
}
