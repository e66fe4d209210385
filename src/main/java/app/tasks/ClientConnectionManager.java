/*
 * Contract for whatever drives a client's connection: start, stop and restart it, query its state
 * and result, register completion listeners, and dump diagnostics. API requests pass through
 * either enqueueRequest or executeRequest, and each hands back the request it was given, typed as
 * before.
 */
package app.tasks;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.b_2;
import common.ConnectionResult;
import results.Result;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientConnectionManager {
    void connect();

    ConnectionResult getConnectionResult();

    void disconnect();

    boolean addCompletionListener(CompletionListener completionListener);

    void reconnect();

    boolean isConnected();

    boolean isConnecting();

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    <A extends a_2.b_2, R extends Result, T extends b_2<R, A>> T enqueueRequest(T request);

    <A extends a_2.b_2, T extends b_2<? extends Result, A>> T executeRequest(T request);
}
