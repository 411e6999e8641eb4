package app.location2;

import android.os.RemoteException;
import android.os.Parcel;
import android.os.IBinder;

import app.strings.StringDecoder;

public final class LocationCallbackProxy extends AbstractServiceProxy implements ILocationCallback {
   LocationCallbackProxy(IBinder binder) {
      super(binder, descriptor());
   }

   // Binder interface descriptor of the remote callback
   private static String descriptor() {
      int key = StringDecoder.randomKey();
      return StringDecoder.decode(473, key * 3 % key == 0 ? "" : StringDecoder.decode(98, ""));
   }

    // Transaction 1 of the callback, as LocationCallbackStub reads it.
    @Override
    public void onResult(StatusResult result) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, result);
        try {
            transactOneway(1, data);
        } catch (RemoteException e) {
            // the remote side is gone: nothing to tell
        }
    }
}
