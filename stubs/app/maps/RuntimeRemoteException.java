// Stand-in for Play services maps' RuntimeRemoteException: a RemoteException of the renderer, unchecked.
package app.maps;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
