/*
 * Binder interface for a remote map. Callers register listener binders for camera, marker,
 * location, long-click, drag and click events, switch buildings and the map type, and add markers
 * and polylines, which come back as their own delegate interfaces. Every method can throw
 * RemoteException because each one is a cross-process call.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.ipc2.PolylineDelegate;
import app.ipc2.MarkerDelegate;
import app.lifecycle.RemoteApi;

public interface GoogleMapDelegate extends IInterface {

    void setOnCameraChangeListener(RemoteApi listener) throws RemoteException;

    void setOnMarkerClickListener(StatusQuery listener) throws RemoteException;

    void setOnMyLocationChangeListener(LocationReceiver listener) throws RemoteException;

    void setOnMapLongClickListener(RemoteApi listener) throws RemoteException;

    void setOnMarkerDragListener(LatLngListener listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    MarkerDelegate addMarker(app.maps.MarkerOptions options) throws RemoteException;

    void setMapType(int id) throws RemoteException;

    PolylineDelegate addPolyline(app.maps.PolylineOptions options) throws RemoteException;

    void setOnMapClickListener(OnMapClickListenerDelegate listener) throws RemoteException;
}
