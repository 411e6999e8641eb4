/*
 * Buffered view-creation step at level 2 that fills the frame createView returned with the
 * delegate's view, using the inflater, parent and bundle captured at that call.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ViewCreateAction implements DeferredHost.PendingAction {
    private final DeferredHost host;
    private final FrameLayout container;
    private final LayoutInflater inflater;
    private final ViewGroup group;
    private final Bundle savedState;

    ViewCreateAction(DeferredHost host, FrameLayout container, LayoutInflater inflater, ViewGroup group, Bundle savedState) {
        this.host = host;
        this.container = container;
        this.inflater = inflater;
        this.group = group;
        this.savedState = savedState;
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final void run(ServiceException receiver) {
        // Removes the placeholder error layout added by createView, so only the delegate's view
        // remains in the frame the caller already holds.
        container.removeAllViews();
        container.addView(host.component.createView(inflater, group, this.savedState));
    }
}
