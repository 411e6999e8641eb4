/*
 * Binder interface that makes marker descriptors from a hue, from the default, or from a bitmap,
 * each returned as a RemoteApi handle.
 */
package app.ipc2;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.RemoteApi;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
	public RemoteApi defaultMarkerWithHue(float hue) throws RemoteException;

	public RemoteApi defaultMarker() throws RemoteException;

	public RemoteApi fromBitmap(Bitmap bitmap) throws RemoteException;
}
