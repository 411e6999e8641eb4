/*
 * Receiving end of the LatLngListener binder. Incoming transactions reach dispatch, which reads
 * the LatLng from the parcel and calls the subclass's onMapLongClick. Subclasses supply only that
 * callback.
 */
package maps.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc2.BaseStub;
import app.ipc2.ParcelUtils;
import strings.StringDecoder;

import com.google.android.gms.maps.model.LatLng;

public abstract class LatLngListenerStub extends BaseStub implements LatLngListener {
    public LatLngListenerStub() {
        super(descriptor());
    }

    /**
     * Builds the descriptor handed to BaseStub from StringDecoder output.
     */
    private static String descriptor() {
        int key = StringDecoder.randomKey();
        return StringDecoder.decode(95, key * 4 % key == 0 ?  "" :
                StringDecoder.decode(99, ""));
    }

    @Override
    protected final boolean dispatch(int operation, Parcel data, Parcel reply, int flags) {
        try {
            switch (operation) {
                case 1: {
                    Parcelable raw = ParcelUtils.readParcelable(data, LatLng.CREATOR);
                    // Integer.parseInt("0") != 0 is always false, so stub is this object and
                    // result is the cast parcelable.
                    LatLngListener stub = Integer.parseInt("0") != 0 ? null : this;
                    LatLng result = Integer.parseInt("0") != 0 ? null : (LatLng) raw;
                    stub.onMapLongClick(result);
                    reply.writeNoException();
                    return true;
                }
            }
            return false;
        } catch (RemoteParcelException ignored) {
            return false;
        }
    }
}
