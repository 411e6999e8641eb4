// Stand-in for Play services' IAccountAccessor (renamed): the binder that gives a client its account;
// ServiceProxy.asInterface is its Stub.asInterface.
package app.binding;

import android.os.IBinder;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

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
        public IBinder asBinder() {
            return binder;
        }
    }
}
