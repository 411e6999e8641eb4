/*
 * Client side of the marker binder interface. equalsRemote, hashCodeRemote and getSnippet send a
 * request Parcel with transact under codes 16, 17 and 8, read their answer from the reply and
 * recycle it. remove and showInfoWindow send codes 1 and 11 with transactOneway; they carry no
 * arguments and read no reply.
 */
package app.ipc2;

import app.location2.TransactionException;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import strings.StringDecoder;
import app.location.TextUtil;

public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {

    MarkerDelegateProxy(IBinder remote) {
		super(remote, descriptor());
	}

    // Interface descriptor handed to the base proxy
    private static String descriptor() {
        int key = TextUtil.randomKey();
        return TextUtil.transform(key * 5 % key != 0 ? StringDecoder.decode(53, "") : "", 94);
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate stub) throws RemoteException {
        Parcel _data = obtainData();
        if (Integer.parseInt("0") != 0) {
            _data = null;
        } else {
            ParcelUtils.writeStrongInterface(_data, stub);
        }

        Parcel _reply = transact(16, _data);
        Parcel toRecycle = null;
        boolean _result;
        if (Integer.parseInt("0") != 0) {
            _result = false;
        } else {
            _result = ParcelUtils.readBoolean(_reply);
            toRecycle = _reply;
        }

        toRecycle.recycle();
        return _result;
    }

    @Override
    public final int hashCodeRemote() throws RemoteException {
        Parcel _data = obtainData();
        BaseProxy proxy = this;
        if (Integer.parseInt("0") != 0) {
            _data = null;
            proxy = null;
        }

        Parcel _reply = proxy.transact(17, _data);
        Parcel toRecycle = null;
        int _result;
        if (Integer.parseInt("0") != 0) {
            _result = 1;
        } else {
            _result = _reply.readInt();
            toRecycle = _reply;
        }

        toRecycle.recycle();
        return _result;
    }

    @Override
    public final String getSnippet() throws RemoteException {
        Parcel _data = obtainData();
        BaseProxy proxy = this;
        if (Integer.parseInt("0") != 0) {
            _data = null;
            proxy = null;
        }
        Parcel _reply = proxy.transact(8, _data);
        String _result = _reply.readString();
        _reply.recycle();
        return _result;
    }

    @Override
    public final void remove() throws RemoteException {
        try {
            transactOneway(1, obtainData());
        } catch (TransactionException e) {
        }
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        try {
            transactOneway(11, obtainData());
        } catch (TransactionException e) {
        }
    }
}
