/*
 * Binder interface with two calls that take a request, key, int and response RemoteApi and return
 * a RemoteApi.
 */
package app.ipc;

import android.os.IInterface;

public interface IRemoteTransfer extends IInterface
{
    app.lifecycle.RemoteApi transferIn(app.lifecycle.RemoteApi req, String key, int arg, app.lifecycle.RemoteApi res);
    app.lifecycle.RemoteApi transferOut(app.lifecycle.RemoteApi req, String key, int arg, app.lifecycle.RemoteApi res);
}
