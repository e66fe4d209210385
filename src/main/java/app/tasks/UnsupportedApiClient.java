/*
 * API client whose every shown override throws UnsupportedOperationException carrying the message
 * given at construction, so any call to them fails at once with that text.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import common.ConnectionResult;
import results.PendingResult;

public class UnsupportedApiClient extends c_2 {
    /**
     * Used as the exception message by every override, so callers see the same text whichever
     * method they call.
     */
    public final String message;

    public UnsupportedApiClient(String message) {
        this.message = message;
    }

    @Override
    public ConnectionResult a() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public PendingResult<Status> c() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void d() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void e() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean m() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean n() {
        throw new UnsupportedOperationException(this.message);
    }
}
