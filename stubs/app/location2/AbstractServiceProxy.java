// Stand-in for Play services' location binder proxy base (renamed copy of app.ipc2.BaseProxy).
package app.location2;

import android.os.IBinder;

import app.ipc2.BaseProxy;

public class AbstractServiceProxy extends BaseProxy {
    protected AbstractServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
