/*
 * Single-method callback handed the result of a failed connection attempt.
 */
package app.tasks;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
