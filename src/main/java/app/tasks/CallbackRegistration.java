/*
 * Pairs a listener with the base registration built from the callbacks and the auto-resolve flag;
 * both are set once in the constructor.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.api.internal.g_2;
import common.Feature;

public final class CallbackRegistration extends f_2
{
    public final g_2 listener;

    public CallbackRegistration(g_2 listener, d_2 callbacks, Feature[] features, boolean autoResolveMissingFeatures)
    {
        super(callbacks, null, autoResolveMissingFeatures);
        this.listener = listener;
    }
}
