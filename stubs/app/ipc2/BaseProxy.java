// Stand-in for Play services' base binder proxy (com.google.android.gms.internal BaseProxy): holds the remote
// binder and its interface descriptor, and sends it transactions (also under the names its callers use:
// obtainParcel, transactWithReply, transactForResult).
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // A request parcel that starts with the interface token.
    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel obtainParcel() {
        return obtainData();
    }

    // Sends the request and returns the reply (after the remote's exception, if any, is thrown).
    protected final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    protected final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        return transact(code, data);
    }

    protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        return transact(code, data);
    }

    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
