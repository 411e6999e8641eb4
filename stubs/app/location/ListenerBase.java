// Stand-in for Play services' ILocationListener.Stub base (renamed): a local location-listener binder.
package app.location;

import app.location2.RemoteStubBase;

public class ListenerBase extends RemoteStubBase {
    public ListenerBase() {
        super("com.google.android.gms.location.ILocationListener");
    }
}
