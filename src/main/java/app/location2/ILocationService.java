/*
 * Binder interface of the remote location service, with calls to remove a listener callback,
 * toggle mock mode and send location request updates; each call may throw RemoteException.
 */
package app.location2;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ILocationService
  extends IInterface
{
  public abstract void removeCallback(ParcelableListenerRequest paramParcelableListenerRequest)
    throws RemoteException;
  
  public abstract void setMockMode(boolean paramBoolean)
    throws RemoteException;
  
  public abstract void updateLocationRequests(LocationRequestUpdate paramLocationRequestUpdate)
    throws RemoteException;
}
