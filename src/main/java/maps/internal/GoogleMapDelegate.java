package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.ipc2.OverlayService;
import app.ipc2.ServiceInterface;
import app.lifecycle.RemoteApi;

public interface GoogleMapDelegate extends IInterface {

    void setOnCameraChangeListener(RemoteApi listener) throws RemoteException;

    void setOnMarkerClickListener(StatusQuery listener) throws RemoteException;

    void setOnMyLocationChangeListener(LocationReceiver listener) throws RemoteException;

    void setOnMapLongClickListener(RemoteApi listener) throws RemoteException;

    void setOnMarkerDragListener(LatLngListener listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    ServiceInterface addMarker(app.maps.MarkerOptions options) throws RemoteException;

    void setMapType(int id) throws RemoteException;

    OverlayService addPolyline(app.maps.PolylineOptions options) throws RemoteException;

    void setOnMapClickListener(OnMapClickListenerDelegate listener) throws RemoteException;
}
