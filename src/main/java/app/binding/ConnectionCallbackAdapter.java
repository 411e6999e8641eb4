/*
 * Adapts GoogleApiClient connection callbacks to ServiceClient.ConnectionCallbacks by forwarding
 * onConnected and onConnectionSuspended unchanged. A RemoteCallException thrown by the wrapped
 * callback is caught and dropped, so it never reaches the caller.
 */
package app.binding;

import android.os.Bundle;

import api.GoogleApiClient;

final class ConnectionCallbackAdapter implements ServiceClient.ConnectionCallbacks
{
    private final GoogleApiClient.ConnectionCallbacks callback;

    ConnectionCallbackAdapter(final GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
        this.callback = connectionCallbacks;
    }

    @Override
    public final void onConnectionSuspended(final int n) {
        try {
            this.callback.onConnectionSuspended(n);
        }
        catch (RemoteCallException ex) {}
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        try {
            this.callback.onConnected(bundle);
        }
        catch (RemoteCallException ex) {}
    }
}
