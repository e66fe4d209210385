/*
 * Receives binder calls for InstallServiceCallback and routes each transaction code to one
 * callback method, after reading the Bundle that the call carries.
 */
package selmevik;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class InstallServiceCallbackStub extends RemoteStub implements InstallServiceCallback {
    public InstallServiceCallbackStub() {
        super("com.google.android.play.core.install.protocol.IInstallServiceCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        if (i == 1) {
            onStatus(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
            return true;
        } else if (i != 2) {
            if (i != 3) {
                return false;
            }
            ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
            onCancelled();
            return true;
        } else {
            onFailure(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
            return true;
        }
    }
}
