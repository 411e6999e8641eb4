/*
 * Receiving half of the listener binder, extended by code that implements onLocationChanged.
 * asInterface returns a local listener directly and otherwise wraps the binder in
 * LocationListenerProxy. dispatchTransaction turns transaction 1 back into a Location and calls
 * the listener.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location2.ParcelWriter;
import app.location2.RemoteStubBase;
import app.text.StringDecoder;

public abstract class LocationListenerStub extends RemoteStubBase implements LocationListenerBinder {
    private static final int key = StringDecoder.randomKey();


    /**
     * The descriptor passed to the base comes from decoding the empty-string branch, because
     * key*3%key is 0 for a non-zero key.
     */
    public LocationListenerStub() {
        super(StringDecoder.decode(185, key * 3 % key != 0 ? TextUtil.transform("", 8) : ""));
    }

    /**
     * A null binder gives null, and a local LocationListenerBinder is returned as is. Only a
     * remote binder gets a proxy.
     */
    public static LocationListenerBinder asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        int key = StringDecoder.randomKey();
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode(-43, key * 5 % key == 0 ? "" : TextUtil.transform("", 63)));
        if (queryLocalInterface instanceof LocationListenerBinder) {
            return (LocationListenerBinder) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override // app.location2.RemoteStubBase
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            try {
                Parcelable parcelable = ParcelWriter.createParcelable(parcel, Location.CREATOR);
                // parseInt("0") is 0, so the else branch always runs: the cast Location is passed
                // to this listener itself.
                int parseInt = Integer.parseInt("0");
                Location location = null;
                LocationListenerBinder listener;
                if (parseInt != 0) {
                    listener = null;
                } else {
                    location = (Location) parcelable;
                    listener = this;
                }
                listener.onLocationChanged(location);
                return true;
            } catch (RemoteParcelException unused) {
                return false;
            }
        }
        return false;
    }
}
