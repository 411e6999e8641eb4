/*
 * Buffered restore step at level 1 that hands a saved bundle to the delegate. A
 * ConnectionException from the delegate is swallowed, so replay continues with the actions queued
 * after it.
 */
package app.lifecycle;

import app.gms.api.ConnectionException;

import android.os.Bundle;

final class RestoreAction implements DeferredHost.PendingAction {
    private final DeferredHost host;
    private final Bundle savedState;

    RestoreAction(DeferredHost host, Bundle savedState) {
        this.host = host;
        this.savedState = savedState;
    }

    @Override
    public final void run(ServiceException receiver) {
        try {
            host.component.restoreState(savedState);
        } catch (ConnectionException ignored) {
        }
    }

    @Override
    public final int getState() {
        return 1;
    }
}
