/*
 * Holds one LocationResult and passes it to the listener that ListenerHolder supplies, treated as
 * a LocationCallback. A ListenerException from the callback is dropped, failure notices do
 * nothing, and the adapter argument is not stored.
 */
package app.location2;

import app.location.LocationCallback;

import app.location2.ListenerHolder;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier
  implements ListenerHolder.Notifier
{
  private final LocationResult locationResult;
  
  LocationResultNotifier(LocationCallbackAdapter paramLocationCallbackAdapter, LocationResult paramLocationResult)
  {
    this.locationResult = paramLocationResult;
  }
  
  @Override
  public final void notifyListener(Object paramObject)
  {
    try
    {
      ((LocationCallback)paramObject).onLocationResult(this.locationResult);
    }
    catch (ListenerException localListenerException) {}
  }
  
  @Override
  public final void onNotifyListenerFailed() {}
}
