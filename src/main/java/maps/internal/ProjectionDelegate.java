/*
 * Remote projection that turns a LatLng into a screen location, with a variant taking a zoom
 * level; results come back as RemoteApi handles, and calls may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.RemoteApi;

import com.google.android.gms.maps.model.LatLng;

public interface ProjectionDelegate extends IInterface {
    RemoteApi toScreenLocation(LatLng latLng) throws RemoteException;

    RemoteApi toScreenLocationZoom(LatLng latLng, float zoom) throws RemoteException;
}
