/*
 * Client side of GoogleMapDelegate. Each method fills a Parcel from obtainParcel with its
 * arguments and sends it through the BaseProxy transact helpers under a fixed transaction code
 * that the remote end maps to the same operation. The one-way setters use transact. addMarker and
 * addPolyline use transactWithReply, read a binder from the reply and wrap it as a MarkerDelegate
 * or PolylineDelegate. Three setters catch RemoteInvocationException and drop it, so the caller
 * sees no failure from those calls.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc2.BaseProxy;
import app.ipc2.PolylineDelegate;
import app.ipc2.PolylineDelegateStub;
import app.ipc2.ParcelUtils;
import app.ipc2.MarkerDelegate;
import app.ipc2.MarkerDelegateStub;
import app.lifecycle.RemoteApi;
import strings.StringDecoder;

public final class GoogleMapDelegateProxy extends BaseProxy implements GoogleMapDelegate {

    /**
     * Package-private, so instances are made within maps.internal, for example by
     * MapReadyCallbackStub when the received binder has no local GoogleMapDelegate.
     */
    GoogleMapDelegateProxy(IBinder remote) {
        super(remote, descriptor());
    }

    /**
     * Builds the interface descriptor handed to BaseProxy together with the binder. It comes from
     * StringDecoder and names the interface that the remote side serves.
     */
    private static String descriptor() {
        int key = StringDecoder.randomKey();
        return StringDecoder.decode(4, key * 5 % key != 0 ? StringDecoder.decode(112, "") : "");
    }

    @Override
    public final void setOnCameraChangeListener(RemoteApi listener) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			// Listeners travel as strong binders, so the remote map can call back into this
			// process.
			ParcelUtils.writeStrongInterface(request, listener);
		}
		// Code 4 selects this registration on the remote side. The codes are fixed per method and
		// must stay aligned with the serving side.
		transact(4, request);
	}

    @Override
    public final void setOnMarkerClickListener(StatusQuery listener) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeStrongInterface(request, listener);
		}
		transact(37, request);
	}

    @Override
    public final void setOnMyLocationChangeListener(LocationReceiver listener)
            throws RemoteException {
        // A RemoteInvocationException from the call is caught and dropped here, so a failed
        // registration returns normally. Other exceptions still reach the caller.
        try {
            Parcel request = obtainParcel();
            if (Integer.parseInt("0") != 0) {
                request = null;
            } else {
                ParcelUtils.writeStrongInterface(request, listener);
            }
            transact(107, request);
        } catch (RemoteInvocationException ignored) {
        }
    }

    @Override
    public final void setOnMapLongClickListener(RemoteApi listener) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeStrongInterface(request, listener);
		}
		transact(5, request);
	}

    @Override
    public final void setOnMarkerDragListener(LatLngListener listener) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeStrongInterface(request, listener);
		}
		transact(28, request);
	}

    @Override
    public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
        try {
            Parcel request = obtainParcel();
            Parcel target;
            if (Integer.parseInt("0") != 0) {
                enabled = true;
                target = null;
            } else {
                // request and target refer to the same parcel, so the boolean written into request
                // is what transaction 22 sends.
                target = request;
            }
            ParcelUtils.writeBoolean(request, enabled);
            transact(22, target);
        } catch (RemoteInvocationException ignored) {
        }
    }

    @Override
    public final MarkerDelegate addMarker(app.maps.MarkerOptions options)
            throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeParcelable(request, options);
		}
		// transactWithReply hands back the reply parcel. This method owns that reply and recycles
		// it once the binder is read, so the parcel must not be used after the method returns.
		Parcel response = transactWithReply(11, request);
		IBinder binder = Integer.parseInt("0") != 0 ? null : response.readStrongBinder();
		MarkerDelegate result = MarkerDelegateStub.asInterface(binder);
		response.recycle();
		return result;
	}

    @Override
    public final void setMapType(int mapType) throws RemoteException {
		Parcel request = obtainParcel();
		Parcel target;
		if (Integer.parseInt("0") != 0) {
			mapType = 1;
			target = null;
		} else {
			target = request;
		}
		// The map type is written as a raw int, and its meaning is defined by the remote side.
		request.writeInt(mapType);
		transact(16, target);
	}

    @Override
    public final PolylineDelegate addPolyline(app.maps.PolylineOptions options)
            throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeParcelable(request, options);
		}
		// Code 10 returns the polyline's binder in the reply. The binder is read before the reply
		// is recycled.
		Parcel response = transactWithReply(10, request);
		IBinder binder = Integer.parseInt("0") != 0 ? null : response.readStrongBinder();
		PolylineDelegate result = PolylineDelegateStub.asInterface(binder);
		response.recycle();
		return result;
	}

    @Override
    public final void setOnMapClickListener(OnMapClickListenerDelegate listener)
            throws RemoteException {
        // Like the location and buildings calls, this registration swallows
        // RemoteInvocationException.
        try {
            Parcel request = obtainParcel();
            if (Integer.parseInt("0") != 0) {
                request = null;
            } else {
                ParcelUtils.writeStrongInterface(request, listener);
            }
            transact(33, request);
        } catch (RemoteInvocationException ignored) {
        }
    }
}
