/*
 * Binder callback that receives the remote map's GoogleMapDelegate once it is ready.
 */
package maps.internal;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
    void onMapReady(GoogleMapDelegate map);
}
