// Stand-in for Play services' IGmsServiceBroker proxy (renamed): sends the request for a service to the broker.
package app.binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements EncodedBytes {
    private final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void getService(ServiceCallbacks callbacks, GetRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callbacks == null ? null : callbacks.asBinder());
            request.writeToParcel(data, 0);
            remote.transact(46, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
