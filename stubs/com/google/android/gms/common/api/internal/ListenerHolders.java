// Stand-in for Play services' ListenerHolders: makes the ListenerHolder (app.location2.ListenerHolder, the renamed
// class the tree uses) of a listener, and its key.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

import app.location2.ListenerHolder;

public final class ListenerHolders {
    private ListenerHolders() {
    }

    public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper, String listenerType) {
        return new ListenerHolder<>(looper, listener, listenerType);
    }

    /**
     * Neither listener nor type is checked here, while Play services' version rejects a null
     * listener or an empty type.
     */
    public static <L> ListenerHolder.ListenerKey<L> createListenerKey(L listener, String listenerType) {
        return new ListenerHolder.ListenerKey<>(listener, listenerType);
    }
}
