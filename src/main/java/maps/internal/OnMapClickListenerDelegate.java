package maps.internal;

import android.os.IInterface;

import app.ipc2.ServiceInterface;
import app.lifecycle.RemoteApi;

public interface OnMapClickListenerDelegate extends IInterface {
    RemoteApi onMarkerClick(ServiceInterface marker);

    RemoteApi onInfoWindowClick(ServiceInterface marker);
}
