package app.lifecycle;

final class DestroyAction implements DeferredHost.PendingAction {
    private final DeferredHost host;

    DestroyAction(DeferredHost host) {
        this.host = host;
    }

    @Override
    public final void run(ServiceException receiver) {
        try {
            host.component.destroy();
        } catch (LifecycleException ignored) {
        }
    }

    @Override
    public final int getState() {
        return 5;
    }
}
