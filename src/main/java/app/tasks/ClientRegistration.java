/*
 * Immutable record tying a listener holder to a request code and the API it was registered
 * against; all three fields are final and set once in the constructor.
 */
package app.tasks;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.internal.l_2;

public final class ClientRegistration
{
    public final int requestCode;

    public final l_2 listenerHolder;

    public final b_2<?> api;

    public ClientRegistration(l_2 listenerHolder, int requestCode, b_2<?> api)
    {
        this.listenerHolder = listenerHolder;
        this.requestCode = requestCode;
        this.api = api;
    }
}
