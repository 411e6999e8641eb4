/*
 * Buffered lifecycle step that forwards an activity-created callback to the host's delegate once
 * it exists. Its level 0 is below every level that dropPendingFrom is given, so teardown never
 * removes it.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

final class ActivityCreatedAction implements DeferredHost.PendingAction {
    private final DeferredHost host;
    private final Activity activity;
    private final Bundle bundle;
    private final Bundle savedState;

    ActivityCreatedAction(DeferredHost host, Activity activity, Bundle bundle, Bundle savedState) {
        this.host = host;
        this.activity = activity;
        this.bundle = bundle;
        this.savedState = savedState;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void run(ServiceException receiver) {
        // Reads the delegate through host.component. Both callers set that field to the same
        // object they pass as receiver.
        host.component.onActivityCreated(activity, this.bundle, this.savedState);
    }
}
