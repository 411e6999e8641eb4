/*
 * Receiving half of the callback binder, which subclasses extend by implementing the two callback
 * methods. asInterface hands back a local object when the binder lives in this process and
 * otherwise wraps it in LocationCallbackProxy. dispatchTransaction unpacks incoming transactions 1
 * and 2 and calls the matching method.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location2.ParcelWriter;
import app.location2.RemoteStubBase;

public abstract class LocationCallbackStub extends RemoteStubBase implements LocationCallbackBinder {
    /**
     * A null binder gives null, and a binder whose local interface implements
     * LocationCallbackBinder is returned without a proxy, so same-process calls skip parceling.
     */
    public static LocationCallbackBinder asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        int key = TextUtil.randomKey();
        IInterface queryLocalInterface = iBinder.queryLocalInterface(TextUtil.transform(key * 4 % key == 0 ? "" : TextUtil.transform("", 41), 54));
        if (queryLocalInterface instanceof LocationCallbackBinder) {
            return (LocationCallbackBinder) queryLocalInterface;
        }
        return new LocationCallbackProxy(iBinder);
    }

    @Override // app.location2.RemoteStubBase
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            try {
                onLocationAvailability(ParcelWriter.createParcelable(parcel, LocationAvailability.CREATOR));
                return true;
            } catch (ParcelReadException unused) {
                return false;
            }
        } else {
            try {
                onLocationResult(ParcelWriter.createParcelable(parcel, LocationResult.CREATOR));
                return true;
            } catch (ParcelReadException unused2) {
                return false;
            }
        }
    }

    /**
     * The base stub gets a null descriptor here.
     */
    protected LocationCallbackStub() {
        super(null);
    }
}
