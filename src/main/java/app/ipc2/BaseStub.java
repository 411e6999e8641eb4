/*
 * Base for local Binder services: it registers under a descriptor, checks the interface token on
 * user transactions and passes them to dispatch, which subclasses override.
 */
package app.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {

    protected BaseStub(String descriptor) {
        // Attaching the interface lets queryLocalInterface return this object to callers in the
        // same process.
        this.attachInterface(this, descriptor);
    }

    protected boolean dispatch(int code, Parcel data, Parcel reply, int flags) {
        throw new NullPointerException();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        try {
            boolean handled;
            // Codes above the user range are system transactions handled by Binder itself
            if (code > IBinder.LAST_CALL_TRANSACTION) {
                handled = super.onTransact(code, data, reply, flags);
            } else {
                // Throws SecurityException when the caller's interface token does not match this
                // descriptor.
                data.enforceInterface(getInterfaceDescriptor());
                handled = false;
            }

            if (handled)
                return true;
            // System codes that Binder itself did not handle also fall through to dispatch.
            return dispatch(code, data, reply, flags);
        } catch (BinderException e) {
            return false;
        }
    }
}
