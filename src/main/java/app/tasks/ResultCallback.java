/*
 * Connection callbacks extended with one method that reports a connection result for a given Api
 * and a success flag.
 */
package app.tasks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import connection.ConnectionResult;

public interface ResultCallback extends GoogleApiClient.ConnectionCallbacks {
    void deliverResult(ConnectionResult result, Api<?> api, boolean isSuccess);
}
