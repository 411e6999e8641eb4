/*
 * Keeps a connection to a remote Android service through a numbered state: 1 idle, 2 and 3
 * binding, 4 connected with a service interface held, 5 while a suspension is being reported.
 * connect moves to state 2, which binds through the ConnectionManagerBase; RemoteConnection then
 * stores the returned broker and posts a message that ClientHandler turns into a FallbackTask on
 * the caller's looper, which notifies the connection listener. requestService asks that broker for
 * the real service, and the CallbackStub reply comes back as a BindTask that checks the binder and
 * moves to state 4. Every binding, callback and handler message carries the connectionSequence
 * value it was created under, and the handler drops any whose value is no longer current.
 * stateLock guards the state, service and binding, and serviceLock guards the broker.
 */
package app.binding;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import app.availability.ApiAvailabilityBase;
import app.availability.CacheKey;
import app.availability.OperationStatus;
import app.location.TextUtil;
import app.os.SafeHandler;
import api.ErrorCodes;
import app.text.StringDecoder;

public abstract class ServiceClient<T extends IInterface> {

    /**
     * Shared zero-length array, returned by getAvailableFeatures and put into every request's
     * features, so no new array is made per call.
     */
    private static final CacheKey[] EMPTY_FEATURES = new CacheKey[0];
    /**
     * Two tags computed once when the class is loaded.
     */
    public static final String[] logTags;
    /**
     * ClientHandler on the caller's looper; state changes and callbacks are posted here so
     * listeners run on that looper's thread rather than on binder threads.
     */
    final Handler handler;
    /**
     * Receives connection outcomes from FallbackTask and ClientHandler; connect sets it before
     * binding starts, and those paths call it without a null check.
     */
    protected ConnectionFailedListener connectionFailedListener;
    /**
     * Generation counter: disconnect and replacing an existing binding increment it, each message
     * carries its value in arg1, and ClientHandler discards messages whose value differs.
     */
    protected AtomicInteger connectionSequence;
    private final Context context;
    private final Looper looper;
    private final ConnectionManagerBase serviceManager;
    private final ApiAvailabilityBase clientOptions;
    /**
     * Guards connectionState, service and serviceConnection; setState takes it again when reached
     * through compareAndSetState, which Java monitors allow.
     */
    private final Object stateLock;
    /**
     * Guards remoteService, kept apart from stateLock so broker updates from binder callbacks do
     * not wait on state changes.
     */
    private final Object serviceLock;
    /**
     * Holders awaiting delivery; disconnect clears each listener and empties the list, and
     * ListenerHolder.remove drops a single entry.
     */
    private final ArrayList<ListenerHolder<?>> pendingListeners;
    /**
     * Passed into every GetRequest built by requestService.
     */
    private final int requiredVersion;
    @GuardedBy("mLock")
    private int connectionState;
    @GuardedBy("mLock")
    private T service;
    @GuardedBy("mLock")
    private RemoteConnection serviceConnection;
    /**
     * Action, package and flags of the last bind, reused so the unbind call names the same target
     * that was bound.
     */
    private ConnectionDetails settings;
    /**
     * Status recorded by handler message 4 and reported by messages 4 and 5; cleared once BindTask
     * connects.
     */
    private OperationStatus connectionResult;
    /**
     * Set when a binding failure happens in state 3, after which canBindService refuses another
     * alternate binding.
     */
    private boolean reconnecting;
    /**
     * Timestamps and codes below feed dump only; a time of zero means nothing was recorded and
     * dump skips that line.
     */
    private long lastConnectedTime;
    private int lastSuspendedCause;
    private long lastSuspendedTime;
    private int lastFailedCode;
    private long lastFailedTime;
    @GuardedBy("mServiceBrokerLock")
    private EncodedBytes remoteService;
    /**
     * Written by CallbackStub on a binder thread and read by getLastFeatures without a lock, hence
     * volatile.
     */
    private volatile ResponseData responseData;

    /**
     * May be null; every use checks for null before calling it.
     */
    private final ConnectionCallbacks connectionCallbacks;
    private final ResultCallback failureCallback;
    private final String callingClassName;

    static {
        String[] tags = new String[2];
        int firstSalt = TextUtil.randomKey();
        tags[0] = TextUtil.transform(firstSalt * 2 % firstSalt == 0 ? "" : TextUtil.transform("", 113), -45);
        int secondSalt = TextUtil.randomKey();
        tags[1] = TextUtil.transform(secondSalt * 3 % secondSalt == 0 ? "" : StringDecoder.decode(98, ""), 1947);
        logTags = tags;
    }

    /**
     * Four arguments are required and rejected by checkNotNull when null; the callbacks and caller
     * name may be null. The client starts in state 1 with sequence 0, and the handler is created
     * on the given looper.
     */
    protected ServiceClient(Context callerContext, Looper callerLooper, ConnectionManagerBase bindController,
                            ApiAvailabilityBase globalAccess, int reqVersion, ConnectionCallbacks connectionCallback, ResultCallback errorCallback,
                            String gService) {
        stateLock = new Object();
        serviceLock = new Object();
        pendingListeners = new ArrayList<>();
        connectionState = 1;
        connectionResult = null;
        reconnecting = false;
        responseData = null;
        connectionSequence = new AtomicInteger(0);
        int contextSalt = StringDecoder.salt();
        context = Preconditions.checkNotNull(callerContext, StringDecoder.decode(893, contextSalt * 4 % contextSalt != 0 ? TextUtil.transform("", 58) : ""));
        int looperSalt = StringDecoder.salt();
        looper = Preconditions.checkNotNull(callerLooper, StringDecoder.decode(80, looperSalt * 4 % looperSalt != 0 ? StringDecoder.decode(92, "") : ""));
        int managerSalt = StringDecoder.salt();
        serviceManager = Preconditions.checkNotNull(bindController, StringDecoder.decode(989, managerSalt * 5 % managerSalt != 0 ? StringDecoder.decode(66, "") : ""));
        int optionsSalt = StringDecoder.salt();
        clientOptions = Preconditions.checkNotNull(globalAccess, StringDecoder.decode(3, optionsSalt * 3 % optionsSalt != 0 ? StringDecoder.decode(1, "") : ""));
        handler = new ClientHandler(callerLooper);
        requiredVersion = reqVersion;
        connectionCallbacks = connectionCallback;
        failureCallback = errorCallback;
        callingClassName = gService;
    }

    /**
     * The state and service are stored together under stateLock, then the onStateChanged hook
     * runs, then the binding work for the new state. Passing a service with any state but 4, or
     * none with 4, fails the argument check, for example setState(4, null).
     */
    private final void setState(int nextState, T newInstance) {
        Preconditions.checkArgument((nextState == 4) == (newInstance != null));
        synchronized (stateLock) {
            if (Integer.parseInt("0") == 0) {
                connectionState = nextState;
                service = newInstance;
            }
            onStateChanged(nextState, newInstance);
            switch (nextState) {
                case 1:
                    // Unbinds with the settings stored at bind time, since the subclass methods
                    // might now return a different target.
                    if (serviceConnection != null) {
                        String action = Integer.parseInt("0") != 0 ? null : settings.getAction();
                        String packageName = settings.getPackageName();
                        serviceManager.unbindService(action, packageName, Integer.parseInt("0") == 0 ? settings.getFlags() : 1, serviceConnection, getCallerName());
                        serviceConnection = null;
                    }
                    return;
                case 2:
                case 3:
                    // Releasing the old binding and bumping the sequence makes any late callback
                    // from the old RemoteConnection carry a stale number that the handler ignores.
                    if (serviceConnection != null && settings != null) {
                        // a previous binding is still held: report it and release it first
                        int tagSalt = TextUtil.randomKey();
                        String tag = TextUtil.transform(tagSalt * 3 % tagSalt != 0 ? StringDecoder.decode(124, "") : "", 225);
                        String oldAction = settings.getAction();
                        String oldPackage = settings.getPackageName();
                        StringBuilder stringBuilder = new StringBuilder(String.valueOf(oldAction).length() + 70 + String.valueOf(oldPackage).length());
                        int firstSalt = TextUtil.randomKey();
                        String first = firstSalt * 3 % firstSalt != 0 ? TextUtil.transform("", 99) : "";
                        stringBuilder.append(Integer.parseInt("0") == 0 ? TextUtil.transform(first, 100) : first);
                        stringBuilder.append(oldAction);
                        int secondSalt = TextUtil.randomKey();
                        String second = secondSalt * 5 % secondSalt != 0 ? TextUtil.transform("", 66) : "";
                        stringBuilder.append(TextUtil.transform(second, 33));
                        stringBuilder.append(oldPackage);
                        Log.e(tag, stringBuilder.toString());
                        serviceManager.unbindService(settings.getAction(), settings.getPackageName(), settings.getFlags(), serviceConnection, getCallerName());
                        connectionSequence.incrementAndGet();
                    }
                    // The new connection captures the current sequence so its callbacks are
                    // matched to this attempt.
                    serviceConnection = new RemoteConnection(connectionSequence.get());
                    // connectionState has already been updated above, so this sees the new state:
                    // in state 3 with an alternate package the bind uses the context's package
                    // name and that package, otherwise getStartServiceAction and getServiceName;
                    // both use flags 129.
                    settings = connectionState == 3 && getAlternateClientPackage() != null
                            ? new ConnectionDetails(getContext().getPackageName(), getAlternateClientPackage(), true, 129)
                            : new ConnectionDetails(getStartServiceAction(), getServiceName(), false, 129);
                    String action = settings.getAction();
                    String packageName = settings.getPackageName();
                    int flags = settings.getFlags();
                    RemoteConnection remoteConnection = serviceConnection;
                    String callerName = getCallerName();
                    // When the bind call fails, a status 16 message is posted: FallbackTask(16)
                    // moves to state 1 and, unless a retry is allowed and possible, reports
                    // OperationStatus(16) to the listener.
                    if (!serviceManager.doBind(new ConnectionManagerBase.ConnectionKey(action, packageName, flags), remoteConnection, callerName)) {
                        int tagSalt = TextUtil.randomKey();
                        String tag = TextUtil.transform(tagSalt * 2 % tagSalt != 0 ? TextUtil.transform("", 111) : "", 225);
                        String failedAction = settings.getAction();
                        String failedPackage = settings.getPackageName();
                        StringBuilder stringBuilder = new StringBuilder(String.valueOf(failedAction).length() + 34 + String.valueOf(failedPackage).length());
                        int firstSalt = TextUtil.randomKey();
                        stringBuilder.append(TextUtil.transform(firstSalt * 4 % firstSalt != 0 ? StringDecoder.decode(20, "") : "", 72));
                        stringBuilder.append(failedAction);
                        int secondSalt = TextUtil.randomKey();
                        stringBuilder.append(TextUtil.transform(secondSalt * 3 % secondSalt != 0 ? StringDecoder.decode(30, "") : "", 6));
                        stringBuilder.append(failedPackage);
                        Log.e(tag, stringBuilder.toString());
                        postStatusMessage(16, null, connectionSequence.get());
                    }
                    return;
                case 4:
                    // Only state 4 records the connected time; state 5 does no binding work here.
                    recordConnectedTime(newInstance);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Atomic check-then-set under stateLock; returns false and changes nothing when the state
     * differs. BindTask uses it so a result arriving after disconnect (state 1) cannot move the
     * client to 4.
     */
    private final boolean compareAndSetState(int expectedState, int nextState, T newInstance) {
        synchronized (stateLock) {
            if (connectionState != expectedState) {
                return false;
            }
            setState(nextState, newInstance);
            return true;
        }
    }

    /**
     * Name passed to the manager on bind and unbind; falls back to the context's class name when
     * none was given.
     */
    private final String getCallerName() {
        String callingClassName = this.callingClassName;
        return callingClassName == null ? context.getClass().getName() : callingClassName;
    }

    private final void setResponseData(ResponseData data) {
        this.responseData = data;
    }

    /**
     * In state 3 the alternate binding has failed too, so it posts message 5 (report failure) and
     * sets reconnecting; otherwise message 4, which the handler may answer by trying state 3. arg2
     * carries status 16 and arg1 the current sequence.
     */
    private final void sendStateMessage(int reason) {
        int what;
        if (isConnecting()) {
            what = 5;
            reconnecting = true;
        } else {
            what = 4;
        }
        Handler handler = this.handler;
        Handler target = Integer.parseInt("0") != 0 ? null : this.handler;
        handler.sendMessage(target.obtainMessage(what, connectionSequence.get(), 16));
    }

    private final boolean isConnecting() {
        synchronized (stateLock) {
            return connectionState == 3;
        }
    }

    /**
     * Allows an alternate binding only when none has failed yet, both the descriptor and alternate
     * package are non-empty, and the descriptor names a class that Class.forName can load. With
     * the default getAlternateClientPackage of null it returns false.
     */
    private final boolean canBindService() {
        if (this.reconnecting) {
            return false;
        }
        if (TextUtils.isEmpty(getServiceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(getAlternateClientPackage())) {
            return false;
        }
        try {
            Class.forName(getServiceDescriptor());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public abstract Account getAccount();

    public CacheKey[] getAvailableFeatures() {
        return EMPTY_FEATURES;
    }

    public final Context getContext() {
        return context;
    }

    protected Bundle createGetServiceExtras() {
        return new Bundle();
    }

    protected String getAlternateClientPackage() {
        return null;
    }

    protected abstract Set<Scope> getScopes();

    /**
     * State 5 throws DeadObjectException so callers treat a suspending connection like a dead
     * remote; any other state but 4 fails checkConnected with IllegalStateException.
     */
    public final T getServiceInstance() throws DeadObjectException {
        synchronized (stateLock) {
            if (connectionState == 5) {
                throw new DeadObjectException();
            }
            checkConnected();
            boolean hasService = service != null;
            int salt = TextUtil.randomKey();
            String message = salt * 3 % salt != 0 ? TextUtil.transform("", 23) : "";
            Preconditions.checkState(hasService, Integer.parseInt("0") == 0 ? TextUtil.transform(message, 255) : message);
            return service;
        }
    }

    protected String getStartServiceAction() {
        int salt = TextUtil.randomKey();
        return TextUtil.transform(salt * 2 % salt == 0 ? "" : TextUtil.transform("", 93), 1071);
    }

    protected void recordConnectedTime(T client) {
        this.lastConnectedTime = System.currentTimeMillis();
    }

    /**
     * Both fields are set only if getStatusCode returns; a ServiceDetachedException is swallowed
     * and leaves the previous failure in place.
     */
    protected void recordFailure(OperationStatus status) {
        try {
            this.lastFailedCode = status.getStatusCode();
            this.lastFailedTime = System.currentTimeMillis();
        } catch (ServiceDetachedException e) {
        }
    }

    protected void recordSuspended(int cause) {
        this.lastSuspendedCause = cause;
        this.lastSuspendedTime = System.currentTimeMillis();
    }

    /**
     * Called from binder threads by CallbackStub; wraps the result in a BindTask and posts it as
     * message 1 with the caller's sequence, so results for an older attempt are dropped.
     */
    protected void onConnectionResult(int statusCode, IBinder binder, Bundle extras, int sequence) {
        Handler handler = this.handler;
        Handler target = Integer.parseInt("0") != 0 ? null : this.handler;
        handler.sendMessage(target.obtainMessage(1, sequence, -1, new BindTask(statusCode, binder, extras)));
    }

    void onStateChanged(int state, T client) {
    }

    public boolean requiresGooglePlayServices() {
        return false;
    }

    /**
     * Message 6 carries the reason in arg2; the handler moves through state 5 to 1 and passes the
     * reason to onConnectionSuspended. requestService sends 1 when the broker has died.
     */
    public void postErrorMessage(int reason) {
        Handler handler = this.handler;
        Handler target = Integer.parseInt("0") != 0 ? null : this.handler;
        handler.sendMessage(target.obtainMessage(6, connectionSequence.get(), reason));
    }

    /**
     * payload becomes arg1, the value the handler compares with connectionSequence, so callers
     * pass a sequence number; the FallbackTask is given messageType as its status and a null
     * bundle.
     */
    protected final void postStatusMessage(int messageType, Bundle extra, int payload) {
        Handler handler = this.handler;
        Handler target = Integer.parseInt("0") != 0 ? null : this.handler;
        handler.sendMessage(target.obtainMessage(7, payload, -1, new FallbackTask(messageType, null)));
    }

    public boolean isConnected() {
        synchronized (stateLock) {
            return connectionState == 4;
        }
    }

    protected abstract String getServiceDescriptor();

    /**
     * The sequence is bumped first so messages already queued for this attempt are discarded.
     * Cleared holders later run only onCleanup, and setState(1) unbinds.
     */
    public void disconnect() {
        connectionSequence.incrementAndGet();
        synchronized (pendingListeners) {
            int size = pendingListeners.size();
            for (int i = 0; i < size; i++) {
                pendingListeners.get(i).clear();
            }
            pendingListeners.clear();
        }
        synchronized (serviceLock) {
            remoteService = null;
        }
        setState(1, null);
    }

    protected abstract T asInterface(IBinder iBinder);

    /**
     * State and service are copied under stateLock and the broker under serviceLock, then written
     * without holding either lock. Each time line appears only when its timestamp is above zero.
     */
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        int state;
        T t;
        synchronized (stateLock) {
            state = this.connectionState;
            t = service;
        }
        EncodedBytes encodedBytes;
        synchronized (serviceLock) {
            encodedBytes = remoteService;
        }
        PrintWriter header = writer.append(prefix);
        int headerId = Integer.parseInt("0") != 0 ? 1 : 3;
        int salt = StringDecoder.salt();
        header.append(StringDecoder.decode(headerId, salt * 3 % salt == 0 ? "" : StringDecoder.decode(28, "")));
        String stateName;
        salt = StringDecoder.salt();
        switch (state) {
            case 1:
                stateName = StringDecoder.decode(117, salt * 5 % salt == 0 ? "" : StringDecoder.decode(69, ""));
                break;
            case 2:
                stateName = StringDecoder.decode(875, salt * 5 % salt == 0 ? "" : TextUtil.transform("", 8));
                break;
            case 3:
                stateName = StringDecoder.decode(90, salt * 2 % salt == 0 ? "" : TextUtil.transform("", 13));
                break;
            case 4:
                stateName = StringDecoder.decode(4, salt * 2 % salt == 0 ? "" : StringDecoder.decode(126, ""));
                break;
            case 5:
                stateName = StringDecoder.decode(363, salt * 2 % salt == 0 ? "" : StringDecoder.decode(52, ""));
                break;
            default:
                stateName = StringDecoder.decode(6, salt * 3 % salt == 0 ? "" : TextUtil.transform("", 39));
                break;
        }
        writer.print(stateName);
        salt = StringDecoder.salt();
        writer.append(StringDecoder.decode(-49, salt * 3 % salt == 0 ? "" : TextUtil.transform("", 14)));
        if (t == null) {
            salt = StringDecoder.salt();
            writer.append(StringDecoder.decode(-11, salt * 2 % salt == 0 ? "" : TextUtil.transform("", 108)));
        } else {
            PrintWriter serviceWriter = writer.append(getServiceDescriptor());
            (Integer.parseInt("0") == 0 ? serviceWriter.append("") : serviceWriter).append(Integer.toHexString(System.identityHashCode(t.asBinder())));
        }
        salt = StringDecoder.salt();
        writer.append(StringDecoder.decode(31, salt * 4 % salt == 0 ? "" : TextUtil.transform("", 97)));
        if (encodedBytes == null) {
            salt = StringDecoder.salt();
            writer.println(StringDecoder.decode(123, salt * 2 % salt == 0 ? "" : TextUtil.transform("", 10)));
        } else {
            salt = StringDecoder.salt();
            writer.append(StringDecoder.decode(33, salt * 4 % salt == 0 ? "" : StringDecoder.decode(27, ""))).println(Integer.toHexString(System.identityHashCode(encodedBytes.asBinder())));
        }
        salt = StringDecoder.salt();
        // Locale.US keeps the formatted dates the same on every device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(3, salt * 2 % salt == 0 ? "" : StringDecoder.decode(67, "")), Locale.US);
        if (this.lastConnectedTime > 0L) {
            PrintWriter line = writer.append(prefix);
            int labelId = Integer.parseInt("0") != 0 ? 1 : 13;
            salt = StringDecoder.salt();
            line = line.append(StringDecoder.decode(labelId, salt * 5 % salt == 0 ? "" : TextUtil.transform("", 89)));
            long time = this.lastConnectedTime;
            String formatted = simpleDateFormat.format(new Date(this.lastConnectedTime));
            // The capacity adds 21 to the formatted length: up to 20 characters for a long such as
            // -9223372036854775808, plus the space.
            line.println(new StringBuilder(String.valueOf(formatted).length() + 21).append(time).append(" ").append(formatted).toString());
        }
        if (this.lastSuspendedTime > 0L) {
            PrintWriter line = writer.append(prefix);
            int labelId = Integer.parseInt("0") != 0 ? 1 : 6;
            salt = StringDecoder.salt();
            line.append(StringDecoder.decode(labelId, salt * 3 % salt == 0 ? "" : StringDecoder.decode(100, "")));
            int cause = this.lastSuspendedCause;
            String causeName;
            // Causes 1 and 2 get names; any other cause is printed as its number.
            if (cause == 1) {
                salt = StringDecoder.salt();
                causeName = StringDecoder.decode(4, salt * 5 % salt == 0 ? "" : TextUtil.transform("", 61));
            } else if (cause == 2) {
                salt = StringDecoder.salt();
                causeName = StringDecoder.decode(31, salt * 3 % salt == 0 ? "" : TextUtil.transform("", 78));
            } else {
                causeName = String.valueOf(cause);
            }
            writer.append(causeName);
            salt = StringDecoder.salt();
            PrintWriter timeLine = writer.append(StringDecoder.decode(-12, salt * 4 % salt == 0 ? "" : TextUtil.transform("", 41)));
            long time = this.lastSuspendedTime;
            String formatted = simpleDateFormat.format(new Date(this.lastSuspendedTime));
            timeLine.println(new StringBuilder(String.valueOf(formatted).length() + 21).append(time).append(" ").append(formatted).toString());
        }
        if (this.lastFailedTime > 0L) {
            PrintWriter line = writer.append(prefix);
            int labelId = Integer.parseInt("0") != 0 ? 1 : 103;
            salt = StringDecoder.salt();
            String label = StringDecoder.decode(labelId, salt * 3 % salt == 0 ? "" : TextUtil.transform("", 71));
            int code = 1;
            if (Integer.parseInt("0") == 0) {
                line = line.append(label);
                code = this.lastFailedCode;
            }
            // The stored code is turned into text by ErrorCodes.getErrorString before the time is
            // written.
            line.append(ErrorCodes.getErrorString(code));
            salt = StringDecoder.salt();
            PrintWriter timeLine = writer.append(StringDecoder.decode(-72, salt * 4 % salt == 0 ? "" : StringDecoder.decode(32, "")));
            long time = this.lastFailedTime;
            String formatted = simpleDateFormat.format(new Date(this.lastFailedTime));
            timeLine.println(new StringBuilder(String.valueOf(formatted).length() + 21).append(time).append(" ").append(formatted).toString());
        }
    }

    /**
     * A null listener is rejected by checkNotNull before anything changes; setState(2) then starts
     * the first binding.
     */
    public void connect(ConnectionFailedListener connectionFailedListener2) {
        int salt = TextUtil.randomKey();
        ConnectionFailedListener checked = (ConnectionFailedListener) Preconditions.checkNotNull(connectionFailedListener2, TextUtil.transform(salt * 3 % salt != 0 ? StringDecoder.decode(86, "") : "", 67));
        if (Integer.parseInt("0") == 0) {
            this.connectionFailedListener = checked;
        }
        setState(2, null);
    }

    public boolean requiresSignIn() {
        return false;
    }

    /**
     * Builds a GetRequest (required version, caller package, extras, scopes when the set is
     * non-null) and sends it to the broker with a CallbackStub tagged with the current sequence.
     * With no broker it only logs a warning, and no result message follows.
     */
    public void requestService(ServiceInterface serviceInterface, Set<Scope> set) {
        Bundle extras = createGetServiceExtras();
        GetRequest request = Integer.parseInt("0") != 0 ? null : new GetRequest(requiredVersion);
        request.arguments = context.getPackageName();
        request.extras = extras;
        if (set != null) {
            request.scopes = set.toArray(new Scope[set.size()]);
        }
        // Sign-in requests use getAccount, or a fixed fallback account when that is null, and
        // attach the given interface's binder; otherwise an account is set only when
        // requiresGooglePlayServices is true.
        if (requiresSignInAccount()) {
            int nameSalt;
            int typeSalt;
            request.account = getAccount() != null ? getAccount()
                    : new Account(TextUtil.transform((nameSalt = TextUtil.randomKey()) * 5 % nameSalt != 0 ? StringDecoder.decode(75, "") : "", 69),
                    TextUtil.transform((typeSalt = TextUtil.randomKey()) * 2 % typeSalt != 0 ? TextUtil.transform("", 71) : "", 6));
            if (serviceInterface != null) {
                request.binder = serviceInterface.asBinder();
            }
        } else if (requiresGooglePlayServices()) {
            request.account = getAccount();
        }
        request.features = EMPTY_FEATURES;
        request.availableFeatures = getAvailableFeatures();
        Exception failure;
        try {
            synchronized (serviceLock) {
                EncodedBytes broker = remoteService;
                if (broker != null) {
                    broker.getService(new CallbackStub(this, connectionSequence.get()), request);
                } else {
                    int tagSalt = TextUtil.randomKey();
                    String tag = tagSalt * 3 % tagSalt != 0 ? StringDecoder.decode(57, "") : "";
                    tag = Integer.parseInt("0") == 0 ? TextUtil.transform(tag, 5) : tag;
                    int messageSalt = TextUtil.randomKey();
                    Log.w(tag, TextUtil.transform(messageSalt * 3 % messageSalt != 0 ? StringDecoder.decode(14, "") : "", 5));
                }
                return;
            }
        } catch (DeadObjectException e) {
            int tagSalt = TextUtil.randomKey();
            String tag = tagSalt * 5 % tagSalt == 0 ? "" : StringDecoder.decode(125, "");
            if (Integer.parseInt("0") == 0) {
                tag = TextUtil.transform(tag, 18);
            }
            int messageSalt = TextUtil.randomKey();
            String message = messageSalt * 4 % messageSalt != 0 ? StringDecoder.decode(124, "") : "";
            if (Integer.parseInt("0") == 0) {
                message = TextUtil.transform(message, -65);
            }
            Log.w(tag, message, e);
            postErrorMessage(1);
            return;
        } catch (SecurityException e2) {
            throw e2;
        } catch (RemoteException | RuntimeException e3) {
            failure = e3;
        }
        int tagSalt = TextUtil.randomKey();
        String tag = tagSalt * 2 % tagSalt == 0 ? "" : TextUtil.transform("", 100);
        if (Integer.parseInt("0") == 0) {
            tag = TextUtil.transform(tag, 5);
        }
        int messageSalt = TextUtil.randomKey();
        String message = messageSalt * 3 % messageSalt == 0 ? "" : StringDecoder.decode(90, "");
        if (Integer.parseInt("0") == 0) {
            message = TextUtil.transform(message, 95);
        }
        Log.w(tag, message, failure);
        // Other failures post a BindTask with status 8, which sets state 1 and gives
        // OperationStatus(8, null) to the failure callback.
        onConnectionResult(Integer.parseInt("0") != 0 ? 0 : 8, null, null, connectionSequence.get());
    }

    public boolean isTelemetryEnabled() {
        return true;
    }

    public int getMinApkVersion() {
        return ApiAvailabilityBase.clientVersion;
    }

    /**
     * True only for states 2 and 3; state 4 returns false, so the handler releases result messages
     * that arrive once connected or idle.
     */
    public boolean isConnectingOrConnected() {
        synchronized (stateLock) {
            int state = connectionState;
            return state == 2 || state == 3;
        }
    }

    /**
     * Reads the volatile field once so the null check and the dereference see the same object;
     * null until onAccountResult has run.
     */
    public final CacheKey[] getLastFeatures() {
        ResponseData data = responseData;
        if (data == null) {
            return null;
        }
        return data.cacheKeys;
    }

    /**
     * Returns the bound package only in state 4 with settings present; otherwise it throws a
     * RuntimeException, and the catch covers only ServiceDetachedException.
     */
    public String getConnectionPackage() {
        try {
            if (isConnected()) {
                ConnectionDetails details = settings;
                if (details != null) {
                    return details.getPackageName();
                }
            }
            int salt = StringDecoder.salt();
            throw new RuntimeException(StringDecoder.decode(67, salt * 4 % salt != 0 ? TextUtil.transform("", 23) : ""));
        } catch (ServiceDetachedException e) {
            return null;
        }
    }

    /**
     * Throws on every call, so only subclasses that override it can return an intent.
     */
    public Intent getSignInIntent() {
        int salt = TextUtil.randomKey();
        throw new UnsupportedOperationException(TextUtil.transform(salt * 4 % salt != 0 ? TextUtil.transform("", 12) : "", 765));
    }

    public boolean requiresSignInAccount() {
        return false;
    }

    /**
     * Binder of the current broker, or null when none is bound; read under serviceLock.
     */
    public IBinder getBinder() {
        synchronized (serviceLock) {
            EncodedBytes broker = remoteService;
            if (broker == null) {
                return null;
            }
            return broker.asBinder();
        }
    }

    /**
     * A ServiceDetachedException from the callback is swallowed; any other exception reaches the
     * caller.
     */
    public void runReadyCallback(ReadyCallback callback) {
        try {
            callback.onReady();
        } catch (ServiceDetachedException e) {
        }
    }

    protected abstract String getServiceName();

    public Bundle getConnectionHints() {
        return null;
    }

    /**
     * Throws IllegalStateException in every state but 4.
     */
    public final void checkConnected() {
        if (!isConnected()) {
            int salt = StringDecoder.salt();
            throw new IllegalStateException(StringDecoder.decode(5, salt * 2 % salt == 0 ? "" : TextUtil.transform("", 16)));
        }
    }

    protected boolean shouldRetryConnect() {
        return false;
    }

    /**
     * Binder callback given to the broker. It captures the sequence at creation and drops its
     * client after the first result, so a second result fails the null check rather than reaching
     * the client.
     */
    public static final class CallbackStub extends ServiceCallbacks.CallbackStubBase {
        private ServiceClient client;
        private final int sequence;

        public CallbackStub(ServiceClient client, int sequence) {
            this.client = client;
            this.sequence = sequence;
        }

        @Override
        public final void reportError(int status, Bundle bundle) {
            int tagId;
            int tagSalt;
            if (Integer.parseInt("0") != 0) {
                tagId = 1;
                tagSalt = 1;
            } else {
                tagId = 69;
                tagSalt = StringDecoder.salt();
            }
            String tag = StringDecoder.decode(tagId, tagSalt * 5 % tagSalt != 0 ? StringDecoder.decode(63, "") : "");
            int messageId = Integer.parseInt("0") != 0 ? 1 : -37;
            int messageSalt = StringDecoder.salt();
            Log.wtf(tag, StringDecoder.decode(messageId, messageSalt * 5 % messageSalt == 0 ? "" : StringDecoder.decode(115, "")), new Exception());
        }

        @Override
        public final void onAccountResult(int statusCode, IBinder accountCode, ResponseData data) {
            ServiceClient current = this.client;
            int salt = Integer.parseInt("0") != 0 ? 1 : TextUtil.randomKey();
            String message = salt * 3 % salt == 0 ? "" : TextUtil.transform("", 74);
            if (Integer.parseInt("0") == 0) {
                message = TextUtil.transform(message, 26);
            }
            Preconditions.checkNotNull(current, message);
            Preconditions.checkNotNull(data);
            this.client.setResponseData(data);
            onResult(statusCode, accountCode, data.bundle);
        }

        @Override
        public final void onResult(int statusCode, IBinder broker, Bundle extras) {
            ServiceClient current = this.client;
            int salt = Integer.parseInt("0") != 0 ? 1 : TextUtil.randomKey();
            String message = salt * 4 % salt != 0 ? TextUtil.transform("", 105) : "";
            if (Integer.parseInt("0") == 0) {
                message = TextUtil.transform(message, 57);
            }
            Preconditions.checkNotNull(current, message);
            if (Integer.parseInt("0") == 0) {
                this.client.onConnectionResult(statusCode, broker, extras, this.sequence);
            }
            this.client = null;
        }
    }

    /**
     * Connection outcome delivered on the handler thread with Boolean.TRUE as its listener. A
     * status of 0 means the binding succeeded and tryFallback decides the rest, while any other
     * status ends the attempt in state 1.
     */
    private abstract class ConnectTask extends ListenerHolder {
        private final int statusCode;
        private final Bundle extras;

        protected ConnectTask(int statusCode, Bundle extras) {
            super(Boolean.TRUE);
            this.statusCode = statusCode;
            this.extras = extras;
        }

        @Override
        protected final void handleResult(Object result) {
            Boolean flag = (Boolean) result;
            PendingIntent pendingIntent = null;
            // A missing listener value just returns to state 1 without reporting anything.
            if (flag == null) {
                setState(1, null);
                return;
            }
            int code = this.statusCode;
            if (code != 0) {
                // Status 10 is raised as IllegalStateException after returning to state 1, with a
                // message formatted from a class name, getServiceName and getServiceDescriptor.
                if (code == 10) {
                    setState(1, null);
                    int salt = TextUtil.randomKey();
                    throw new IllegalStateException(String.format(TextUtil.transform(salt * 4 % salt != 0 ? TextUtil.transform("", 116) : "", 35),
                            getClass().getSimpleName(), getServiceName(), getServiceDescriptor()));
                }
                if (Integer.parseInt("0") == 0) {
                    setState(1, null);
                }
                // For other non-zero statuses a PendingIntent is read from the extras under a
                // fixed key; for example BindTask(8, null, null) has no extras and reports
                // OperationStatus(8, null).
                Bundle extras = this.extras;
                if (extras != null) {
                    int salt = Integer.parseInt("0") != 0 ? 1 : TextUtil.randomKey();
                    pendingIntent = (PendingIntent) extras.getParcelable(TextUtil.transform(salt * 4 % salt != 0 ? TextUtil.transform("", 32) : "", 6));
                }
                onFailed(new OperationStatus(this.statusCode, pendingIntent));
            } else if (!tryFallback()) {
                if (Integer.parseInt("0") == 0) {
                    setState(1, null);
                }
                onFailed(new OperationStatus(8, null));
            }
        }

        @Override
        protected final void onCleanup() {
        }

        protected abstract void onFailed(OperationStatus result);

        protected abstract boolean tryFallback();
    }

    /**
     * Result of the broker's service request, posted as message 1. Failures go to the failure
     * callback, and success validates the returned binder and enters state 4.
     */
    protected final class BindTask extends ConnectTask {

        private final IBinder binder;

        public BindTask(int statusCode, IBinder binder, Bundle bundle) {
            super(statusCode, bundle);
            this.binder = binder;
        }

        @Override
        protected final void onFailed(OperationStatus result) {
            if (failureCallback != null) {
                failureCallback.onResult(result);
            }
            recordFailure(result);
        }

        @Override
        protected final boolean tryFallback() {
            String descriptor;
            try {
                descriptor = binder.getInterfaceDescriptor();
            } catch (RemoteException e) {
                int tagId;
                int tagSalt;
                if (Integer.parseInt("0") != 0) {
                    tagId = 1;
                    tagSalt = 1;
                } else {
                    tagId = 40;
                    tagSalt = StringDecoder.salt();
                }
                String tag = StringDecoder.decode(tagId, tagSalt * 4 % tagSalt != 0 ? StringDecoder.decode(32, "") : "");
                int messageId = Integer.parseInt("0") != 0 ? 1 : 5;
                int messageSalt = StringDecoder.salt();
                Log.w(tag, StringDecoder.decode(messageId, messageSalt * 5 % messageSalt != 0 ? StringDecoder.decode(30, "") : ""));
                return false;
            }
            if (!getServiceDescriptor().equals(descriptor)) {
                int tagId;
                int tagSalt;
                if (Integer.parseInt("0") != 0) {
                    tagId = 1;
                    tagSalt = 1;
                } else {
                    tagId = 166;
                    tagSalt = StringDecoder.salt();
                }
                String tag = StringDecoder.decode(tagId, tagSalt * 3 % tagSalt != 0 ? TextUtil.transform("", 98) : "");
                String expected = Integer.parseInt("0") != 0 ? null : getServiceDescriptor();
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(expected).length() + 34 + String.valueOf(descriptor).length());
                int firstId = Integer.parseInt("0") != 0 ? 1 : 18;
                int firstSalt = StringDecoder.salt();
                String first = StringDecoder.decode(firstId, firstSalt * 4 % firstSalt != 0 ? TextUtil.transform("", 7) : "");
                if (Integer.parseInt("0") == 0) {
                    stringBuilder.append(first);
                    stringBuilder.append(expected);
                }
                int secondId;
                int secondSalt;
                if (Integer.parseInt("0") != 0) {
                    secondId = 1;
                    secondSalt = 1;
                } else {
                    secondId = 95;
                    secondSalt = StringDecoder.salt();
                }
                String second = StringDecoder.decode(secondId, secondSalt * 4 % secondSalt == 0 ? "" : StringDecoder.decode(43, ""));
                if (Integer.parseInt("0") == 0) {
                    stringBuilder.append(second);
                    stringBuilder.append(descriptor);
                }
                Log.e(tag, stringBuilder.toString());
                return false;
            }
            T t = asInterface(binder);
            if (t != null && (compareAndSetState(2, 4, t) || compareAndSetState(3, 4, t))) {
                if (Integer.parseInt("0") == 0) {
                    connectionResult = null;
                }
                Bundle hints = getConnectionHints();
                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnected(hints);
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Outcome of a binding, posted as message 7. The bundle argument is not passed on, so a
     * failure never carries a PendingIntent.
     */
    protected final class FallbackTask extends ConnectTask {

        public FallbackTask(int statusCode, Bundle bundle) {
            super(statusCode, null);
        }

        @Override
        protected final void onFailed(OperationStatus result) {
            if (shouldRetryConnect() && canBindService()) {
                sendStateMessage(16);
                return;
            }
            if (Integer.parseInt("0") == 0) {
                connectionFailedListener.onFailure(result);
            }
            recordFailure(result);
        }

        @Override
        protected final boolean tryFallback() {
            try {
                connectionFailedListener.onFailure(OperationStatus.DEFAULT_INSTANCE);
                return true;
            } catch (ServiceDetachedException e) {
                return false;
            }
        }
    }

    /**
     * Listener that turns a successful status into requestService with getScopes and no interface
     * binder, and passes any other status to the failure callback. A ServiceDetachedException is
     * swallowed.
     */
    public class FailureForwarder implements ConnectionFailedListener {

        @Override
        public void onFailure(OperationStatus status) {
            try {
                if (status.isSuccess()) {
                    ServiceClient<T> client = ServiceClient.this;
                    client.requestService(null, client.getScopes());
                    return;
                }
                if (failureCallback != null) {
                    failureCallback.onResult(status);
                }
            } catch (ServiceDetachedException e) {
            }
        }
    }

    /**
     * Holds a listener until delivered or cleared; delivered tracks whether deliver already ran so
     * a repeat can be logged.
     */
    protected abstract class ListenerHolder<TListener> {

        private TListener listener;
        private boolean delivered;

        public ListenerHolder(TListener tListener) {
            this.listener = tListener;
            this.delivered = false;
        }

        /**
         * Clearing under the holder's own monitor means a later deliver sees null and runs only
         * onCleanup.
         */
        public final void clear() {
            synchronized (this) {
                this.listener = null;
            }
        }

        /**
         * Takes the list lock after releasing the holder lock, so the two are never held together
         * here.
         */
        public final void remove() {
            clear();
            synchronized (pendingListeners) {
                pendingListeners.remove(this);
            }
        }

        protected abstract void handleResult(TListener obj);

        protected abstract void onCleanup();

        /**
         * The listener is read under the lock but handleResult runs outside it, so a callback
         * cannot block clear. If handleResult throws a RuntimeException, onCleanup runs and the
         * exception propagates before the holder is marked delivered or removed.
         */
        public final void deliver() {
            TListener current;
            synchronized (this) {
                current = listener;
                // warn when the same holder is delivered more than once
                if (delivered) {
                    int tagId;
                    int tagSalt;
                    if (Integer.parseInt("0") != 0) {
                        tagId = 1;
                        tagSalt = 1;
                    } else {
                        tagSalt = StringDecoder.salt();
                        tagId = 3;
                    }
                    String tag = StringDecoder.decode(tagId, tagSalt * 4 % tagSalt != 0 ? StringDecoder.decode(90, "") : "");
                    String self = String.valueOf(this);
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(self).length() + 47);
                    int firstSalt = StringDecoder.salt();
                    String first = StringDecoder.decode(1485, firstSalt * 4 % firstSalt == 0 ? "" : TextUtil.transform("", 60));
                    stringBuilder.append(first);
                    stringBuilder.append(self);
                    int secondSalt = StringDecoder.salt();
                    Log.w(tag, stringBuilder.append(StringDecoder.decode(2065, secondSalt * 3 % secondSalt == 0 ? "" : StringDecoder.decode(84, ""))).toString());
                }
            }
            if (current != null) {
                try {
                    handleResult(current);
                } catch (RuntimeException e) {
                    onCleanup();
                    throw e;
                }
            } else {
                onCleanup();
            }
            synchronized (this) {
                delivered = true;
            }
            remove();
        }
    }

    /**
     * Runs every posted message on the client's looper, where all state-driven callbacks happen.
     */
    final class ClientHandler extends SafeHandler {

        public ClientHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs cleanup on the holder in msg.obj and drops it from the pending list without
         * delivering it.
         */
        private void releaseListener(Message message) {
            ListenerHolder listenerHolder = Integer.parseInt("0") != 0 ? null : (ListenerHolder) message.obj;
            listenerHolder.onCleanup();
            listenerHolder.remove();
        }

        /**
         * Types 1, 2 and 7 carry a ListenerHolder in msg.obj; the other types carry statuses in
         * arg2.
         */
        private static boolean isListenerMessage(Message msg) {
            int what = msg.what;
            return what == 2 || what == 1 || what == 7;
        }

        @Override
        public final void handleMessage(Message msg) {
            // messages from an older connection attempt are discarded
            if (connectionSequence.get() != msg.arg1) {
                if (isListenerMessage(msg)) {
                    releaseListener(msg);
                }
                return;
            }
            // Result and failure messages that arrive while not in state 2 or 3 are released
            // rather than acted on, for example a BindTask arriving after disconnect reset the
            // state to 1.
            if (((msg.what == 1 || msg.what == 7) || ((msg.what == 4 && !shouldRetryConnect()) || msg.what == 5)) && !isConnectingOrConnected()) {
                releaseListener(msg);
            } else if (msg.what == 4) {
                // arg2 holds the status, 16 from sendStateMessage. If an alternate binding is
                // possible, state 3 starts it and the status waits for message 5; otherwise the
                // listener gets it now.
                connectionResult = Integer.parseInt("0") != 0 ? null : new OperationStatus(msg.arg2);
                if (canBindService() && !reconnecting) {
                    setState(3, null);
                    return;
                }
                OperationStatus operationStatus = connectionResult != null ? connectionResult : new OperationStatus(8);
                if (Integer.parseInt("0") == 0) {
                    connectionFailedListener.onFailure(operationStatus);
                }
                recordFailure(operationStatus);
            } else if (msg.what == 5) {
                // The alternate binding has failed too: report the status stored by message 4, or
                // 8 if none was stored.
                OperationStatus operationStatus2 = connectionResult != null ? connectionResult : new OperationStatus(8);
                if (Integer.parseInt("0") == 0) {
                    connectionFailedListener.onFailure(operationStatus2);
                }
                recordFailure(operationStatus2);
            } else if (msg.what == 3) {
                // An optional PendingIntent in obj is attached to the status from arg2.
                PendingIntent pendingIntent = msg.obj instanceof PendingIntent ? (PendingIntent) msg.obj : null;
                OperationStatus result = new OperationStatus(msg.arg2, pendingIntent);
                if (Integer.parseInt("0") == 0) {
                    connectionFailedListener.onFailure(result);
                }
                recordFailure(result);
            } else if (msg.what == 6) {
                // State 5 is entered before onConnectionSuspended so getServiceInstance throws
                // DeadObjectException during the callback. The final compare-and-set moves 5 to 1,
                // which unbinds, only if the callback did not change the state itself.
                if (Integer.parseInt("0") == 0) {
                    setState(5, null);
                }
                if (connectionCallbacks != null) {
                    connectionCallbacks.onConnectionSuspended(msg.arg2);
                }
                if (Integer.parseInt("0") == 0) {
                    recordSuspended(msg.arg2);
                }
                compareAndSetState(5, 1, null);
            } else if (msg.what != 2 || isConnected()) {
                if (isListenerMessage(msg)) {
                    ((ListenerHolder) msg.obj).deliver();
                    return;
                }
                int tagId;
                int tagSalt;
                if (Integer.parseInt("0") != 0) {
                    tagId = 1;
                    tagSalt = 1;
                } else {
                    tagSalt = StringDecoder.salt();
                    tagId = 45;
                }
                String tag = StringDecoder.decode(tagId, tagSalt * 4 % tagSalt == 0 ? "" : TextUtil.transform("", 73));
                int messageWhat = Integer.parseInt("0") != 0 ? 1 : msg.what;
                StringBuilder stringBuilder = new StringBuilder(45);
                int messageSalt = StringDecoder.salt();
                String prefix = StringDecoder.decode(2501, messageSalt * 5 % messageSalt == 0 ? "" : StringDecoder.decode(118, ""));
                if (Integer.parseInt("0") == 0) {
                    stringBuilder.append(prefix);
                    stringBuilder.append(messageWhat);
                }
                Log.wtf(tag, stringBuilder.toString(), new Exception());
            } else {
                // Type 2 while not connected is released without delivery.
                releaseListener(msg);
            }
        }
    }

    public interface ReadyCallback {
        void onReady();
    }

    /**
     * Receives connection outcomes from binding and handler failures.
     */
    public interface ConnectionFailedListener {
        void onFailure(OperationStatus result);
    }

    /**
     * Receives BindTask failures and the non-success statuses forwarded by FailureForwarder.
     */
    public interface ResultCallback {
        void onResult(OperationStatus status);
    }

    /**
     * onConnected runs after BindTask enters state 4; onConnectionSuspended gets the cause from
     * message 6, where 1 means the broker died or disconnected.
     */
    public interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);

        void onConnected(Bundle connectionHint);
    }

    /**
     * ServiceConnection for one binding attempt; its sequence tags the messages it posts so they
     * are ignored once a newer attempt exists.
     */
    public final class RemoteConnection implements ServiceConnection {

        private final int sequence;

        public RemoteConnection(int sequence) {
            this.sequence = sequence;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder is handled as a bind failure through sendStateMessage, which may lead
            // to the alternate binding.
            if (binder == null) {
                sendStateMessage(16);
                return;
            }
            synchronized (serviceLock) {
                int salt = StringDecoder.salt();
                // A same-process implementation of the broker interface is used directly;
                // otherwise the binder is wrapped in a ServiceProxy.
                IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.decode(7, salt * 5 % salt == 0 ? "" : StringDecoder.decode(34, "")));
                remoteService = queryLocalInterface != null && queryLocalInterface instanceof EncodedBytes
                        ? (EncodedBytes) queryLocalInterface : new ServiceProxy(binder);
            }
            // Posts status 0 under this connection's sequence; the handler delivers it as a
            // FallbackTask that notifies the connection listener.
            postStatusMessage(0, null, sequence);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // The broker is dropped first so requestService and getBinder stop using it before the
            // suspension message is handled.
            synchronized (serviceLock) {
                remoteService = null;
            }
            Handler handler = Integer.parseInt("0") != 0 ? null : ServiceClient.this.handler;
            // Message 6 with cause 1 sends the client through state 5 back to 1 and reports the
            // suspension.
            handler.sendMessage(ServiceClient.this.handler.obtainMessage(6, sequence, 1));
        }
    }
}
