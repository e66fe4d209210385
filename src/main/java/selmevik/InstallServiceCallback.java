/*
 * Binder callback through which the install service reports a status, a failure Bundle, or
 * cancellation.
 */
package selmevik;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallServiceCallback extends IInterface {
    void onCancelled() throws RemoteException;

    void onFailure(Bundle bundle) throws RemoteException;

    void onStatus(Bundle bundle) throws RemoteException;
}
