/*
 * Client-side half of the callback binder. Each call writes its single Parcelable argument into a
 * Parcel from the base class and sends it as a one-way transaction: code 1 for a result, code 2
 * for availability. LocationCallbackStub.dispatchTransaction reads these same codes.
 */
package app.location;

import app.location2.ParcelHelper;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationAvailability;
import android.os.RemoteException;
import android.os.Parcel;
import android.os.IBinder;

import app.location2.AbstractServiceProxy;
import app.text.StringDecoder;

public final class LocationCallbackProxy extends AbstractServiceProxy implements LocationCallbackBinder {
    private static final int key = TextUtil.randomKey();

    LocationCallbackProxy(IBinder iBinder) {
        // The descriptor string goes to the base proxy, which uses it to label the transactions.
        super(iBinder, TextUtil.transform(key * 3 % key == 0 ? "" : StringDecoder.decode(86, ""), 3));
    }

    // Transactions 1 and 2 of the callback, as LocationCallbackStub reads them.
    @Override
    public void onLocationResult(LocationResult locationResult) {
        send(1, locationResult);
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        send(2, locationAvailability);
    }

    /**
     * One-way means the call returns without waiting for the receiver, and dropping
     * RemoteException means callers never see a delivery failure.
     */
    private void send(int code, android.os.Parcelable value) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, value);
        try {
            transactOneway(code, data);
        } catch (RemoteException e) {
            // the remote side is gone: nothing to tell
        }
    }
}
