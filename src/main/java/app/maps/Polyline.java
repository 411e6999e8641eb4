package app.maps;

import android.os.RemoteException;

import java.util.List;

import app.binding.Preconditions;
import app.ipc2.OverlayService;
import app.lifecycle.ObjectWrapper;

public final class Polyline {
    private final OverlayService decrypt;

    public Polyline(OverlayService overlayService) {
        this.decrypt = Preconditions.checkNotNull(overlayService);
    }

    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.decrypt.getOverlay());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setColor(int color) {
        try {
            this.decrypt.setMode(color);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setWidth(int width) {
        try {
            this.decrypt.setLevel(width);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setPattern(List<PatternItem> list) {
        try {
            this.decrypt.setItems(list);
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            this.decrypt.setScale(zIndex);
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
            return this.decrypt.equalsRemote(((Polyline)object).decrypt);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void setTag(Object object) {
        try {
            this.decrypt.setCallback(ObjectWrapper.wrap(object));
            return;
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.decrypt.getSize();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
