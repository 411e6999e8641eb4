// Stand-in for Play services' IGmsServiceBroker (renamed): the broker a client asks for its service.
package app.binding;

import android.os.IInterface;
import android.os.RemoteException;

public interface EncodedBytes extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

    void getService(ServiceCallbacks callbacks, GetRequest request) throws RemoteException;
}
