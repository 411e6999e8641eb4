/*
 * Receives the delegate when it is ready, stores it on the owner, replays queued actions in order,
 * then clears the queue and the merged state.
 */
package app.lifecycle;

final class StateListener<T extends ServiceException> implements ClientSettingsException<T> {
    private final DeferredHost<T> owner;

    StateListener(DeferredHost<T> owner) {
        this.owner = owner;
    }

    @Override
    public final void onReady(T delegate) {
        // Set first, so actions that read host.component see the delegate.
        owner.component = delegate;
        for (DeferredHost.PendingAction pendingAction : owner.pendingActions) {
            pendingAction.run(owner.component);
        }
        owner.pendingActions.clear();
        owner.savedState = null;
    }
}
