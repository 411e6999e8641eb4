/*
 * Client side of the bitmap-descriptor binder interface. Each call takes a Parcel from obtainData,
 * writes its argument and sends it with transact under a fixed code: 4 for the default marker, 5
 * for a hue, 6 for a bitmap. It wraps the strong binder read from the reply with
 * RemoteApi.Stub.asInterface and recycles the reply before returning.
 */
package app.ipc2;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.RemoteApi;
import strings.StringDecoder;

public final class BitmapDescriptorFactoryDelegateProxy extends BaseProxy implements BitmapDescriptorFactoryDelegate {
	BitmapDescriptorFactoryDelegateProxy(IBinder remote) {
		super(remote, descriptor());
	}

	// Interface descriptor handed to the base proxy
	private static String descriptor() {
		int key = StringDecoder.seed();
		return StringDecoder.decode(187, key * 3 % key != 0 ? StringDecoder.decode(19, "") : "");
	}

	@Override
	public final RemoteApi defaultMarkerWithHue(float scale) throws RemoteException {
		Parcel _data = obtainData();
		Parcel _request = _data;
		if (Integer.parseInt("0") != 0) {
			scale = 1.0F;
			_request = null;
		}
		_data.writeFloat(scale);

		Parcel _reply = null;
		if (Integer.parseInt("0") == 0) {
			_reply = transact(5, _request);
		}

		RemoteApi _result = RemoteApi.Stub.asInterface(_reply.readStrongBinder());
		_reply.recycle();
		return _result;
	}

	@Override
	public final RemoteApi defaultMarker() throws RemoteException {
		Parcel _data = obtainData();
		BaseProxy proxy = this;
		if (Integer.parseInt("0") != 0) {
			_data = null;
			proxy = null;
		}

		Parcel _reply = proxy.transact(4, _data);
		RemoteApi _result = null;
		if (Integer.parseInt("0") != 0) {
			_reply = null;
		} else {
			_result = RemoteApi.Stub.asInterface(_reply.readStrongBinder());
		}
		_reply.recycle();
		return _result;
	}

	@Override
	public final RemoteApi fromBitmap(Bitmap data) throws RemoteException {
		// A ProxyException anywhere in the call makes this method return null instead of throwing,
		// so callers must handle a null descriptor.
		try {
			Parcel _data = obtainData();
			if (Integer.parseInt("0") != 0) {
				_data = null;
			} else {
				ParcelUtils.writeParcelable(_data, data);
			}

			Parcel _reply = transact(6, _data);
			IBinder binder = null;
			if (Integer.parseInt("0") != 0) {
				_reply = null;
			} else {
				binder = _reply.readStrongBinder();
			}
			RemoteApi _result = RemoteApi.Stub.asInterface(binder);
			_reply.recycle();
			return _result;
		} catch (ProxyException e) {
			return null;
		}
	}
}
