/*
 * Click callbacks for a marker and its info window; each gets the clicked marker and returns a
 * RemoteApi handle for the reply.
 */
package maps.internal;

import android.os.IInterface;

import app.ipc2.MarkerDelegate;
import app.lifecycle.RemoteApi;

public interface OnMapClickListenerDelegate extends IInterface {
    RemoteApi onMarkerClick(MarkerDelegate marker);

    RemoteApi onInfoWindowClick(MarkerDelegate marker);
}
