// Stand-in for Play services maps' IOnMyLocationChangeListener (renamed): the binder interface told of the
// device's new position.
package maps.internal;

import android.location.Location;
import android.os.IInterface;

public interface LocationReceiver extends IInterface {
    void onLocationChanged(Location location);
}
