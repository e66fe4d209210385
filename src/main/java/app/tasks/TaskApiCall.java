/*
 * Base for a task-returning API call, holding its required features and a skip flag, both fixed at
 * construction. Builder collects the required features and the remote call, and build returns a
 * BuiltTaskApiCall from that state, always with the flag set to true.
 */
package app.tasks;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.h_2;
import common.Feature;
import tasks.TaskCompletionSource;
import util.AccessMarker;

public abstract class TaskApiCall<A extends a_2.b_2, ResultT>
{
    public final Feature[] features;

    public final boolean skipConnection;

    public TaskApiCall(Feature[] features, boolean skipConnection, AccessMarker marker)
    {
        this.features = features;
        this.skipConnection = skipConnection;
    }

    public static <A extends a_2.b_2, ResultT> Builder<A, ResultT> builder()
    {
        return new Builder<>(null);
    }

    /**
     * API Call Builder
     */
    public static class Builder<A extends a_2.b_2, ResultT>
    {
        /**
         * May stay null; build forwards whatever is set.
         */
        public Feature[] requiredFeatures;

        public h_2<A, TaskCompletionSource<ResultT>> remoteCall;

        public Builder(AccessMarker marker)
        {
        }

        public TaskApiCall<A, ResultT> build()
        {
            com.google.android.gms.common.internal.i_2.b(remoteCall != null, "execute parameter required");
            // The flag is hard-coded to true, so every call built this way carries skipConnection
            // true.
            return new BuiltTaskApiCall(this, requiredFeatures, true);
        }
    }
}
