/*
 * Binder interface of the remote maps creator, which MapsInitializer calls initialize on right
 * after getting it. It returns map view delegates, a projection and a bitmap descriptor factory,
 * and every call may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.ipc2.BitmapDescriptorFactoryDelegate;
import app.lifecycle.RemoteApi;

public interface MapsRemoteCreator
    extends IInterface
{

    public abstract MapViewDelegate getDelegateFor(RemoteApi wrapper)
        throws RemoteException;

    public abstract ProjectionDelegate getProjection()
        throws RemoteException;

    public abstract BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory()
        throws RemoteException;

    public abstract void initialize(RemoteApi wrapper, int clientVersion)
        throws RemoteException;
}
