/*
 * Adapts a FailureListener to BaseClient.ResultCallback, passing each result status straight to
 * onConnectionFailed and catching and discarding any ListenerException it throws.
 */
package app.binding;

import app.location2.ListenerException;

import api.ApiClient.FailureListener;
import app.availability.OperationStatus;

final class ForwardingFailureListener implements BaseClient.ResultCallback {
    private final FailureListener listener;

    ForwardingFailureListener(FailureListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(OperationStatus result) {
        try {
            this.listener.onConnectionFailed(result);
        } catch (ListenerException e) {
        }
    }
}
