// Stand-in: Play services' binder proxy base under another of its renamed names (app.ipc2.BaseProxy);
// send is a two-way call whose reply carries nothing but the remote's exception.
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy extends app.ipc2.BaseProxy {
    protected BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final void send(int code, Parcel data) throws RemoteException {
        transact(code, data).recycle();
    }
}
