/*
 * Client side of MapViewDelegate, forwarding a map view's setup and lifecycle events to a remote
 * object as binder transactions with one code each. initialize passes the host wrapper,
 * GoogleMapOptions and saved state. getMapAsync registers a MapReadyCallback. onCreateView returns
 * the remote view as a RemoteApi. onSaveInstanceState copies the remote's saved state back into
 * the caller's Bundle. The no-argument lifecycle calls send empty parcels and drop
 * RemoteDeadException, so they return normally when that exception occurs.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc2.BaseProxy;
import app.ipc2.ParcelUtils;
import app.lifecycle.RemoteApi;
import strings.StringDecoder;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapViewDelegateProxy extends BaseProxy implements MapViewDelegate {

	MapViewDelegateProxy(IBinder remote) {
		super(remote, descriptor());
    }

    /**
     * Descriptor handed to BaseProxy with the binder, produced by StringDecoder.
     */
    private static String descriptor() {
        int key = StringDecoder.randomKey();
        return StringDecoder.decode(2, key * 3 % key != 0 ?
                StringDecoder.decode(60, "") : "");
	}

	@Override
    public final void initialize(RemoteApi wrapper, GoogleMapOptions options,
                                 Bundle savedInstanceState) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			// Arguments go in the order the remote side reads them: wrapper, then options, then
			// saved state. Reordering these writes would misalign every field that follows.
			ParcelUtils.writeStrongInterface(request, wrapper);
		}
		ParcelUtils.writeParcelable(request, options);
		if (Integer.parseInt("0") == 0) {
			ParcelUtils.writeParcelable(request, savedInstanceState);
		}
		transact(2, request);
	}

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			// The callback goes as a strong binder so the remote end can call onMapReady back in
			// this process.
			ParcelUtils.writeStrongInterface(request, callback);
		}
		transact(12, request);
	}

    @Override
    public final void onCreate() throws RemoteException {
        try {
            // The request is empty because the transaction code alone names the event.
            transact(15, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

    @Override
    public final void onResume() throws RemoteException {
        try {
            transact(16, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

    @Override
    public final void onPause() throws RemoteException {
        try {
            transact(5, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

    @Override
    public final void onDestroy() throws RemoteException {
        try {
            transact(8, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

	@Override
    public final RemoteApi onCreateView(RemoteApi inflater, RemoteApi container,
                                        Bundle savedInstanceState) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeStrongInterface(request, inflater);
		}
		ParcelUtils.writeStrongInterface(request, container);
		if (Integer.parseInt("0") == 0) {
			ParcelUtils.writeParcelable(request, savedInstanceState);
		}
		// The reply holds the remote view as a binder, which is wrapped here as a RemoteApi. The
		// reply is recycled before returning, so only the wrapped result outlives this call.
		Parcel response = transactWithReply(4, request);
		IBinder binder = Integer.parseInt("0") != 0 ? null : response.readStrongBinder();
        RemoteApi result = RemoteApi.Stub.asInterface(binder);
		response.recycle();
		return result;
	}

    @Override
    public final void onStart() throws RemoteException {
        try {
            transact(6, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

    @Override
    public final void onStop() throws RemoteException {
        try {
            transact(7, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeParcelable(request, outState);
		}
		// The reply starts with an int flag. When the flag is non-zero, the rest of the reply is
		// the saved state, read into outState so the caller's Bundle is filled in place. With flag
		// 0, outState stays as passed. A non-zero flag requires outState to be non-null.
		Parcel response = transactWithReply(10, request);
		if (response.readInt() != 0) {
			outState.readFromParcel(response);
		}
		response.recycle();
	}

    @Override
    public final void onLowMemory() throws RemoteException {
        try {
            transact(9, obtainParcel());
        } catch (RemoteDeadException ignored) {
        }
    }

    @Override
    public final void onEnterAmbient(Bundle args) throws RemoteException {
		// The ambient-mode arguments go as a parcelable, and code 3 expects no reply.
		Parcel request = obtainParcel();
		if (Integer.parseInt("0") != 0) {
			request = null;
		} else {
			ParcelUtils.writeParcelable(request, args);
		}
		transact(3, request);
	}
}
