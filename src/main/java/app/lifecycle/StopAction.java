package app.lifecycle;

final class StopAction implements DeferredHost.PendingAction {
    private final DeferredHost host;

    StopAction(DeferredHost host) {
        this.host = host;
    }

    @Override
    public final void run(ServiceException receiver) {
        try {
            host.component.destroyView();
        } catch (StopException ignored) {
        }
    }

    @Override
    public final int getState() {
        return 4;
    }
}
