/*
 * Turns each SignInService call into a parcel of arguments and sends it over the binder under its
 * own transaction code: 7 for setMode, 9 for notifyConnectionState and 12 for startSignIn. The
 * arguments are written in a fixed order that the receiving side must read in the same order.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BaseProxy;
import app.binder.ParcelHelper;
import app.binding.AuthCallbacks;
import app.location.TextUtil;

//Proxy class for sign in service
public final class SignInServiceProxy extends BaseProxy implements SignInService {
    private static final int randomKey = TextUtil.randomKey();

    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, TextUtil.transform((randomKey * 5) % randomKey != 0 ? TextUtil.transform("~ ~/}/x.-c1a2(2c:j'3o<h\" !v+ !%\"y-,\"", 24) : "gjk)ofel`h n~u`|}q8puj4huzpvn/kmp`tiie$B_diaY\u007fAvfc\u007ft}", 4));
    }

    @Override
    public final void notifyConnectionState(AuthCallbacks callbacks, int statusCode, boolean isConnected) throws RemoteException {
        Parcel parcel = obtainData();
        // Order is callbacks binder, status code, then connection flag.
        ParcelHelper.writeBinder(parcel, callbacks);
        parcel.writeInt(statusCode);
        ParcelHelper.writeBoolean(parcel, isConnected);
        send(9, parcel);
    }

    @Override
    public final void startSignIn(SignInRequest request, SignInCallback callback) throws RemoteException {
        Parcel parcelObtain = obtainData();
        // The request is written before the callback binder.
        ParcelHelper.writeTyped(parcelObtain, request);
        ParcelHelper.writeBinder(parcelObtain, callback);
        send(12, parcelObtain);
    }

    @Override
    public final void setMode(int mode) throws RemoteException {
        // A ServiceCallException raised here is caught and not passed to the caller.
        try {
            Parcel parcel = obtainData();
            parcel.writeInt(Integer.parseInt("0") != 0 ? 1 : mode);
            send(7, parcel);
        } catch (ServiceCallException e) {
        }
    }
}
