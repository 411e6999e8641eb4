/*
 * Relays GoogleApiClient connection events to a ServiceCallbacks set later through setCallbacks.
 * Each callback first runs checkInitialized, which passes the current callbacks to
 * Preconditions.checkNotNull, and then forwards the event. A connection failure is passed on as
 * onSignInFailed, together with the Api and autoManage flag given at construction. setCallbacks
 * therefore has to run before the client delivers any event. Each method catches and drops
 * ConnectionException.
 */
package app.gms.api;

import android.os.Bundle;

import api.Api;
import api.GoogleApiClient;
import app.availability.OperationStatus;
import app.binding.Preconditions;
import app.location.TextUtil;

public final class ConnectionCallbackRelay implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private final boolean autoManage;
    public final Api<?> api;
    /**
     * Not final: it starts as null and is set by setCallbacks after construction.
     */
    private ServiceCallbacks callbacks;

    public ConnectionCallbackRelay(Api<?> api, boolean autoManage) {
        this.api = api;
        this.autoManage = autoManage;
    }

    private final void checkInitialized() {
        ServiceCallbacks current = this.callbacks;
        // Parsing "0" gives zero, so the else branch runs and picks a fresh random key.
        int flag = Integer.parseInt("0");
        int key = 1;
        int factor;
        int divisor;
        if (flag != 0) {
            factor = 1;
            divisor = 1;
        } else {
            key = TextUtil.randomKey();
            factor = 3;
            divisor = key;
        }
        // The message is built from TextUtil.transform; the value checked is the callbacks
        // reference read at the start.
        Preconditions.checkNotNull(current,
                TextUtil.transform(key * factor % divisor == 0
                ? ""
                : TextUtil.transform("", 100), 1643));
    }

    public final void setCallbacks(ServiceCallbacks callbacks) {
        try {
            this.callbacks = callbacks;
        } catch (ConnectionException e) {
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        try {
            this.checkInitialized();
            this.callbacks.onConnectionSuspended(cause);
        } catch (ConnectionException e) {
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        try {
            this.checkInitialized();
            this.callbacks.onConnected(connectionHint);
        } catch (ConnectionException e) {
        }
    }

    @Override
    public final void onConnectionFailed(OperationStatus status) {
        try {
            this.checkInitialized();
            // The failure status travels with this relay's Api and autoManage flag, so the
            // receiver can tell which API failed.
            this.callbacks.onSignInFailed(status, this.api, this.autoManage);
        } catch (ConnectionException e) {
        }
    }
}
