/*
 * Carries one LocationAvailability value and, when ListenerHolder hands it the listener, calls
 * onLocationAvailability on that listener as a LocationCallback. The adapter passed to the
 * constructor is not kept, and failure notices are ignored.
 */
package app.location2;

import app.location.LocationCallback;

import app.location2.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

final class LocationAvailabilityNotifier
  implements ListenerHolder.Notifier
{
  private final LocationAvailability availability;
  
  LocationAvailabilityNotifier(LocationCallbackAdapter paramLocationCallbackAdapter, LocationAvailability paramLocationAvailability)
  {
    this.availability = paramLocationAvailability;
  }
  
  @Override
  public final void notifyListener(Object paramObject)
  {
    // An AvailabilityException thrown by the callback is swallowed, so delivery ends quietly.
    try
    {
      ((LocationCallback)paramObject).onLocationAvailability(this.availability);
    }
    catch (AvailabilityException localAvailabilityException) {}
  }
  
  @Override
  public final void onNotifyListenerFailed() {}
}
