// Stand-in for Play services' IAccountAccessor (renamed): the binder that gives a client its account;
// ServiceProxy.asInterface is its Stub.asInterface, and the proxy asks the remote for the account.
package app.binding;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

    Account getAccount() throws RemoteException;

    final class ServiceProxy implements ServiceInterface {
        private final IBinder binder;

        private ServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        public static ServiceInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ServiceInterface ? (ServiceInterface) local : new ServiceProxy(binder);
        }

        @Override
        public Account getAccount() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
