// Stand-in for Play services maps' MapFragment (an android.app.Fragment): holds the renderer stand-in
// maps.GoogleMap, hands it to getMapAsync callbacks on the main thread, and stops its location updates when destroyed.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.maps.CameraUpdateFactory;
import maps.GoogleMap;
import maps.OnMapReadyCallback;

public class MapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // as MapsInitializer does: the marker image factory is served by the renderer
        CameraUpdateFactory.initialize(GoogleMap.descriptorFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty FrameLayout, unlike Play services' fragment, whose view holds the map.
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Callable from any thread, unlike Play services' getMapAsync, which requires the main thread.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (map == null) {
                    map = new GoogleMap(getActivity());
                }
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }
}
