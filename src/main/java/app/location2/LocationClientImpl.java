/*
 * Tracks the app's location listeners and callbacks and forwards registrations to the remote
 * ILocationService obtained from a ServiceConnector. Three maps, keyed by ListenerHolder keys,
 * hold listener registrations, callback adapters and listener transports, and each map is accessed
 * only while synchronized on itself. requestLocationUpdates creates or reuses a registration and
 * sends an update built from the request. removeLocationUpdates drops one registration and sends
 * an update built from it, and removeAllUpdates tells the service about every entry before
 * clearing each map. Mock mode is recorded locally, so resetMockMode calls the service only when
 * mock mode was turned on.
 */
package app.location2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.binding.Preconditions;
import app.location.LocationCallback;
import app.location.LocationListener;
import app.strings.StringDecoder;

import app.location2.ListenerHolder;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LocationClientImpl
{
  private ContentProviderClient contentProviderClient = null;
  /**
   * Set only after the service's setMockMode call returns, so a RemoteException leaves it
   * unchanged.
   */
  private boolean mockMode = false;
  private final Map<ListenerHolder.ListenerKey<LocationListener>, LocationListenerRegistration> listenerRegistrations = new HashMap<>();
  private final Map<ListenerHolder.ListenerKey<Object>, ListenerTransport> listenerHolders = new HashMap<>();
  private final Map<ListenerHolder.ListenerKey<LocationCallback>, LocationCallbackAdapter> callbackRegistrations = new HashMap<>();
  private final Context context;
  private final ServiceConnector<ILocationService> serviceConnector;
  
  public LocationClientImpl(Context paramContext, ServiceConnector<ILocationService> paramServiceConnector)
  {
    this.context = paramContext;
    this.serviceConnector = paramServiceConnector;
  }
  
  /**
   * Returns the registration already stored for the holder's key or creates a new one. Either way
   * the key is put again, so later calls with the same key get the same object.
   */
  private final LocationListenerRegistration getOrCreateRegistration(ListenerHolder<LocationListener> paramListenerHolder)
  {
    synchronized (this.listenerRegistrations)
    {
      Map localMap = this.listenerRegistrations;
      // Parsing "0" gives 0, so this is a plain lookup by the holder's listener key.
      LocationListenerRegistration localLocationListenerRegistration = (LocationListenerRegistration)(Integer.parseInt("0") != 0 ? null : localMap.get(paramListenerHolder.getListenerKey()));
      if (localLocationListenerRegistration == null) {
        localLocationListenerRegistration = new LocationListenerRegistration(paramListenerHolder);
      }
      this.listenerRegistrations.put(paramListenerHolder.getListenerKey(), localLocationListenerRegistration);
      return localLocationListenerRegistration;
    }
  }
  
  public final void removeAllUpdates()
    throws RemoteException
  {
    // The maps are locked and emptied one after another: listener registrations, then callback
    // adapters, then transports. A RemoteException from the service stops before that map's clear,
    // leaving it and every later map intact.
    synchronized (this.listenerRegistrations)
    {
      for (LocationListenerRegistration localLocationListenerRegistration : this.listenerRegistrations.values()) {
        if (localLocationListenerRegistration != null) {
          this.serviceConnector.getService().updateLocationRequests(LocationRequestUpdate.createWithListener(localLocationListenerRegistration, null));
        }
      }
      this.listenerRegistrations.clear();
    }
    synchronized (this.callbackRegistrations)
    {
      for (LocationCallbackAdapter localLocationCallbackAdapter : this.callbackRegistrations.values()) {
        if (localLocationCallbackAdapter != null) {
          this.serviceConnector.getService().updateLocationRequests(LocationRequestUpdate.createWithCallback(localLocationCallbackAdapter, null));
        }
      }
      this.callbackRegistrations.clear();
    }
    synchronized (this.listenerHolders)
    {
      Iterator<ListenerTransport> localIterator = this.listenerHolders.values().iterator();
      while (localIterator.hasNext())
      {
        IInterface localIInterface = localIterator.next();
        if (localIInterface != null) {
          // Each transport is unregistered by its binder, sent in a ParcelableListenerRequest
          // whose first argument is 2 and whose other slots are null.
          this.serviceConnector.getService().removeCallback(new ParcelableListenerRequest(2, null, localIInterface.asBinder(), null));
        }
      }
      this.listenerHolders.clear();
    }
  }
  
  public final void removeLocationUpdates(ListenerHolder.ListenerKey<LocationListener> paramListenerKey, ILocationCallback paramILocationCallback)
    throws RemoteException
  {
    // The connection is checked before the map is touched; ServiceConnectorImpl swallows a
    // RemoteServiceException from this check.
    this.serviceConnector.checkConnected();
    int i = StringDecoder.key();
    // The key goes through Preconditions.checkNotNull before any lookup.
    Preconditions.checkNotNull(paramListenerKey, StringDecoder.decode(55, i * 3 % i == 0 ? "" : StringDecoder.decode(96, "")));
    synchronized (this.listenerRegistrations)
    {
      // remove both finds and drops the entry; an unknown key does nothing and sends nothing to
      // the service.
      LocationListenerRegistration localLocationListenerRegistration = this.listenerRegistrations.remove(paramListenerKey);
      if (localLocationListenerRegistration != null)
      {
        // The holder is released first, then the service gets an update built from the removed
        // registration and the optional callback.
        localLocationListenerRegistration.release();
        (Integer.parseInt("0") != 0 ? null : this.serviceConnector.getService()).updateLocationRequests(LocationRequestUpdate.createWithListener(localLocationListenerRegistration, paramILocationCallback));
      }
    }
  }
  
  public final void requestLocationUpdates(LocationRequest paramLocationRequest, ListenerHolder<LocationListener> paramListenerHolder, ILocationCallback paramILocationCallback)
    throws RemoteException
  {
    ServiceConnector<ILocationService> localServiceConnector1 = this.serviceConnector;
    String str1 = "0";
    int i = Integer.parseInt("0");
    IBinder localIBinder = null;
    int j;
    String str2;
    IInterface localIInterface;
    // Parsing "0" gives 0, so the else path runs: the connection is checked, the registration is
    // fetched or created, and j becomes 11.
    if (i != 0)
    {
      j = 8;
      str2 = "0";
      localIInterface = null;
    }
    else
    {
      localServiceConnector1.checkConnected();
      localIInterface = getOrCreateRegistration(paramListenerHolder);
      str2 = "0";
      j = 11;
    }
    ServiceConnector<ILocationService> localServiceConnector2;
    if (j != 0)
    {
      localServiceConnector2 = this.serviceConnector;
    }
    else
    {
      str1 = str2;
      localServiceConnector2 = null;
      localIInterface = null;
    }
    ILocationService localILocationService;
    LocationRequestParams localLocationRequestParams;
    // str1 is still "0", so the service and the request params are always fetched here.
    if (Integer.parseInt(str1) != 0)
    {
      localILocationService = null;
      localLocationRequestParams = null;
    }
    else
    {
      localILocationService = localServiceConnector2.getService();
      localLocationRequestParams = LocationRequestParams.createFromRequest(paramLocationRequest);
    }
    // The arguments line up with fields 1 to 6 that LocationRequestUpdateCreator reads: the value
    // 1, the params, the registration's binder, no PendingIntent, null, and the callback's binder
    // or null when no callback is given.
    localILocationService.updateLocationRequests(new LocationRequestUpdate(1, localLocationRequestParams, localIInterface.asBinder(), null, null, paramILocationCallback != null ? paramILocationCallback.asBinder() : localIBinder));
  }
  
  public final void setMockMode(boolean paramBoolean)
    throws RemoteException
  {
    ServiceConnector<ILocationService> localServiceConnector = this.serviceConnector;
    int i;
    // The else branch runs: the connection is checked and i becomes 14, so the service is fetched
    // and receives paramBoolean unchanged.
    if (Integer.parseInt("0") != 0)
    {
      i = 15;
    }
    else
    {
      localServiceConnector.checkConnected();
      localServiceConnector = this.serviceConnector;
      i = 14;
    }
    ILocationService localILocationService;
    boolean bool;
    if (i != 0)
    {
      localILocationService = localServiceConnector.getService();
      bool = paramBoolean;
    }
    else
    {
      localILocationService = null;
      bool = true;
    }
    localILocationService.setMockMode(bool);
    // Recorded only after the remote call returns normally.
    this.mockMode = paramBoolean;
  }
  
  public final void resetMockMode()
    throws RemoteException
  {
    // The remote call is skipped when mock mode was never turned on here or has already been
    // turned off.
    if (this.mockMode) {
      setMockMode(false);
    }
  }
}
