/*
 * Binder interface that receives the LatLng of a long press on the map.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngListener extends IInterface {
    void onMapLongClick(LatLng latLng);
}
