/*
 * Routes connection, suspension and failure events from a client to registered listeners on the
 * thread of one Looper. Three listener lists and a dispatching flag sit behind a single lock, and
 * listeners are called while that lock is held. The connected flag and a generation counter let
 * connect and disconnect, which take no lock, stop a dispatch loop that is already running. Each
 * event method first passes the handler to Checks.checkLooper. It then drops queued
 * single-listener deliveries, snapshots a list and calls each listener that is still registered.
 * Registering a connection callback while the source reports a connection posts a message so that
 * handleMessage delivers onConnected later.
 */
package app.binding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import api.ApiClient.ConnectionListener;
import api.ApiClient.FailureListener;
import app.availability.OperationStatus;
import app.os.SafeHandler;
import strings.StringDecoder;
import app.location.TextUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Forwards connection, suspension and failure events to the registered listeners.
 */
public final class ConnectionDispatcher implements Handler.Callback {
    /**
     * Queried for the live connection state by the onConnected loop, by registration and by
     * handleMessage, and for hints only in handleMessage.
     */
    private final ConnectionSource clientSource;
    /**
     * Built on the given looper with this object as callback, so its messages arrive in
     * handleMessage. A message with what 1 carries one listener due an onConnected call.
     */
    private final Handler handler;
    /**
     * Guards all three lists and the dispatching flag. Java monitors are reentrant, so a listener
     * called inside a loop may register or unregister on the same thread.
     */
    private final Object lock = new Object();
    /**
     * Kept in registration order. Duplicates are refused with a warning log, so each listener
     * appears at most once.
     */
    private final ArrayList<ConnectionListener> connectedListeners = new ArrayList<>();
    /**
     * Within this class it is only read and cleared. onConnected requires it to be empty on entry
     * and skips any listener it holds.
     */
    private final ArrayList<ConnectionListener> pendingListeners = new ArrayList<>();
    private final ArrayList<FailureListener> failureListeners = new ArrayList<>();
    /**
     * Written by connect and disconnect without the lock. Loops reread it before each listener so
     * that a disconnect from another thread takes effect mid-loop.
     */
    private volatile boolean connected = false;
    /**
     * Bumped by each disconnect. A loop records it at start and stops once it differs. For
     * example, if disconnect then connect run during a loop, connected is true again but the
     * counter has moved from 0 to 1, so the loop still stops.
     */
    private final AtomicInteger generation = new AtomicInteger(0);
    /**
     * True while the onConnected or onConnectionSuspended loop runs. onConnected passes its
     * negation to Checks.checkState on entry, so a nested onConnected call from inside a callback
     * reaches that check with false.
     */
    private boolean dispatching = false;

    /**
     * Passing this as the Handler.Callback routes every message sent through the handler into
     * handleMessage.
     */
    public ConnectionDispatcher(Looper looper, ConnectionSource clientSource) {
        this.clientSource = clientSource;
        this.handler = new SafeHandler(looper, this);
    }

    /**
     * Clearing the flag and bumping the generation together makes a running loop stop at its next
     * listener, even if connect is called again straight away.
     */
    public final void disconnect() {
        try {
            this.connected = false;
            this.generation.incrementAndGet();
        } catch (DispatchException e) {
        }
    }

    /**
     * Only raises the flag. It neither bumps the generation nor posts deliveries for callbacks
     * that are already registered.
     */
    public final void connect() {
        try {
            this.connected = true;
        } catch (DispatchException e) {
        }
    }

    /**
     * Delivers a failure status to each registered failure listener in registration order. It
     * checks the looper, removes queued what-1 deliveries, then iterates over a snapshot taken
     * under the lock. Unlike the other event methods it leaves the dispatching flag and
     * pendingListeners untouched.
     */
    public final void onFailure(OperationStatus status) {
        Handler handler = this.handler;
        int flag = Integer.parseInt("0");
        int step = 4;
        int startGeneration = 1;
        int key;
        int divisor;
        int factor;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = TextUtil.randomKey();
            divisor = key;
            factor = 4;
        }
        String str;
        if (key * factor % divisor != 0) {
            str = StringDecoder.decode(101, "");
        } else {
            str = "";
        }
        if (Integer.parseInt("0") == 0) {
            str = TextUtil.transform(str, -25);
            step = 6;
        }
        if (step != 0) {
            Checks.checkLooper(handler, str);
            handler = this.handler;
        }
        // Queued single-listener onConnected deliveries are discarded before failure listeners
        // run, so none of them follows this failure.
        handler.removeMessages(1);
        synchronized (this.lock) {
            // A copy is iterated so that a listener adding or removing failure listeners during
            // its callback cannot shift indices or the loop's size.
            ArrayList<FailureListener> copy = new ArrayList<>(this.failureListeners);
            int flag2 = Integer.parseInt("0");
            ArrayList<FailureListener> failureList = null;
            int gen;
            AtomicInteger counter;
            if (flag2 != 0) {
                gen = 13;
                copy = null;
                counter = null;
            } else {
                counter = this.generation;
                gen = 9;
            }
            // Integer.parseInt("0") is 0, so gen is 9 and this block always records the starting
            // generation and uses the snapshot.
            if (gen != 0) {
                startGeneration = counter.get();
                failureList = copy;
            }
            int size = failureList.size();
            for (int index = 0; index < size; index++) {
                FailureListener listener = failureList.get(index);
                // Returning ends the whole dispatch once the dispatcher is disconnected or a
                // disconnect has happened since the loop began.
                if (!this.connected || this.generation.get() != startGeneration) {
                    return;
                }
                // A listener removed by an earlier callback in this same loop is skipped even
                // though it is still in the snapshot.
                if (this.failureListeners.contains(listener)) {
                    listener.onConnectionFailed(status);
                }
            }
        }
    }

    /**
     * Calls onConnected with the given hints on every registered connection callback. The loop
     * stops as soon as either connected flag is false or a disconnect has bumped the generation.
     * It holds the lock throughout and marks itself as dispatching.
     */
    public final void onConnected(Bundle connectionHints) {
        Handler handler = this.handler;
        int flag = Integer.parseInt("0");
        int startGeneration = 1;
        int key;
        int divisor;
        int factor;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = TextUtil.randomKey();
            factor = 2;
            divisor = key;
        }
        String str;
        if (key * factor % divisor == 0) {
            str = "";
        } else {
            str = StringDecoder.decode(24, "");
        }
        Checks.checkLooper(handler, Integer.parseInt("0") == 0 ? TextUtil.transform(str, 105) : str);
        synchronized (this.lock) {
            Checks.checkState(!this.dispatching);
            int flag2 = Integer.parseInt("0");
            int step = 5;
            int removeStep;
            if (flag2 != 0) {
                removeStep = 8;
            } else {
                // This loop calls onConnected on every registered listener itself. A what-1
                // message still queued from an earlier registration would otherwise deliver a
                // second onConnected to that listener.
                this.handler.removeMessages(1);
                removeStep = 5;
            }
            if (removeStep != 0) {
                this.dispatching = true;
            }
            Checks.checkState(this.pendingListeners.size() == 0);
            // The snapshot keeps the loop stable if a callback registers another listener. A
            // listener added that way gets no call from this loop.
            ArrayList<ConnectionListener> copy = new ArrayList<>(this.connectedListeners);
            int flag3 = Integer.parseInt("0");
            ArrayList<ConnectionListener> listeners = null;
            AtomicInteger counter;
            if (flag3 != 0) {
                copy = null;
                counter = null;
            } else {
                counter = this.generation;
                step = 14;
            }
            if (step != 0) {
                startGeneration = counter.get();
                listeners = copy;
            }
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ConnectionListener callback = listeners.get(index);
                // Break rather than return, so the clearing of pendingListeners and the reset of
                // dispatching below still run when the loop stops early.
                if (!this.connected || !this.clientSource.isConnected() || this.generation.get() != startGeneration) {
                    break;
                }
                if (!this.pendingListeners.contains(callback)) {
                    callback.onConnected(connectionHints);
                }
            }
            // If a callback throws, these two lines are skipped and dispatching stays true, so the
            // next onConnected fails its entry check.
            this.pendingListeners.clear();
            this.dispatching = false;
        }
    }

    /**
     * Passes the suspension cause to every registered connection callback, marking the dispatcher
     * as dispatching while it does so. Unlike onConnected it does not check the dispatching flag
     * on entry or consult the connection source. It stops only on the local flag or a change of
     * generation.
     */
    public final void onConnectionSuspended(int cause) {
        Handler handler = this.handler;
        int flag = Integer.parseInt("0");
        int step = 3;
        int startGeneration = 1;
        int key;
        int divisor;
        int factor;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            factor = 1;
        } else {
            key = TextUtil.randomKey();
            divisor = key;
            factor = 3;
        }
        String str;
        if (key * factor % divisor != 0) {
            str = TextUtil.transform("", 12);
        } else {
            str = "";
        }
        if (Integer.parseInt("0") != 0) {
            step = 4;
        } else {
            str = TextUtil.transform(str, 63);
        }
        if (step != 0) {
            Checks.checkLooper(handler, str);
            handler = this.handler;
        }
        // Pending onConnected deliveries are dropped so that no listener is told of a connection
        // after the suspension.
        handler.removeMessages(1);
        synchronized (this.lock) {
            int flag2 = Integer.parseInt("0");
            ArrayList<ConnectionListener> listeners = null;
            int gen;
            String state;
            ArrayList<ConnectionListener> connectedCopy;
            if (flag2 != 0) {
                gen = 8;
                state = "0";
                connectedCopy = null;
            } else {
                // Set before the loop so that an onConnected reached from inside a suspension
                // callback fails its entry state check.
                this.dispatching = true;
                connectedCopy = new ArrayList<>(this.connectedListeners);
                gen = 13;
                state = "0";
            }
            AtomicInteger counter;
            if (gen != 0) {
                counter = this.generation;
                state = "0";
            } else {
                connectedCopy = null;
                counter = null;
            }
            // state is always "0" here, so the starting generation and snapshot are always taken.
            if (Integer.parseInt(state) == 0) {
                startGeneration = counter.get();
                listeners = connectedCopy;
            }
            int size = listeners.size();
            for (int index = 0; index < size; ++index) {
                ConnectionListener callback = listeners.get(index);
                if (!this.connected || this.generation.get() != startGeneration) {
                    break;
                }
                // Listeners removed while the loop runs are skipped, and the snapshot fixes the
                // loop bounds.
                if (this.connectedListeners.contains(callback)) {
                    callback.onConnectionSuspended(cause);
                }
            }
            // Clears pendingListeners as well, leaving the state onConnected requires on entry.
            this.pendingListeners.clear();
            this.dispatching = false;
        }
    }

    /**
     * A new listener is appended, while a duplicate is logged as a warning and left out. After the
     * lock is released, if the source reports a connection, a what-1 message carrying the listener
     * is posted. This happens for duplicates too, so the listener receives onConnected later on
     * the looper thread.
     */
    public final void registerConnectionCallbacks(ConnectionListener listener) {
        Checks.checkNotNull(listener);
        int what;
        Handler target;
        synchronized (this.lock) {
            boolean contains = this.connectedListeners.contains(listener);
            what = 0;
            target = null;
            if (contains) {
                int randomKey = TextUtil.randomKey();
                String tag;
                if (randomKey * 5 % randomKey != 0) {
                    tag = TextUtil.transform("", 26);
                } else {
                    tag = "";
                }
                String state = "0";
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 8;
                } else {
                    tag = TextUtil.transform(tag, 4);
                    step = 11;
                    state = "0";
                }
                int appendStep = 7;
                int offset;
                String description;
                if (step != 0) {
                    description = String.valueOf(listener);
                    offset = 0;
                    state = "0";
                } else {
                    offset = step + 7;
                    description = null;
                }
                String text;
                int capacity;
                if (Integer.parseInt(state) != 0) {
                    offset += 15;
                    text = null;
                    capacity = 0;
                } else {
                    capacity = 62;
                    text = String.valueOf(description);
                    offset += 10;
                    state = "0";
                }
                StringBuilder builder;
                if (offset != 0) {
                    // The builder is sized as 62 plus the description's length, for example 82 for
                    // a listener whose string form has 20 characters.
                    int length = capacity + text.length();
                    builder = new StringBuilder(length);
                    state = "0";
                } else {
                    builder = null;
                }
                int key;
                int divisor;
                int factor;
                if (Integer.parseInt(state) != 0) {
                    key = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    key = TextUtil.randomKey();
                    factor = 4;
                    divisor = key;
                }
                String prefix;
                if (key * factor % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = TextUtil.transform("", 48);
                }
                String state2 = "0";
                int flag = Integer.parseInt("0");
                int factor2 = 5;
                if (flag == 0) {
                    prefix = TextUtil.transform(prefix, 1525);
                    state2 = "0";
                    appendStep = 5;
                }
                if (appendStep != 0) {
                    builder.append(prefix);
                    builder.append(description);
                    state2 = "0";
                }
                int key2;
                int divisor2;
                if (Integer.parseInt(state2) != 0) {
                    key2 = 1;
                    divisor2 = 1;
                    factor2 = 1;
                } else {
                    key2 = TextUtil.randomKey();
                    divisor2 = key2;
                }
                String suffix;
                if (key2 * factor2 % divisor2 == 0) {
                    suffix = "";
                } else {
                    suffix = StringDecoder.decode(92, "");
                }
                // The warning text is a prefix, the listener's string form and a suffix, logged
                // under the tag computed above.
                Log.w(tag, builder.append(Integer.parseInt("0") == 0 ? TextUtil.transform(suffix, 56) : suffix).toString());
            } else {
                this.connectedListeners.add(listener);
            }
        }

        // Runs outside the lock and tests only the source's state. handleMessage rechecks both
        // flags and membership before calling the listener.
        if (this.clientSource.isConnected()) {
            Handler handler = this.handler;
            if (Integer.parseInt("0") == 0) {
                target = this.handler;
                what = 1;
            }
            // Integer.parseInt("0") is 0, so target is this handler and what is 1, the code
            // handleMessage treats as a delivery.
            handler.sendMessage(target.obtainMessage(what, listener));
        }
    }

    /**
     * Adds a failure listener unless it is already present, in which case only a warning naming
     * the listener is logged. No failure is replayed to it on registration.
     */
    public final void registerConnectionFailedListener(FailureListener listener) {
        Checks.checkNotNull(listener);
        synchronized (this.lock) {
            if (this.failureListeners.contains(listener)) {
                int randomKey = TextUtil.randomKey();
                String tag;
                if (randomKey * 5 % randomKey == 0) {
                    tag = "";
                } else {
                    tag = StringDecoder.decode(6, "");
                }
                String state = "0";
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 11;
                } else {
                    tag = TextUtil.transform(tag, -85);
                    step = 3;
                    state = "0";
                }
                int appendStep = 12;
                StringBuilder builder = null;
                String description;
                int offset;
                if (step != 0) {
                    description = String.valueOf(listener);
                    state = "0";
                    offset = 0;
                } else {
                    offset = step + 12;
                    description = null;
                }
                int flag = Integer.parseInt(state);
                int factor2 = 5;
                int capacity;
                String text;
                if (flag != 0) {
                    offset += 7;
                    capacity = 0;
                    text = null;
                } else {
                    text = String.valueOf(description);
                    offset += 5;
                    state = "0";
                    capacity = 67;
                }
                if (offset != 0) {
                    // Sized as 67 plus the length of the listener's string form.
                    int length = capacity + text.length();
                    builder = new StringBuilder(length);
                    state = "0";
                }
                int flag2 = Integer.parseInt(state);
                int key2 = 1;
                int key;
                int divisor;
                int factor;
                if (flag2 != 0) {
                    key = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    key = TextUtil.randomKey();
                    divisor = key;
                    factor = 5;
                }
                String prefix;
                if (key * factor % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = TextUtil.transform("", 67);
                }
                String state2 = "0";
                if (Integer.parseInt("0") == 0) {
                    prefix = TextUtil.transform(prefix, 1711);
                    appendStep = 4;
                    state2 = "0";
                }
                if (appendStep != 0) {
                    builder.append(prefix);
                    builder.append(description);
                    state2 = "0";
                }
                int divisor2;
                if (Integer.parseInt(state2) != 0) {
                    divisor2 = 1;
                    factor2 = 1;
                } else {
                    key2 = TextUtil.randomKey();
                    divisor2 = key2;
                }
                String suffix;
                if (key2 * factor2 % divisor2 == 0) {
                    suffix = "";
                } else {
                    suffix = TextUtil.transform("", 6);
                }
                Log.w(tag, builder.append(Integer.parseInt("0") == 0 ? TextUtil.transform(suffix, 1045) : suffix).toString());
            } else {
                this.failureListeners.add(listener);
            }
        }
    }

    /**
     * Removes a failure listener and logs a warning if it was not registered. A removal made from
     * inside an onFailure callback also stops later delivery in that same loop, through its
     * membership check.
     */
    public final void unregisterConnectionFailedListener(FailureListener listener) {
        Checks.checkNotNull(listener);
        synchronized (this.lock) {
            if (!this.failureListeners.remove(listener)) {
                int randomKey = TextUtil.randomKey();
                String tag;
                if (randomKey * 3 % randomKey == 0) {
                    tag = "";
                } else {
                    tag = StringDecoder.decode(99, "");
                }
                String state = "0";
                int flag = Integer.parseInt("0");
                int offset = 12;
                if (flag != 0) {
                    offset = 8;
                } else {
                    tag = TextUtil.transform(tag, 12);
                    state = "0";
                }
                int capacity = 0;
                StringBuilder builder = null;
                String description;
                if (offset != 0) {
                    description = String.valueOf(listener);
                    state = "0";
                    offset = 0;
                } else {
                    offset += 11;
                    description = null;
                }
                int flag2 = Integer.parseInt(state);
                int appendStep = 7;
                String text;
                if (flag2 != 0) {
                    offset += 7;
                    text = null;
                } else {
                    capacity = 57;
                    text = String.valueOf(description);
                    offset += 11;
                    state = "0";
                }
                if (offset != 0) {
                    // Sized as 57 plus the length of the listener's string form.
                    int length = capacity + text.length();
                    builder = new StringBuilder(length);
                    state = "0";
                }
                int flag3 = Integer.parseInt(state);
                int factor2 = 3;
                int key2 = 1;
                int key;
                int divisor;
                int factor;
                if (flag3 != 0) {
                    key = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    key = TextUtil.randomKey();
                    divisor = key;
                    factor = 3;
                }
                String prefix;
                if (key * factor % divisor != 0) {
                    prefix = TextUtil.transform("", 107);
                } else {
                    prefix = "";
                }
                String state2 = "0";
                if (Integer.parseInt("0") != 0) {
                    appendStep = 4;
                } else {
                    prefix = TextUtil.transform(prefix, 66);
                    state2 = "0";
                }
                if (appendStep != 0) {
                    builder.append(prefix);
                    builder.append(description);
                    state2 = "0";
                }
                int divisor2;
                if (Integer.parseInt(state2) != 0) {
                    divisor2 = 1;
                    factor2 = 1;
                } else {
                    key2 = TextUtil.randomKey();
                    divisor2 = key2;
                }
                String suffix;
                if (key2 * factor2 % divisor2 == 0) {
                    suffix = "";
                } else {
                    suffix = StringDecoder.decode(98, "");
                }
                Log.w(tag, builder.append(Integer.parseInt("0") == 0 ? TextUtil.transform(suffix, 6) : suffix).toString());
            }
        }
    }

    /**
     * Code 1 delivers onConnected to the listener carried in the message, with fresh hints from
     * the source. This happens only if both flags report a connection and the listener is still
     * registered. The message is reported as handled either way. Any other code is logged with
     * Log.wtf together with its numeric what, and false is returned.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        int key = 1;
        if (what == 1) {
            ConnectionListener listener = (ConnectionListener) msg.obj;
            synchronized (this.lock) {
                // All three conditions are rechecked because a disconnect, an unregister or a full
                // onConnected dispatch may have happened since the message was posted.
                if (this.connected && this.clientSource.isConnected() && this.connectedListeners.contains(listener)) {
                    listener.onConnected(this.clientSource.getConnectionHints());
                }
                return true;
            }
        }
        int tagId;
        int tagKey;
        if (Integer.parseInt("0") != 0) {
            tagId = 1;
            tagKey = 1;
        } else {
            tagId = 114;
            tagKey = StringDecoder.nextKey();
        }
        int factor = 5;
        String tag = StringDecoder.decode(tagId,
                tagKey * 5 % tagKey != 0 ? TextUtil.transform("", 77)
                : "");
        int messageWhat;
        String state;
        int step;
        if (Integer.parseInt("0") != 0) {
            messageWhat = 1;
            state = "0";
            step = 5;
        } else {
            messageWhat = msg.what;
            step = 15;
            state = "0";
        }
        String text = null;
        StringBuilder builder;
        if (step != 0) {
            builder = new StringBuilder(45);
            state = "0";
            step = 0;
        } else {
            step += 13;
            builder = null;
        }
        int prefixId;
        if (Integer.parseInt(state) != 0) {
            step += 8;
            prefixId = 1;
        } else {
            prefixId = -53;
            step += 10;
        }
        int divisor;
        if (step != 0) {
            key = StringDecoder.nextKey();
            divisor = key;
        } else {
            divisor = 1;
            factor = 1;
        }
        String prefix = StringDecoder.decode(prefixId,
                key * factor % divisor == 0 ? "" : StringDecoder.decode(50, ""));
        int appendStep;
        if (Integer.parseInt("0") != 0) {
            appendStep = 11;
        } else {
            builder.append(prefix);
            // The numeric code is appended as decimal text, so a message with what 7 adds "7"
            // after the prefix.
            builder.append(messageWhat);
            appendStep = 9;
        }
        Exception error;
        if (appendStep != 0) {
            text = builder.toString();
            // The exception is never thrown. It only carries the current stack trace into the log
            // entry.
            error = new Exception();
        } else {
            error = null;
        }
        Log.wtf(tag, text, error);
        return false;
    }

    /**
     * Supplies the live connection state and the hints that handleMessage passes to a newly
     * delivered onConnected.
     */
    public interface ConnectionSource {
        Bundle getConnectionHints();

        boolean isConnected();
    }
}
