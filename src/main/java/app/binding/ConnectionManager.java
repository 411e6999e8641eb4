/*
 * Shares service connections by key: doBind creates or reuses a ConnectionHolder and doUnbind
 * removes one listener from it. When a holder's last listener leaves, a delayed message 0 unbinds
 * it and drops it from the map, unless a new doBind for that key cancels the message first.
 * Message 1 is the bind timeout armed by ConnectionHolder.connect. Both messages run on the main
 * looper through handleMessage, and every read or change of the map happens under a lock on the
 * map itself.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.location.TextUtil;
import services.ServiceBridge;
import strings.StringDecoder;
import app.os.SafeHandler;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

/**
 * Keeps one {@link ConnectionHolder} per connection key and unbinds it
 * after a delay once no callers are left.
 */
final class ConnectionManager extends ConnectionManagerBase implements Handler.Callback {
    final Context appContext;
    final Handler handler;
    final ServiceBridge factory;
    @GuardedBy("mConnectionStatus")
    final HashMap<ConnectionKey, ConnectionHolder> connections = new HashMap<>();
    /**
     * Grace period of 5000 ms between the last unbind and the real unbind.
     */
    private final long unbindDelayMs;
    final long bindTimeoutMs; // How long to wait for the connection callback before treating the service as disconnected.

    ConnectionManager(Context context) {
        appContext = context.getApplicationContext();
        handler = new SafeHandler(context.getMainLooper(), this);
        factory = ServiceBridge.getInstance();
        unbindDelayMs = 5000;
        // 300000 ms, so a bind that never gets a callback is reported as disconnected after five
        // minutes.
        bindTimeoutMs = 300000;
    }

    /**
     * Returns whether the holder's latest bind call succeeded, which for a reused connected holder
     * is the earlier result. A holder whose bind failed still goes into the map, so the next
     * doBind for the key finds it in state 2 and retries.
     */
    @Override
    protected final boolean doBind(ConnectionKey connectionKey, ServiceConnection callback, String callerName) {
        int seed = StringDecoder.seed();
        Preconditions.checkNotNull(callback, StringDecoder.decode(3, seed * 4 % seed != 0 ? StringDecoder.decode(113, "") : ""));
        synchronized (connections) {
            ConnectionHolder holder = connections.get(connectionKey);
            if (holder == null) {
                holder = new ConnectionHolder(this, connectionKey);
                holder.addConnection(callback, callerName);
                holder.connect(callerName);
                connections.put(connectionKey, holder);
            } else {
                // Cancels a pending delayed unbind for this key, so the holder stays alive for the
                // new listener.
                handler.removeMessages(0, connectionKey);
                // Registering the same listener twice under one key raises IllegalStateException
                // with the key appended.
                if (holder.hasConnection(callback)) {
                    int messageSeed = StringDecoder.seed();
                    throw new IllegalStateException(StringDecoder.decode(6, messageSeed * 3 % messageSeed == 0 ? "" : StringDecoder.decode(17, "")) + connectionKey);
                } else {
                    holder.addConnection(callback, callerName);
                    // State 1: the binder is known, so the listener is called back at once with
                    // the stored values. State 2: the earlier bind failed or the service dropped,
                    // so binding starts again. State 3: nothing to do, since onServiceConnected
                    // will reach the listener through the set.
                    switch (holder.getState()) {
                        case 1:
                            callback.onServiceConnected(holder.getComponentName(), holder.getBinder());
                            break;
                        case 2:
                            holder.connect(callerName);
                            break;
                    }
                }
            }
            return holder.isBound();
        }
    }

    /**
     * An unknown key or a listener not bound under this key raises IllegalStateException. Removing
     * the last listener does not unbind at once; the holder stays in the map until message 0 runs.
     */
    @Override
    protected final void doUnbind(ConnectionKey connectionKey, ServiceConnection callback, String callerName) {
        int seed = TextUtil.seed();
        Preconditions.checkNotNull(callback, TextUtil.transform(seed * 5 % seed != 0 ? StringDecoder.decode(106, "") : "", 5));
        synchronized (connections) {
            ConnectionHolder holder = connections.get(connectionKey);
            if (holder == null) {
                int messageSeed = TextUtil.seed();
                throw new IllegalStateException(TextUtil.transform(messageSeed * 5 % messageSeed == 0 ? "" : TextUtil.transform("", 65), 1081) + connectionKey);
            } else if (holder.hasConnection(callback)) {
                holder.removeConnection(callback, callerName);
                if (holder.hasNoConnections()) {
                    // Example: listener A unbinds at time t and B binds at t + 2 s; doBind removes
                    // this message and B reuses the live connection instead of binding again.
                    handler.sendMessageDelayed(handler.obtainMessage(0, connectionKey), unbindDelayMs);
                }
            } else {
                int messageSeed = TextUtil.seed();
                throw new IllegalStateException(TextUtil.transform(messageSeed * 3 % messageSeed == 0 ? "" : StringDecoder.decode(1, ""), 76) + connectionKey);
            }
        }
    }

    /**
     * Runs on the main looper. Returns true for messages 0 and 1 and false for any other code,
     * leaving those to the handler's own handling.
     */
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                synchronized (connections) {
                    ConnectionKey connectionKey = (ConnectionKey) message.obj;
                    ConnectionHolder holder = connections.get(connectionKey);
                    // Checked again because doBind may add a listener while this message is
                    // already dispatched and waiting for the lock, when removeMessages no longer
                    // reaches it.
                    if (holder != null && holder.hasNoConnections()) {
                        // A holder whose bind failed has nothing to release, so it is only dropped
                        // from the map.
                        if (holder.isBound()) {
                            int seed = TextUtil.seed();
                            holder.disconnect(TextUtil.transform(seed * 4 % seed == 0 ? "" : TextUtil.transform("", 113), 152));
                        }
                        connections.remove(connectionKey);
                    }
                    return true;
                }
            case 1:
                ComponentName componentName;
                synchronized (connections) {
                    ConnectionKey connectionKey = (ConnectionKey) message.obj;
                    ConnectionHolder holder = connections.get(connectionKey);
                    // Only a holder still in state 3 has timed out; any other state means a
                    // callback, disconnect or failed bind has already settled it.
                    if (holder != null && holder.getState() == 3) {
                        int tagSeed = TextUtil.seed();
                        String tag = TextUtil.transform(tagSeed * 3 % tagSeed != 0 ? TextUtil.transform("", 52) : "", 79);
                        String valueOf = String.valueOf(connectionKey);
                        int messageSeed = TextUtil.seed();
                        String text = TextUtil.transform(messageSeed * 3 % messageSeed != 0 ? StringDecoder.decode(87, "") : "", -3);
                        // Logs with a fresh Exception so the entry carries the stack trace of this
                        // point.
                        Log.e(tag, text + valueOf, new Exception());
                        // The name for the synthetic disconnect comes from the holder's last
                        // callback, then from the key, and as a last resort is built from the
                        // key's package with a fixed class name.
                        componentName = holder.getComponentName();
                        if (componentName == null) {
                            componentName = connectionKey.getComponentName();
                        }
                        int nameSeed;
                        // Tells every listener the service disconnected and sets state 2; the
                        // holder stays in the map with its bound flag unchanged, so a later
                        // doUnbind still reaches the unbind in message 0.
                        holder.onServiceDisconnected(componentName == null
                                ? new ComponentName(connectionKey.getPackageName(),
                                TextUtil.transform((nameSeed = TextUtil.seed()) * 4 % nameSeed != 0 ? TextUtil.transform("", 74) : "", 3))
                                : componentName);
                    }
                    return true;
                }
            default:
                return false;
        }
    }
}
