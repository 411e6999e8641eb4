// Stand-in for Play services' GoogleApiClientImpl: connects the API clients the builder made.
// Each client first needs Play services on the device (the availability check of the tree's ApiAvailability);
// without it the connection fails at once and the failure listeners hear it on the client's looper, as on a device
// without Play services. With it, each client binds through the tree's own client code. Calls enqueued before the
// connection wait for it.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;

import api.Api;
import api.GoogleApiClient;
import api.Result;
import app.availability.ApiAvailability;
import app.availability.OperationStatus;
import app.binding.ClientSettings;
import app.binding.ServiceClient;
import app.gms.api.ConnectionCallbackRelay;
import app.gms.api.ServiceCallbacks;

public final class GoogleApiClientImpl extends GoogleApiClient implements ServiceCallbacks {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    private final Context context;
    private final Lock lock;
    private final Looper looper;
    private final Handler handler;
    private final ApiAvailability availability;
    private final Map<Api.AnyClientKey<?>, Api.Client> clients;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final List<ConnectionCallbackRelay> relays;
    private final List<BaseImplementation.ApiMethodImpl<?, ?>> pendingCalls = new ArrayList<>();
    private int state = DISCONNECTED;
    private int connectedClients;

    @SuppressWarnings("unchecked")
    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings settings, ApiAvailability availability,
               Api.AbstractClientBuilder signInClientBuilder, Map optionalApis, List<ConnectionCallbacks> connectionCallbacks,
               List<OnConnectionFailedListener> failedListeners, Map clients, int clientId, int signInMode,
               ArrayList<ConnectionCallbackRelay> relays, boolean autoManaged) {
        // Settings, the sign-in client builder, optional APIs, client id, sign-in mode and
        // auto-management are ignored here, while Play services' client uses them for sign-in and
        // auto-managed connections.
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        this.handler = new Handler(looper);
        this.availability = availability;
        this.clients = clients;
        this.connectionCallbacks = new CopyOnWriteArrayList<>(connectionCallbacks);
        this.failedListeners = new CopyOnWriteArrayList<>(failedListeners);
        this.relays = relays;
    }

    // The sign-in mode: 1 when a client requires sign-in, 2 when one also provides it and options allow it, else 3.
    public static int selectSignInMode(Iterable<Api.Client> clients, boolean withOptions) {
        // Only requiresSignIn is read, so withOptions alone turns 1 into 2; Play services' check
        // also needs a client that provides sign-in.
        boolean requiresSignIn = false;
        for (Api.Client client : clients) {
            requiresSignIn |= client.requiresSignIn();
        }
        return requiresSignIn ? (withOptions ? 2 : 1) : 3;
    }

    @Override
    public void connect() {
        lock.lock();
        try {
            if (state != DISCONNECTED) {
                return;
            }
            state = CONNECTING;
            connectedClients = 0;
            for (ConnectionCallbackRelay relay : relays) {
                relay.setCallbacks(this);
            }
            for (Api.Client client : clients.values()) {
                int code = availability.resolveErrorCode(context, client.getMinApkVersion());
                if (code != 0) {
                    fail(new OperationStatus(code, null));
                    return;
                }
            }
            for (Api.Client client : clients.values()) {
                ServiceClient<?> serviceClient = (ServiceClient<?>) client;
                client.connect(serviceClient.new FailureForwarder());
            }
        } finally {
            lock.unlock();
        }
    }

    private void fail(final OperationStatus status) {
        state = DISCONNECTED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnConnectionFailedListener listener : failedListeners) {
                    listener.onConnectionFailed(status);
                }
            }
        });
    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            state = DISCONNECTED;
            pendingCalls.clear();
            for (Api.Client client : clients.values()) {
                client.disconnect();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Looper getLooper() {
        return looper;
    }

    @Override
    public boolean isConnected() {
        return state == CONNECTED;
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("state=").println(state);
        for (Api.Client client : clients.values()) {
            client.dump(prefix + "  ", fd, writer, args);
        }
    }

    @Override
    public <A extends Api.ClientBase, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T call) {
        lock.lock();
        try {
            if (state == CONNECTED) {
                run(call);
            } else {
                pendingCalls.add(call);
            }
            return call;
        } finally {
            lock.unlock();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void run(BaseImplementation.ApiMethodImpl call) {
        call.run(clients.get(call.getApi().getClientKey()));
    }

    // A client connected (through its relay); the whole client is connected when all are.
    @Override
    public void onConnected(Bundle connectionHint) {
        lock.lock();
        try {
            if (state != CONNECTING || ++connectedClients < clients.size()) {
                return;
            }
            state = CONNECTED;
            for (BaseImplementation.ApiMethodImpl<?, ?> call : pendingCalls) {
                run(call);
            }
            pendingCalls.clear();
        } finally {
            lock.unlock();
        }
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnected(connectionHint);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only relays the cause: state stays CONNECTED and nothing reconnects, whereas Play
        // services' client tries to restore the connection itself.
        for (ConnectionCallbacks callbacks : connectionCallbacks) {
            callbacks.onConnectionSuspended(cause);
        }
    }

    // A client's connection failed (through its relay).
    @Override
    public void onSignInFailed(OperationStatus status, Api<?> api, boolean autoManage) {
        lock.lock();
        try {
            for (Api.Client client : clients.values()) {
                client.disconnect();
            }
            fail(status);
        } finally {
            lock.unlock();
        }
    }
}
