/*
 * Client-side half of the listener binder. It writes the Location into a Parcel and sends it
 * one-way as transaction 1, the only code LocationListenerStub handles.
 */
package app.location;

import app.location2.ParcelHelper;
import android.os.RemoteException;
import android.os.Parcel;
import android.location.Location;
import android.os.IBinder;

import app.location2.AbstractServiceProxy;
import app.text.StringDecoder;

public final class LocationListenerProxy extends AbstractServiceProxy implements LocationListenerBinder {
    private static final int key = StringDecoder.randomKey();

    /**
     * key*2%key is 0 for any non-zero key, so the empty-string branch feeds the descriptor decode.
     */
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(3, key * 2 % key == 0 ? "" : TextUtil.transform("", 20)));
    }

    // Transaction 1 of the listener, as LocationListenerStub reads it.
    @Override
    public void onLocationChanged(Location location) {
        // The Parcel comes from the base proxy, and the Location is written as a Parcelable so the
        // stub can rebuild it with Location.CREATOR.
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, location);
        try {
            transactOneway(1, data);
        } catch (RemoteException e) {
            // the remote side is gone: nothing to tell
        }
    }
}
