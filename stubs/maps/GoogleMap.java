// Stand-in for Play services maps' GoogleMap (the map renderer): records what the app draws (markers, polylines,
// camera moves, map type, the shown info window) and, with the my-location layer on, reports the device position
// from the platform LocationManager to the my-location listener. A tap on the map is click(LatLng).
package maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ipc2.BitmapDescriptorFactoryDelegate;
import app.ipc2.PolylineDelegate;
import app.ipc2.MarkerDelegate;
import app.lifecycle.ObjectWrapper;
import app.lifecycle.RemoteApi;
import app.maps.Marker;
import app.maps.MarkerOptions;
import app.maps.PatternItem;
import app.maps.Polyline;
import app.maps.PolylineOptions;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    // a = getInfoWindow (the whole window), b = getInfoContents (the contents in the default frame)
    public interface InfoWindowAdapter {
        View a(Marker marker);

        View b(Marker marker);
    }

    private final Context context;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<CameraUpdate> cameraMoves = new ArrayList<>();
    private int mapType = 1;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private OnMapClickListener mapClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private LocationListener locationListener;

    public GoogleMap(Context context) {
        this.context = context;
    }

    public final Marker addMarker(MarkerOptions options) {
        markers.add(options);
        RecordedMarker delegate = new RecordedMarker(options);
        delegate.marker = new Marker(delegate);
        return delegate.marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        // The returned polyline's delegate starts from its own defaults (black, width 10), not
        // from the colour, width or pattern in the options as a Play services polyline does.
        return new Polyline(new RecordedPolyline());
    }

    public final void moveCamera(CameraUpdate update) {
        cameraMoves.add(update);
    }

    public final void animateCamera(CameraUpdate update) {
        // Recorded exactly as moveCamera is: unlike Play services maps, nothing is animated and no
        // camera position changes.
        cameraMoves.add(update);
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        // The listener is kept but never called: this stub has no my-location button, while Play
        // services maps calls it when that button is tapped.
        myLocationButtonClickListener = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    // The my-location layer follows the platform's GPS provider, once a second.
    public final void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        if (enabled && locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (myLocationChangeListener != null) {
                        myLocationChangeListener.onMyLocationChange(location);
                    }
                }
            };
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0.0f, locationListener,
                    Looper.getMainLooper());
        } else if (!enabled && locationListener != null) {
            manager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    public final boolean isMyLocationEnabled() {
        return locationListener != null;
    }

    // A tap on the map.
    public final void click(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public final List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public final List<PolylineOptions> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public final List<CameraUpdate> getCameraMoves() {
        return Collections.unmodifiableList(cameraMoves);
    }

    public final int getMapType() {
        return mapType;
    }

    // The info window on screen, as the adapter built it (null when none is shown).
    public final View getInfoWindow() {
        return infoWindow;
    }

    // The renderer's marker image factory: the hue or the bitmap of a marker image, wrapped.
    public static BitmapDescriptorFactoryDelegate descriptorFactory() {
        return new BitmapDescriptorFactoryDelegate() {
            @Override
            public RemoteApi defaultMarkerWithHue(float hue) {
                return ObjectWrapper.wrap(hue);
            }

            @Override
            public RemoteApi defaultMarker() {
                return ObjectWrapper.wrap(0.0f);
            }

            @Override
            public RemoteApi fromBitmap(Bitmap bitmap) {
                return ObjectWrapper.wrap(bitmap);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
    }

    // The marker protocol: 8 = the snippet, 11 = show the info window.
    private final class RecordedMarker implements MarkerDelegate {
        private final MarkerOptions options;
        private Marker marker;

        RecordedMarker(MarkerOptions options) {
            this.options = options;
        }

        @Override
        public boolean equalsRemote(MarkerDelegate other) {
            return this == other;
        }

        @Override
        public int hashCodeRemote() {
            return System.identityHashCode(this);
        }

        @Override
        public String getSnippet() {
            return options.getSnippet();
        }

        @Override
        public void remove() {
            markers.remove(options);
        }

        @Override
        public void showInfoWindow() {
            // Unlike Play services maps, which falls back to a default window showing the title
            // and snippet, this stub shows no window (null) when there is no adapter or both
            // adapter methods give null.
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.a(marker);
                if (window == null) {
                    window = infoWindowAdapter.b(marker);
                }
            }
            infoWindow = window;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    private static final class RecordedPolyline implements PolylineDelegate {
        private RemoteApi tag;
        private int color = 0xff000000;
        private int width = 10;
        private List<PatternItem> pattern;
        private float zIndex;

        @Override
        public boolean equalsRemote(PolylineDelegate other) {
            return this == other;
        }

        @Override
        public RemoteApi getTag() {
            return tag;
        }

        @Override
        public int hashCodeRemote() {
            return System.identityHashCode(this);
        }

        @Override
        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public void setTag(RemoteApi tag) {
            this.tag = tag;
        }

        @Override
        public void setPattern(List<PatternItem> pattern) {
            this.pattern = pattern;
        }

        @Override
        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void setZIndex(float zIndex) {
            this.zIndex = zIndex;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
