// Stand-in for Play services' AutoManageHelper (obfuscated w0_2): clients an activity manages, connected when added.
package com.google.android.gms.common.api.internal;

import android.util.SparseArray;

import java.util.WeakHashMap;

import api.GoogleApiClient;
import app.gms.api.LifecycleHost;

public final class w0_2 {
    private static final WeakHashMap<LifecycleHost, w0_2> HELPERS = new WeakHashMap<>();
    private final SparseArray<GoogleApiClient> clients = new SparseArray<>();

    public static synchronized w0_2 h(LifecycleHost host) {
        w0_2 helper = HELPERS.get(host);
        if (helper == null) {
            helper = new w0_2();
            HELPERS.put(host, helper);
        }
        return helper;
    }

    public void j(int clientId, GoogleApiClient client, GoogleApiClient.OnConnectionFailedListener listener) {
        clients.put(clientId, client);
        if (listener != null) {
            client.registerConnectionFailedListener(listener);
        }
        client.connect();
    }
}
