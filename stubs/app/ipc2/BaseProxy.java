// Stand-in for Play services' base binder proxy (com.google.android.gms.internal BaseProxy): holds the remote
// binder and its interface descriptor.
package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
