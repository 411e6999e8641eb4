/*
 * Handles map taps in list mode. Each tap reopens the owner's info marker window and tests the
 * tapped point against the route list RVTecho. It shows the reused status toast with one of two
 * texts, chosen by that test, and moves a single red location marker to the spot. It reads and
 * writes the getGPS fields directly, so statusToast must already exist from onCreate before a tap
 * arrives.
 */
package com.example.itsystems.projectsicoamovil;

import maps.GoogleMap;

import app.maps.BitmapDescriptor;
import app.maps.MarkerOptions;

import androidx.core.content.ContextCompat;
import geometry.PathChecker;
import strings.StringDecoder;
import util.IconFactory;

import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements GoogleMap.OnMapClickListener {
    final getGPS owner;
    final GoogleMap googleMap;

    MapClickListener(getGPS gps, GoogleMap googleMap) {
        owner = gps;
        this.googleMap = googleMap;
    }

    // Logica de cuando se clickea en el punto en el mapa
    @Override
    public void onMapClick(LatLng clickedLatLng) {
        if (owner.infoMarker != null) {
            owner.infoMarker.showInfoWindow();
        }

        LatLng adjustedLatLng = new LatLng(clickedLatLng.latitude, clickedLatLng.longitude);
        boolean isInsideRoute = false;
        if (Integer.parseInt("0") == 0) {
            isInsideRoute = PathChecker.isOnPath(clickedLatLng, owner.RVTecho, true);
        }

        // The old marker is removed before the new one is assigned at the end, so at most one
        // tapped-point marker stays on the map.
        if (owner.pointMarker != null) {
            owner.pointMarker.remove();
        }

        // the message depends on whether the point lies inside the route
        if (isInsideRoute) {
            int key = StringDecoder.seed();
            owner.statusToast.setText(StringDecoder.decode(119, key * 3 % key == 0 ? "" : StringDecoder.decode(115, "")));
        } else {
            int key = StringDecoder.seed();
            owner.statusToast.setText(StringDecoder.decode(3, key * 2 % key == 0 ? "" : StringDecoder.decode(26, "")));
        }
        owner.statusToast.show();

        MarkerOptions marker = null;
        if (Integer.parseInt("0") == 0) {
            marker = new MarkerOptions();
        }
        marker = marker.position(adjustedLatLng);
        BitmapDescriptor icon = null;
        if (Integer.parseInt("0") == 0) {
            icon = IconFactory.create(owner, R.drawable.ic_location, ContextCompat.getColor(owner, android.R.color.holo_red_light));
        }
        owner.pointMarker = googleMap.addMarker(marker.icon(icon));
    }
}
