/*
 * Binder interface for a map polyline: cross-process equality and hash, an opaque tag passed as a
 * RemoteApi handle, and setters for integer width, integer color, dash pattern and z-index.
 */
package app.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.lifecycle.RemoteApi;
import app.maps.PatternItem;

public interface PolylineDelegate extends IInterface {

    public boolean equalsRemote(PolylineDelegate obj) throws RemoteException;

    public RemoteApi getTag() throws RemoteException;

    public int hashCodeRemote() throws RemoteException;

    public void setWidth(int width) throws RemoteException;

    public void setTag(RemoteApi tag) throws RemoteException;

    public void setPattern(List<PatternItem> pattern) throws RemoteException;

    public void setColor(int color) throws RemoteException;

    public void setZIndex(float zIndex) throws RemoteException;
}
