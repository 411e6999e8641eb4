/*
 * Client-side proxy that turns ILocationService calls into binder transactions. Each method gets a
 * parcel from AbstractServiceProxy, writes its argument with ParcelHelper and hands the parcel to
 * transact with a fixed code. The descriptor given to the base class is built once in the
 * constructor from StringDecoder.key().
 */
package app.location2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.TextUtil;
import app.strings.StringDecoder;

public final class LocationServiceProxy
  extends AbstractServiceProxy
  implements ILocationService
{
  LocationServiceProxy(IBinder paramIBinder)
  {
    super(paramIBinder, descriptor(StringDecoder.key()));
  }
  
  // Builds the interface descriptor from a single key value.
  private static String descriptor(int paramInt)
  {
    return StringDecoder.decode(1075, paramInt * 2 % paramInt != 0 ? TextUtil.transform("", 62) : "");
  }
  
  @Override
  public final void removeCallback(ParcelableListenerRequest paramParcelableListenerRequest)
    throws RemoteException
  {
    Parcel localParcel = obtainParcel();
    // Parsing "0" gives 0, so the request is always written before the transaction.
    if (Integer.parseInt("0") != 0) {
      localParcel = null;
    } else {
      ParcelHelper.writeParcelable(localParcel, paramParcelableListenerRequest);
    }
    transact(75, localParcel);
  }
  
  @Override
  public final void setMockMode(boolean paramBoolean)
    throws RemoteException
  {
    Parcel localParcel1 = obtainParcel();
    Parcel localParcel2;
    // The else branch runs, so the same parcel receives the boolean and is sent.
    if (Integer.parseInt("0") != 0)
    {
      paramBoolean = true;
      localParcel2 = null;
    }
    else
    {
      localParcel2 = localParcel1;
    }
    ParcelHelper.writeBoolean(localParcel1, paramBoolean);
    transact(12, localParcel2);
  }
  
  @Override
  public final void updateLocationRequests(LocationRequestUpdate paramLocationRequestUpdate)
    throws RemoteException
  {
    // A RemoteCallException raised while writing or sending is caught, and the method returns
    // normally.
    try
    {
      Parcel localParcel = obtainParcel();
      if (Integer.parseInt("0") != 0) {
        localParcel = null;
      } else {
        ParcelHelper.writeParcelable(localParcel, paramLocationRequestUpdate);
      }
      transact(59, localParcel);
    }
    catch (RemoteCallException localRemoteCallException) {}
  }
}
