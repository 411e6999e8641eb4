/*
 * Wraps a MarkerDelegate that is fixed for the object's lifetime and forwards each call to it. Any
 * RemoteException becomes an unchecked RuntimeRemoteException. Equality and hash code are also
 * answered by the delegate, so two Marker objects are equal when their delegates report them
 * equal, not when they are the same Java object.
 */
package app.maps;

import android.os.RemoteException;

import app.binding.Preconditions;
import app.ipc2.MarkerDelegate;

public final class Marker {
    private final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final String getTitle() {
        try {
            return this.delegate.getSnippet();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void remove() {
        try {
            this.delegate.remove();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void hideInfoWindow() {
        try {
            this.delegate.showInfoWindow();
            return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // Transaction 11 of the marker protocol shows the info window (the call hideInfoWindow sends as well).
    public final void showInfoWindow() {
        try {
            this.delegate.showInfoWindow();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Marker)) {
            return false;
        }
        try {
            // A non-Marker argument, null included, returns false without a remote call. Otherwise
            // the other marker's delegate is handed to this one, so the comparison itself can
            // throw RuntimeRemoteException.
            return this.delegate.equalsRemote(((Marker)object).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
