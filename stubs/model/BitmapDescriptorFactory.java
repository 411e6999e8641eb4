// Stand-in for Play services maps' BitmapDescriptorFactory: marker images made by the renderer's descriptor
// factory, whose client the tree holds as app.maps.CameraUpdateFactory.
package model;

import app.maps.BitmapDescriptor;
import app.maps.CameraUpdateFactory;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * The only maker here: the real factory's other methods, such as fromResource, and its HUE_
     * constants are absent.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return CameraUpdateFactory.defaultMarker(hue);
    }
}
