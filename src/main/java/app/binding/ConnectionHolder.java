/*
 * Shares one bound-service connection among several listeners for a single key. connect binds
 * through the manager's ServiceBridge and arms a timeout message on the manager's handler, which
 * the service callbacks or disconnect cancel. The callbacks run under the lock on the manager's
 * map, record the binder and forward it to every listener, so ConnectionManager can tell under the
 * same lock whether a new listener must be called back at once.
 */
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class to connect to a bound service.
 * Manages the connect time out and forwards connection callbacks.
 * Provides access to the service binder.
 * Notifies all listeners on connect/disconnect;
 * Managed by {@link ConnectionManager}.
 */

final class ConnectionHolder implements ServiceConnection {
    private final ConnectionManagerBase.ConnectionKey key;
    private final ConnectionManager manager;
    private final Set<ServiceConnection> connections;

    private IBinder binder;
    private ComponentName componentName;
    // 1 = connected, 2 = disconnected, 3 = binding in progress
    private int state;
    private boolean bound;

    public final IBinder getBinder() {
        return binder;
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final int getState() {
        return state;
    }

    public final boolean isBound() {
        return bound;
    }

    public ConnectionHolder(ConnectionManager connectionManager, ConnectionManagerBase.ConnectionKey connectionKey) {
        manager = connectionManager;
        key = connectionKey;
        connections = new HashSet<>();
        state = 2;
    }

    public final void addConnection(ServiceConnection serviceConnection, String callerName) {
        key.createIntent(manager.appContext);
        // A set, so re-adding a present listener changes nothing; ConnectionManager rejects
        // duplicates before calling this.
        connections.add(serviceConnection);
    }

    public final boolean hasConnection(ServiceConnection serviceConnection) {
        try {
            return connections.contains(serviceConnection);
        } catch (BindingException unused) {
            return false;
        }
    }

    public final void removeConnection(ServiceConnection serviceConnection, String callerName) {
        connections.remove(serviceConnection);
    }

    public final void connect(String callerName) {
        // Set before binding so the timeout handler, which acts only in state 3, sees a bind in
        // progress.
        state = 3;
        boolean bind = manager.factory.bind(manager.appContext, callerName, key.createIntent(manager.appContext), this, key.getUserId());
        bound = bind;
        if (bind) {
            // Message 1 carrying this key fires after bindTimeoutMs unless a service callback or
            // disconnect removes it first.
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, key), manager.bindTimeoutMs);
            return;
        }
        // A failed bind returns to disconnected with bound false and releases the leftover
        // registration; an IllegalArgumentException from that unbind is ignored.
        state = 2;
        try {
            manager.factory.unbind(manager.appContext, this);
        } catch (IllegalArgumentException unused) {
        }
    }

    public final void disconnect(String callerName) {
        // Cancels any pending bind timeout so it cannot report a disconnect for a holder that is
        // already unbound.
        manager.handler.removeMessages(1, key);
        manager.factory.unbind(manager.appContext, this);
        bound = false;
        state = 2;
    }

    public final boolean hasNoConnections() {
        try {
            return connections.isEmpty();
        } catch (BindingException unused) {
            return false;
        }
    }

    /**
     * Holds the same monitor as doBind, so a new listener is either in the set when the binder is
     * forwarded here or sees state 1 there and is called back directly.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, key);
            this.binder = binder;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : connections) {
                serviceConnection.onServiceConnected(componentName, binder);
            }
            state = 1;
        }
    }

    /**
     * Also called by ConnectionManager on a bind timeout. Clears the binder but leaves the bound
     * flag alone; the resulting state 2 makes the next doBind reconnect.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (manager.connections) {
            manager.handler.removeMessages(1, key);
            binder = null;
            this.componentName = componentName;
            for (ServiceConnection serviceConnection : connections) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }
}
