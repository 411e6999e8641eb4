/*
 * Binder contract for sending each new Location to a listener.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

public interface LocationListenerBinder extends IInterface {
    void onLocationChanged(Location location);
}
