// Stand-in for Play services maps' BitmapDescriptor: a marker image made by the renderer's descriptor factory,
// held as the factory's wrapped object.
package app.maps;

import app.lifecycle.RemoteApi;

public final class BitmapDescriptor {
    private final RemoteApi remoteObject;

    public BitmapDescriptor(RemoteApi remoteObject) {
        this.remoteObject = remoteObject;
    }

    public final RemoteApi getRemoteObject() {
        return remoteObject;
    }
}
