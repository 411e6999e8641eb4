/*
 * Callback stub that wraps each incoming location result or availability change in a notifier
 * object and posts it to its ListenerHolder, which delivers it to the app's LocationCallback.
 * LocationClientImpl keeps these adapters in its callback map.
 */
package app.location2;

import app.location.LocationCallback;
import app.location.LocationCallbackStub;

import app.location2.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class LocationCallbackAdapter
  extends LocationCallbackStub
{
  private final ListenerHolder<LocationCallback> listenerHolder;
  
  LocationCallbackAdapter(ListenerHolder<LocationCallback> paramListenerHolder)
  {
    this.listenerHolder = paramListenerHolder;
  }
  
  @Override
  public final void onLocationResult(LocationResult paramLocationResult)
  {
    try
    {
      // A ListenerDispatchException from the holder is caught and dropped, so a failed post never
      // reaches the caller.
      this.listenerHolder.notifyListener(new LocationResultNotifier(this, paramLocationResult));
    }
    catch (ListenerDispatchException localListenerDispatchException) {}
  }
  
  @Override
  public final void onLocationAvailability(LocationAvailability paramLocationAvailability)
  {
    try
    {
      this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, paramLocationAvailability));
    }
    catch (ListenerDispatchException localListenerDispatchException) {}
  }
}
