/*
 * Binder interface to a remote map view. initialize receives a RemoteApi handle, map options and a
 * bundle. The host then forwards its lifecycle events and state saving and obtains the map through
 * getMapAsync. Every method declares RemoteException for a failed remote call.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.RemoteApi;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapViewDelegate extends IInterface {

	void initialize(RemoteApi remoteApi, GoogleMapOptions options, Bundle bundle)
            throws RemoteException;

    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    void onCreate() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    /**
     * The inflater, the container and the returned view all travel as RemoteApi handles rather
     * than Android view objects.
     */
    RemoteApi onCreateView(RemoteApi inflater, RemoteApi container,
                           Bundle args) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onEnterAmbient(Bundle args) throws RemoteException;
}
