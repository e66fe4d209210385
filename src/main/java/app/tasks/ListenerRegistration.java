/*
 * Immutable holder bundling a register-listener object, an unregister-listener object and a
 * Runnable, all typed against the same client type and fixed at construction.
 */
package app.tasks;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.api.internal.i_2;

public final class ListenerRegistration
{
    public final f_2<a_2.b_2, ?> registerListener;

    public final i_2<a_2.b_2, ?> unregisterListener;

    public final Runnable unregisterRunnable;

    public ListenerRegistration(f_2<a_2.b_2, ?> registerListener, i_2<a_2.b_2, ?> unregisterListener, Runnable unregisterRunnable)
    {
        this.registerListener = registerListener;
        this.unregisterListener = unregisterListener;
        this.unregisterRunnable = unregisterRunnable;
    }
}
