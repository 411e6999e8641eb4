/*
 * Tests the getGPS map screen for each caller. Each test builds an Intent with one extra, sets the
 * activity up and drains the looper, then deviceAt feeds a platform location through the
 * LocationManager shadow. Positions are handed back through static latitud and longitud fields on
 * clas_actualizar, clas_imprimir and class_bico, so setUp clears them all and grants the
 * permission. orchardSquare loads a square polygon through RouteCallback. The tests check that a
 * fix inside the square is kept, while one outside it or a mock fix leaves the fields null.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.lifecycle.ObjectWrapper;
import session.MapRequestType;

// The map screen takes the device position from the platform LocationManager. The callers' extras are all keyed ""
// (hidden keys): the one value there is the request type (an int) or, when a String, every record field.
@RunWith(RobolectricTestRunner.class)
public class getGPSTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These statics keep their values from one test to the next in the same JVM, so each test
        // starts from null.
        clas_actualizar.latitud = null;
        clas_actualizar.longitud = null;
        clas_imprimir.latitud = null;
        clas_imprimir.longitud = null;
        class_bico.latitud = null;
        class_bico.longitud = null;
        // the location permission the screen asks for, under its hidden name
        shadowOf(app).grantPermissions("");
    }

    private getGPS open(Intent intent) {
        getGPS activity = Robolectric.buildActivity(getGPS.class, intent.setClass(app, getGPS.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void deviceAt(double latitude, double longitude, boolean mock) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // This flag marks the fix as coming from a mock provider; mockLocationRefused sets it to
        // true.
        location.setMock(mock);
        // The simulated fix reaches the screen's listener, and idle runs whatever it queues on the
        // main looper.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opened from clas_actualizar: Play services does not answer there, the platform position is stored for it.
    @Test
    public void positionForTheUpdateScreen() {
        getGPS activity = open(new Intent().putExtra("", MapRequestType.callers.catalogUpdate()));
        assertTrue(activity.map.isMyLocationEnabled());
        // 2 is GoogleMap.MAP_TYPE_SATELLITE.
        assertEquals(2, activity.map.getMapType());

        deviceAt(19.41, -102.05, false);

        assertEquals("19.41", clas_actualizar.latitud);
        assertEquals("-102.05", clas_actualizar.longitud);
        // Besides storing the position, the screen places a single marker for it.
        assertEquals(1, activity.map.getMarkers().size());
    }

    @Test
    public void mockLocationRefused() {
        open(new Intent().putExtra("", MapRequestType.callers.catalogUpdate()));

        deviceAt(19.41, -102.05, true);

        assertNull(clas_actualizar.latitud);
    }

    // A receipt's position (mode 0): the orchard's polygon lines arrive, a position inside it is taken.
    @Test
    public void positionInsideTheOrchardAccepted() {
        orchardSquare();

        // The square spans latitude 19.4000 to 19.4020 and longitude -102.0520 to -102.0500, so
        // 19.4010, -102.0510 is its centre.
        deviceAt(19.4010, -102.0510, false);

        // 19.4010 is stored as "19.401" because the double's string form drops the trailing zero.
        assertEquals("19.401", clas_imprimir.latitud);
        assertEquals("-102.051", clas_imprimir.longitud);
    }

    // The BICO screen's type (4) takes the same check and hands the position to class_bico.
    @Test
    public void positionInsideTheOrchardForTheBicoScreen() {
        orchardSquare(new Intent().putExtra("", MapRequestType.callers.bicoRegistration()));

        deviceAt(19.4010, -102.0510, false);

        assertEquals("19.401", class_bico.latitud);
        assertEquals("-102.051", class_bico.longitud);
        // The position goes only to the field of the caller named in the Intent, so
        // clas_imprimir's stays null.
        assertNull(clas_imprimir.latitud);
    }

    @Test
    public void positionOutsideTheOrchardRefused() {
        orchardSquare();

        // Latitude 19.4100 lies north of the square's 19.4020 edge while the longitude is inside
        // it, so the latitude alone puts this fix outside.
        deviceAt(19.4100, -102.0510, false);

        assertNull(clas_imprimir.latitud);
        assertNull(clas_imprimir.longitud);
    }

    // Orchard view (as from VerificarOrtofoto): a tap on the map is marked with the red location icon.
    @Test
    public void tapMarkedInTheOrchardView() {
        getGPS activity = open(new Intent().putExtra("", MapRequestType.callers.orchardVerification()));

        // Simulates a tap at the square's centre; the marker must sit exactly there, within 1e-9.
        activity.map.click(new LatLng(19.4010, -102.0510));

        assertEquals(19.4010, activity.map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertTrue(ObjectWrapper.unwrap(activity.map.getMarkers().get(0).getIcon().getRemoteObject()) instanceof Bitmap);
    }

    // Orchard "7" and its square polygon, its lines as FileLinesTask hands them (key, latitude, longitude).
    private getGPS orchardSquare() {
        // The String extra "7" matches the key that every polygon line below carries.
        return orchardSquare(new Intent().putExtra("", "7"));
    }

    private getGPS orchardSquare(Intent intent) {
        getGPS activity = open(intent);
        // onLinesLoaded is called directly with the four corners in order. The map must then show
        // one polyline of four points and must have moved its camera.
        new RouteCallback(activity).onLinesLoaded(Arrays.asList(
                new String[]{"7", "19.4000", "-102.0520"}, new String[]{"7", "19.4000", "-102.0500"},
                new String[]{"7", "19.4020", "-102.0500"}, new String[]{"7", "19.4020", "-102.0520"}));
        assertEquals(4, activity.map.getPolylines().get(0).getPoints().size());
        assertFalse(activity.map.getCameraMoves().isEmpty());
        return activity;
    }
}
