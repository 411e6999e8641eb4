/*
 * Receiving end for info-window and marker click callbacks. dispatch reads the marker binder and
 * wraps it as a MarkerDelegate. It then calls the subclass handler from OnMapClickListenerDelegate
 * and writes the returned RemoteApi back to the caller as a strong binder.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.ipc2.BaseStub;
import app.ipc2.ParcelUtils;
import app.ipc2.MarkerDelegate;
import app.ipc2.MarkerDelegateStub;
import app.lifecycle.RemoteApi;
import app.location.TextUtil;
import strings.StringDecoder;

public abstract class MapStubBase extends BaseStub
        implements OnMapClickListenerDelegate {

    public MapStubBase() {
        super(descriptor());
    }

    private static String descriptor() {
        int key = StringDecoder.randomKey();
        return StringDecoder.decode(5, key * 3 % key != 0 ? TextUtil.transform("", 95) : "");
    }

    @Override
    protected final boolean dispatch(int operation, Parcel data, Parcel reply, int flags) {
        RemoteApi result;
        IBinder marker;
        MarkerDelegate wrap;
		// Code 1 routes to onInfoWindowClick and code 2 to onMarkerClick; any other code returns
		// false with nothing written.
		switch (operation) {
			case 1: {
                marker = data.readStrongBinder();
                wrap = Integer.parseInt("0") != 0 ? null : MarkerDelegateStub.asInterface(marker);
                result = Integer.parseInt("0") != 0 ? null : onInfoWindowClick(wrap);
                // The no-exception header goes before the result binder because the calling side
                // reads the exception status first and then the returned interface.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, result);
				return true;
			}

			case 2: {
                marker = data.readStrongBinder();
                wrap = Integer.parseInt("0") != 0 ? null : MarkerDelegateStub.asInterface(marker);
				result = onMarkerClick(wrap);
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, result);
				return true;
			}
		}
		return false;
	}
}
