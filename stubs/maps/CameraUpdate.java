// Stand-in for Play services maps' CameraUpdate: a camera move to a target, at a zoom level (NaN keeps the zoom).
package maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    public CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
