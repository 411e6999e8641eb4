/*
 * Base callback whose two hooks do nothing, so subclasses override only the location events they
 * need.
 */
package app.location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {}

    public void onLocationAvailability(LocationAvailability availability) {}
}
