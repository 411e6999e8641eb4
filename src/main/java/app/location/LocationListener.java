/*
 * Callback that receives each new Location as it is reported.
 */
package app.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
