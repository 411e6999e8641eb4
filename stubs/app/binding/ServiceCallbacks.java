// Stand-in for Play services' IGmsCallbacks (renamed): how the service broker answers a client's request for its
// service; CallbackStubBase is its local binder, unparcelling the three answers.
package app.binding;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceCallbacks extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

    void onResult(int statusCode, IBinder service, Bundle extras);

    void reportError(int statusCode, Bundle extras);

    void onAccountResult(int statusCode, IBinder service, ResponseData data);

    abstract class CallbackStubBase extends Binder implements ServiceCallbacks {
        protected CallbackStubBase() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > IBinder.LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case 1:
                    onResult(data.readInt(), data.readStrongBinder(), data.readBundle(getClass().getClassLoader()));
                    break;
                case 2:
                    reportError(data.readInt(), data.readBundle(getClass().getClassLoader()));
                    break;
                case 3:
                    int statusCode = data.readInt();
                    IBinder service = data.readStrongBinder();
                    // ResponseData is read at once, with no leading presence int, where Play
                    // services' IGmsCallbacks stub reads that int and gives null on zero.
                    onAccountResult(statusCode, service, ResponseData.CREATOR.createFromParcel(data));
                    break;
                default:
                    return false;
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}
