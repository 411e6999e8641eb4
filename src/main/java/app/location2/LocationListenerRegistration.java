/*
 * Listener stub registered with the service for one ListenerHolder. Each location change is
 * wrapped in a LocationNotifier and posted to the holder, and release clears the holder. Both
 * methods synchronize on this object, so a release cannot interleave with a delivery that is in
 * progress.
 */
package app.location2;

import android.location.Location;

import app.location.LocationListener;
import app.location.LocationListenerStub;

import app.location2.ListenerHolder;

final class LocationListenerRegistration
  extends LocationListenerStub
{
  private final ListenerHolder<LocationListener> listenerHolder;
  
  LocationListenerRegistration(ListenerHolder<LocationListener> paramListenerHolder)
  {
    this.listenerHolder = paramListenerHolder;
  }
  
  @Override
  public final synchronized void onLocationChanged(Location paramLocation)
  {
    // A LocationCallbackException from the holder is caught and dropped.
    try
    {
      this.listenerHolder.notifyListener(new LocationNotifier(this, paramLocation));
    }
    catch (LocationCallbackException localLocationCallbackException) {}
  }
  
  public final synchronized void release()
  {
    try
    {
      this.listenerHolder.clear();
    }
    catch (LocationCallbackException localLocationCallbackException) {}
  }
}
