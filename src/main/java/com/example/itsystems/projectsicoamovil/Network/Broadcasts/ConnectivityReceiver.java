/*
 * Relays connectivity broadcasts to one listener. On each broadcast it builds a NetworkChecker
 * from AppExecutors.get() and the receiving context, then hands it to the listener supplied at
 * construction.
 */
package com.example.itsystems.projectsicoamovil.Network.Broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.AppExecutors;
import connectivity.ConnectivityException;
import app.net.NetworkChecker;

public class ConnectivityReceiver extends BroadcastReceiver {

    private ConnectivityListener listener;

    /**
     * Leaves listener null, so onReceive needs the one-argument constructor before it can deliver
     * anything.
     */
    public ConnectivityReceiver() {
    }

    public ConnectivityReceiver(ConnectivityListener connectivityListener) {
        listener = connectivityListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A ConnectivityException thrown while building the checker or inside the listener is
        // dropped, so that broadcast reports nothing.
        try {
            NetworkChecker networkChecker = new NetworkChecker(AppExecutors.get(), context);
            listener.onNetworkState(networkChecker);
        } catch (ConnectivityException e) {
        }
    }

    public interface ConnectivityListener{
        void onNetworkState(NetworkChecker networkChecker);
    }
}
