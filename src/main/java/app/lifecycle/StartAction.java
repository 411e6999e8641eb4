/*
 * Deferred step that starts the host's component when run; getState reports 4, and a StopException
 * is swallowed.
 */
package app.lifecycle;

final class StartAction implements DeferredHost.PendingAction {
    private final DeferredHost host;

    StartAction(DeferredHost host) {
        this.host = host;
    }

    @Override
    public final void run(ServiceException receiver) {
        try {
            host.component.start();
        } catch (StopException ignored) {
        }
    }

    @Override
    public final int getState() {
        return 4;
    }
}
