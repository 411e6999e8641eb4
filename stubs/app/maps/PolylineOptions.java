// Stand-in for Play services maps' PolylineOptions: the points of a line to be drawn by the renderer.
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions() {
    }

    public final PolylineOptions add(LatLng... latLngs) {
        points.addAll(Arrays.asList(latLngs));
        return this;
    }

    public final List<LatLng> getPoints() {
        return points;
    }
}
