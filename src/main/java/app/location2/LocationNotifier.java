/*
 * Delivers one stored Location to a LocationListener when a ListenerHolder notifies it. A
 * ParcelReadException raised by the listener is caught, so it does not reach the holder.
 */
package app.location2;

import android.location.Location;


import app.location.LocationListener;

final class LocationNotifier implements ListenerHolder.Notifier {
   private final Location location;

   LocationNotifier(LocationListenerRegistration registration, Location location) {
      this.location = location;
   }

   @Override
   public final void notifyListener(Object object) {
      try {
         ((LocationListener)object).onLocationChanged(this.location);
      } catch (ParcelReadException e) {
      }

   }

   @Override
   public final void onNotifyListenerFailed() {
   }
}
