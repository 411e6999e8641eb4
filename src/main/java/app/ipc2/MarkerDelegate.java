/*
 * Binder interface for a map marker: remote equality and hash, snippet text, removal and showing
 * its info window.
 */
package app.ipc2;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {
	public boolean equalsRemote(MarkerDelegate stub) throws RemoteException;

    public int hashCodeRemote() throws RemoteException;

    public String getSnippet() throws RemoteException;

    public void remove() throws RemoteException;

    public void showInfoWindow() throws RemoteException;
}
