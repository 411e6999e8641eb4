// Stand-in for Play services' AutoManageHelper: clients an activity manages, connected when added.
package com.google.android.gms.common.api.internal;

import android.util.SparseArray;

import java.util.WeakHashMap;

import api.GoogleApiClient;
import app.gms.api.LifecycleHost;

public final class AutoManageHelper {
    private static final WeakHashMap<LifecycleHost, AutoManageHelper> HELPERS = new WeakHashMap<>();
    private final SparseArray<GoogleApiClient> clients = new SparseArray<>();

    public static synchronized AutoManageHelper getInstance(LifecycleHost host) {
        AutoManageHelper helper = HELPERS.get(host);
        if (helper == null) {
            helper = new AutoManageHelper();
            HELPERS.put(host, helper);
        }
        return helper;
    }

    public void addClient(int clientId, GoogleApiClient client, GoogleApiClient.OnConnectionFailedListener listener) {
        clients.put(clientId, client);
        if (listener != null) {
            client.registerConnectionFailedListener(listener);
        }
        // Connects as soon as the client is added, whereas Play services' helper connects and
        // disconnects with the host's start and stop.
        client.connect();
    }
}
