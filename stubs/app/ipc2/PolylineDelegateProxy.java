// Stand-in for Play services maps' IPolylineDelegate proxy (renamed): the polyline calls of PolylineDelegate sent to
// a remote delegate, one transaction each (codes 1 to 8 in the order of PolylineDelegate).
package app.ipc2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.lifecycle.RemoteApi;
import app.maps.PatternItem;

final class PolylineDelegateProxy extends BaseProxy implements PolylineDelegate {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    PolylineDelegateProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    @Override
    public boolean equalsRemote(PolylineDelegate obj) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, obj);
        // Codes here follow PolylineDelegate's order; the maps library's IPolylineDelegate numbers
        // its calls differently, with remove as code 1.
        Parcel reply = transact(1, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public RemoteApi getTag() throws RemoteException {
        Parcel reply = transact(2, obtainData());
        RemoteApi result = RemoteApi.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public int hashCodeRemote() throws RemoteException {
        Parcel reply = transact(3, obtainData());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setWidth(int width) throws RemoteException {
        Parcel data = obtainData();
        // Width goes as an int, where IPolylineDelegate sends a float.
        data.writeInt(width);
        transact(4, data).recycle();
    }

    @Override
    public void setTag(RemoteApi tag) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, tag);
        transact(5, data).recycle();
    }

    @Override
    public void setPattern(List<PatternItem> pattern) throws RemoteException {
        Parcel data = obtainData();
        data.writeTypedList(pattern);
        transact(6, data).recycle();
    }

    @Override
    public void setColor(int color) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(color);
        transact(7, data).recycle();
    }

    @Override
    public void setZIndex(float zIndex) throws RemoteException {
        Parcel data = obtainData();
        data.writeFloat(zIndex);
        transact(8, data).recycle();
    }
}
