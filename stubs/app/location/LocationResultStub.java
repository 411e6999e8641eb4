// Stand-in for Play services' location result callback Stub (renamed): the local callback behind a binder, or
// the binder itself as a remote one.
package app.location;

import android.os.IBinder;
import android.os.IInterface;

public final class LocationResultStub {
    private static final String DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";

    private LocationResultStub() {
    }

    public static LocationResultBinder asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof LocationResultBinder) {
            return (LocationResultBinder) local;
        }
        // Wraps only the binder; it sends no calls, unlike a generated proxy.
        return new LocationResultBinder() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
