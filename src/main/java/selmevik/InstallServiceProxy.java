/*
 * Client side of InstallService: each call writes its arguments into a Parcel in a fixed order and
 * sends a binder transaction to the remote object. Results come back only through the callback
 * that is written last.
 */
package selmevik;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;

import java.util.List;

public final class InstallServiceProxy extends RemoteProxy implements InstallService {
    public InstallServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.install.protocol.IInstallService");
    }

    @Override
    public final void startInstall(String str, List<Bundle> list, Bundle bundle, InstallServiceCallback installServiceCallback) throws RemoteException {
        // Writes go in the order string, bundle list, presence marker, bundle, then callback. The
        // receiving side reads in this same order, so reordering breaks decoding.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        obtainParcel.writeTypedList(list);
        int flags = ParcelUtils.DEFAULT_FLAGS;
        // The 1 marks a present Bundle ahead of its contents. The Bundle is written directly, so a
        // null bundle throws NullPointerException.
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        ParcelUtils.writeCallback(obtainParcel, installServiceCallback);
        try {
            // Code 1 is startInstall. Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without
            // waiting and needs no reply Parcel. The finally block recycles the Parcel even when
            // transact throws.
            this.remote.transact(1, obtainParcel, null, 1);
        } finally {
            obtainParcel.recycle();
        }
    }

    @Override
    public final void requestInfo(String str, Bundle bundle, InstallServiceCallback installServiceCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        int flags = ParcelUtils.DEFAULT_FLAGS;
        obtainParcel.writeInt(1);
        bundle.writeToParcel(obtainParcel, 0);
        ParcelUtils.writeCallback(obtainParcel, installServiceCallback);
        try {
            // Code 2 is requestInfo, sent one-way with the same layout as startInstall but without
            // the bundle list.
            this.remote.transact(2, obtainParcel, null, 1);
        } finally {
            obtainParcel.recycle();
        }
    }
}
