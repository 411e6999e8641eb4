/*
 * Binder interface exposing a remote result and an integer error code.
 */
package app.binding;

import android.os.IInterface;

import app.lifecycle.RemoteApi;

public interface ResultProvider extends IInterface {
    RemoteApi getResult();

    int getErrorCode();
}
