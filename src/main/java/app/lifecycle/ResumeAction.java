/*
 * Deferred step that resumes the host's component when run and ignores its argument; getState
 * reports 5, and a LifecycleException is swallowed.
 */
package app.lifecycle;

final class ResumeAction implements DeferredHost.PendingAction {
    private final DeferredHost host;

    ResumeAction(DeferredHost host) {
        this.host = host;
    }

    @Override
    public final void run(ServiceException receiver) {
        try {
            host.component.resume();
        } catch (LifecycleException ignored) {
        }
    }

    @Override
    public final int getState() {
        return 5;
    }
}
