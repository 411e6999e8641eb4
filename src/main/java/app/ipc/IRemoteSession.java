/*
 * Binder interface for a remote session: a count, two lookups returning a RemoteApi for a request,
 * key and int, and two int-returning writes.
 */
package app.ipc;

import android.os.IInterface;

public interface IRemoteSession extends IInterface
{
    int getCount();


    app.lifecycle.RemoteApi queryItem(app.lifecycle.RemoteApi req, String key, int arg);
    app.lifecycle.RemoteApi fetchItem(app.lifecycle.RemoteApi req, String key, int arg);


    int insertItem(app.lifecycle.RemoteApi req, String key, boolean arg);
    int updateItem(app.lifecycle.RemoteApi req, String key, boolean arg);
}
