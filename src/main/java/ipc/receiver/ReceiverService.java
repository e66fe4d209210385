/*
 * Defines a one-method Binder interface that sends a Bundle to process. Stub.asInterface returns a
 * same-process implementation when one is registered, and otherwise wraps the binder in Proxy.
 * Proxy writes the descriptor token, a marker and the bundle, makes transaction 1, then reads any
 * remote exception followed by an int result.
 */
package ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface{
    public abstract class Stub extends Binder implements ReceiverService{

        public static final int NO_RESULT = 0;

        /**
         * obj must be non-null. queryLocalInterface returns an object only when it lives in this
         * process under the same descriptor, and every other case gets a Proxy.
         */
        public static ReceiverService asInterface(IBinder obj){
            IInterface iface =
                    obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iface != null && iface instanceof ReceiverService) {
                return (ReceiverService) iface;
            } else {
                return new Proxy(obj);
            }
        }

        public static class Proxy implements ReceiverService{
            public IBinder remote;

            public Proxy(IBinder remote){
                this.remote = remote;
            }

            @Override
            public int process(Bundle encryptedData) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result = NO_RESULT;
                try {
                    // write request parameters to _data
                    _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // Under the AIDL parcel convention, a 1 before a parcelable tells the reader
                    // that one follows.
                    _data.writeInt(1);
                    encryptedData.writeToParcel(_data, 0);

                    // executes transaction and waits for execution result
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status) {
                            _result = NO_RESULT;
                    }

                    // reads method result from _reply
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }
        }
    }
    public abstract int process(Bundle encryptedData) throws RemoteException;
}
