/*
 * Binder interface to the install service, used to request info or start an install, with a Bundle
 * and result callback.
 */
package selmevik;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface InstallService extends IInterface {
    void requestInfo(String str, Bundle bundle, InstallServiceCallback installServiceCallback) throws RemoteException;

    void startInstall(String str, List<Bundle> list, Bundle bundle, InstallServiceCallback installServiceCallback) throws RemoteException;

}
