/*
 * Wraps a PolylineDelegate and forwards colour, width, pattern, z-index and tag changes to it. Any
 * RemoteException becomes an unchecked RuntimeRemoteException. Tags cross the boundary in wrapped
 * form: setTag wraps with ObjectWrapper.wrap, and getTag unwraps the delegate's reply with
 * ObjectWrapper.unwrap. equals and hashCode are answered by the delegate, so two Polyline objects
 * are equal when their delegates report them equal.
 */
package app.maps;

import android.os.RemoteException;

import java.util.List;

import app.binding.Preconditions;
import app.ipc2.PolylineDelegate;
import app.lifecycle.ObjectWrapper;

public final class Polyline {
    private final PolylineDelegate delegate;

    public Polyline(PolylineDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.delegate.getTag());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setColor(int color) {
        try {
            this.delegate.setColor(color);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setWidth(int width) {
        try {
            this.delegate.setWidth(width);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setPattern(List<PatternItem> list) {
        try {
            // The list goes to the delegate exactly as given; its items are PatternItem values
            // such as Dash and Dot.
            this.delegate.setPattern(list);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Polyline)) {
            return false;
        }
        try {
            // A non-Polyline argument, null included, returns false without a remote call.
            // Otherwise the other line's delegate is compared remotely, so the call can throw
            // RuntimeRemoteException.
            return this.delegate.equalsRemote(((Polyline)object).delegate);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setTag(Object object) {
        try {
            this.delegate.setTag(ObjectWrapper.wrap(object));
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
