/*
 * Shows a satellite map, takes one accepted location fix and acts on it according to a request
 * type read from the launching Intent. onCreate reads the extras and, for the list, edit and
 * review types, starts a background route load whose callback fills RVTecho. It then requests the
 * location permission and the map. onMapReady builds the location client, wires the my-location
 * listeners and, in list mode, installs the tap listener. onMyLocationChange does the main work:
 * it rejects mock locations, checks the fix against the route, status and date range, and either
 * writes the coordinates into static fields or returns them as an activity result, then stops
 * updates.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import api.GoogleApiClient;

import app.availability.OperationStatus;

import androidx.core.content.ContextCompat;

import geometry.PathChecker;

import app.location.LocationApiConstants;
import app.location.LocationListener;
import app.location.TextUtil;

import maps.CameraUpdate;
import app.maps.CameraUpdateFactory;
import maps.GoogleMap;
import maps.OnMapReadyCallback;

import model.BitmapDescriptorFactory;
import app.maps.Marker;
import app.maps.MarkerOptions;
import app.maps.Polyline;
import app.maps.PolylineOptions;

import androidx.core.app.ActivityCompat;

import session.MapRequestType;

import strings.StringDecoder;

import app.task.FileLinesTask;

import app.ui.HueInfoWindowAdapter;

import app.date.AppPermissionScanner;
import app.date.PolylineStyles;
import util.PolygonParser;

import com.example.itsystems.projectsicoamovil.Models.PointModel;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class getGPS extends FragmentActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,                                          //servicio de google
        GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener {

    private GoogleApiClient apiClient;                  //el api ofrece muchos servicios de google
    private LocationRequest locationRequest;
    private Location lastLocation;                      //ultima localizacion
    GoogleMap map;                                      // para cuando el mapa este listo
    private Marker userMarker; // marca ubicacion actual
    /**
     * Coordinates of the last accepted fix; they stay 0.0 until onMyLocationChange accepts one.
     */
    double latitudDo = 0.0, longitudDo = 0.0;
    /**
     * onMapReady shows its top toast only while this is 1 and the request type is not list.
     */
    int primeraCarga = 1;

    // ============= Record and route data ==============
    Toast statusToast;
    /**
     * Mode code read from the Intent in onCreate, compared both with MapRequestType codes and with
     * the literals 0, 3 and 4 in onMyLocationChange.
     */
    int requestType;
    /**
     * Filled from the extras only for the list, edit and review types and null otherwise.
     * recordStatus must be non-null whenever an off-route fix is checked, because that check calls
     * equals on it.
     */
    String recordId, recordName, recordDetail, recordStatus;
    /**
     * infoMarker labels the route centroid in list mode; pointMarker is the last tapped point,
     * replaced by MapClickListener on each tap.
     */
    Marker infoMarker, pointMarker;
    /**
     * Starts empty and is replaced by drawRoute's result through RouteCallback. The on-path checks
     * use whatever list is held at that moment.
     */
    List<LatLng> RVTecho = new ArrayList<>();
    /**
     * Saved camera center; if either value is 0.0, onMapReady falls back to a fixed reference
     * point.
     */
    double latitudDeGuardado = 0.0, longitudDeGuard = 0.0;
    /**
     * Day range for accepting off-route fixes; both stay null unless both Intent values were
     * supplied.
     */
    Date startDate, endDate;

    // dibuja la ruta en el mapa y devuelve sus puntos
    final List<LatLng> drawRoute(GoogleMap gMap, List<PointModel> result) {
        // The polyline and the returned list get the same points in the same order. For null or
        // empty input, nothing is drawn, the camera stays put and an empty list is returned.
        List<LatLng> list = new ArrayList<>();
        if (result != null && result.size() > 0) {
            PolylineOptions line = null;
            if (Integer.parseInt("0") == 0) {
                line = new PolylineOptions();
            }
            for (PointModel point : result) {
                if (Integer.parseInt("0") == 0) {
                    line.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                list.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            Polyline polyline = gMap.addPolyline(line);
            int key = TextUtil.seed();
            polyline.setTag(TextUtil.decode(key * 3 % key == 0 ? "" : StringDecoder.decode(90, ""), 1767));
            LatLng centroid = null;
            if (Integer.parseInt("0") == 0) {
                PolylineStyles.applyPattern(polyline);
                centroid = PolylineStyles.computeCentroid(list);
            }
            // The camera zooms to level 17 on the centroid that PolylineStyles computes from the
            // point list.
            gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centroid, 17.0F));
            // Only in list mode is a marker added at the centroid, with the four record fields
            // joined without separators as its snippet. Its window is opened at once.
            if (requestType == MapRequestType.LIST.getCode()) {
                infoMarker = gMap.addMarker(new MarkerOptions()
                        .position(centroid)
                        .snippet(recordId + "" + recordName + "" + recordDetail + "" + recordStatus));
                infoMarker.showInfoWindow();
            }
        }
        return list;
    }

    /**
     * After printing the trace of an IOException or GeneralSecurityException, this returns null.
     * drawRoute treats null like an empty result, so RVTecho becomes an empty list.
     */
    final List<PointModel> parseLocations(List<String[]> content) {
        try {
            return PolygonParser.parse(this, content);
        } catch (IOException | GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Registers this activity for connection callbacks and failures, then connects. onConnected
     * later requests the updates. onRequestPermissionsResult calls this only when apiClient is
     * still null.
     */
    protected synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        if (Integer.parseInt("0") == 0) {
            builder = builder.addConnectionCallbacks(this);
        }
        apiClient = builder.addOnConnectionFailedListener(this).addApi(LocationApiConstants.API).build();
        apiClient.connect();
    }

    /**
     * A result of 0 (granted) returns true at once. Otherwise both branches request a single
     * permission with code 99 and return false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        int key = TextUtil.seed();
        int permissionLocation = ContextCompat.checkSelfPermission(this,
                TextUtil.decode(key * 4 % key != 0 ? TextUtil.decode("", 113) : "", 106));
        if (permissionLocation != 0) {
            int rationaleKey = TextUtil.seed();
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    TextUtil.decode(rationaleKey * 5 % rationaleKey != 0 ? StringDecoder.decode(85, "") : "", -1))) {
                String[] permissions = null;
                if (Integer.parseInt("0") == 0) {
                    permissions = new String[1];
                }
                int permissionKey = TextUtil.seed();
                String permission = permissionKey * 4 % permissionKey != 0 ? TextUtil.decode("", 126) : "";
                permissions[0] = Integer.parseInt("0") == 0 ? TextUtil.decode(permission, 6) : permission;
                ActivityCompat.requestPermissions(this, permissions, 99);
            } else {
                String[] permissions = null;
                if (Integer.parseInt("0") == 0) {
                    permissions = new String[1];
                }
                int permissionKey = TextUtil.seed();
                permissions[0] = TextUtil.decode(permissionKey * 2 % permissionKey != 0 ? TextUtil.decode("", 28) : "", 5);
                ActivityCompat.requestPermissions(this, permissions, 99);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    // ============= Google Location Methods ==============

    @Override
    public void onConnected(Bundle bundle) {
        // Requests updates every 1000 ms, at most one per 1000 ms, at balanced power accuracy, and
        // only if the permission is granted. onLocationChanged, the listener registered here, is
        // empty; fixes are handled by onMyLocationChange from the map layer.
        LocationRequest request = new LocationRequest();
        if (Integer.parseInt("0") == 0) {
            this.locationRequest = request;
        }
        request.setInterval(1000L);
        if (Integer.parseInt("0") == 0) {
            this.locationRequest.setFastestInterval(1000L);
        }
        if (Integer.parseInt("0") == 0) {
            this.locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        int key = 1;
        int shift = 1;
        if (Integer.parseInt("0") == 0) {
            key = StringDecoder.seed();
            shift = 1295;
        }
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode(shift, key * 3 % key != 0 ? TextUtil.decode("", 108) : "")) == 0) {
            LocationApiConstants.FUSED_LOCATION_API.requestLocationUpdates(this.apiClient, this.locationRequest, this);
        }
    }

    @Override
    // al pulsar el botón de ubicación en el mapa
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map apply its default behaviour of centring on the user; the
        // toast appears only outside list mode.
        if (requestType != MapRequestType.LIST.getCode()) {
            int key = TextUtil.seed();
            Toast.makeText(this, TextUtil.decode(key * 2 % key != 0 ? StringDecoder.decode(18, "") : "", 4), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onMyLocationChange(Location location) {
        // In list mode, fixes are not used: the info window is reopened and updates are removed.
        if (requestType == MapRequestType.LIST.getCode()) {
            if (infoMarker != null) {
                infoMarker.showInfoWindow();
            }
            if (apiClient != null) {
                LocationApiConstants.FUSED_LOCATION_API.removeLocationUpdates(apiClient, this);
            }
            return;
        }
        // Mock-location apps found by AppPermissionScanner, or a fix flagged as mock on API 18 and
        // later, end the call after a long toast. The early return skips removing updates, so the
        // next fix is checked again.
        if (AppPermissionScanner.hasMockLocationApps(this)) {
            int shift = 1;
            if (Integer.parseInt("0") == 0) {
                shift = 333;
            }
            int key = StringDecoder.seed();
            Toast.makeText(getApplicationContext(), StringDecoder.decode(shift, key * 2 % key == 0 ? "" : TextUtil.decode("", 52)), Toast.LENGTH_LONG).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= 18 && location.isFromMockProvider()) {
            int shift = 1;
            if (Integer.parseInt("0") == 0) {
                shift = -102;
            }
            int key = StringDecoder.seed();
            Toast.makeText(getApplicationContext(), StringDecoder.decode(shift, key * 2 % key == 0 ? "" : StringDecoder.decode(62, "")), Toast.LENGTH_LONG).show();
            return;
        }
        // From here the fix is accepted for display: the position fields are updated and a new
        // marker with hue 0 (red) is built to replace the previous userMarker.
        lastLocation = location;
        if (userMarker != null) {
            userMarker.remove();
        }
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        if (Integer.parseInt("0") == 0) {
            latitudDo = location.getLatitude();
        }
        MarkerOptions markerOptions = null;
        if (Integer.parseInt("0") == 0) {
            longitudDo = location.getLongitude();
            markerOptions = new MarkerOptions();
        }
        markerOptions.position(latlng);
        int titleKey = StringDecoder.seed();
        markerOptions.title(StringDecoder.decode(-41, titleKey * 4 % titleKey != 0 ? TextUtil.decode("", 4) : ""));
        if (Integer.parseInt("0") == 0) {
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
        }
        // In type 0, an off-route fix is blocked unless recordStatus equals the decoded expected
        // value and today falls between startDate and endDate inclusive.
        if (requestType == 0) {
            boolean isNear = PathChecker.isOnPath(latlng, RVTecho, true);
            Calendar calendar = null;
            if (Integer.parseInt("0") == 0) {
                // Truncating to midnight makes the range test compare days. For example, if
                // startDate is midnight of day one, a fix at 15:00 that day gives currentDate
                // equal to startDate, compareTo returns 0 and the start bound does not block it.
                calendar = Calendar.getInstance();
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.MINUTE, 0);
            }
            calendar.set(Calendar.SECOND, 0);
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.MILLISECOND, 0);
            }
            Date currentDate = calendar.getTime();

            // fuera de la ruta solo se acepta con el estado esperado y dentro del rango de fechas
            boolean blocked = false;
            // The conditions are evaluated left to right, so the status test runs before the null
            // checks on the dates. On the route, blocked stays false.
            if (!isNear) {
                int shift = Integer.parseInt("0") != 0 ? 1 : -8;
                int statusKey = StringDecoder.seed();
                blocked = !recordStatus.equals(StringDecoder.decode(shift, statusKey * 5 % statusKey != 0 ? TextUtil.decode("", 25) : ""))
                        || startDate == null || endDate == null
                        || currentDate.compareTo(startDate) < 0 || currentDate.compareTo(endDate) > 0;
            }
            // A blocked fix still gets the marker and the camera move, but its coordinates are not
            // written anywhere.
            if (blocked) {
                int messageKey = 1;
                int shift = 1;
                if (Integer.parseInt("0") == 0) {
                    messageKey = StringDecoder.seed();
                    shift = 4;
                }
                String message = StringDecoder.decode(shift, messageKey * 4 % messageKey != 0 ? StringDecoder.decode(1, "") : "");
                if (Integer.parseInt("0") == 0) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
                if (Integer.parseInt("0") == 0) {
                    userMarker = map.addMarker(markerOptions);
                }
                if (Integer.parseInt("0") == 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                }
                int toastKey = StringDecoder.seed();
                Toast.makeText(this, StringDecoder.decode(-65, toastKey * 3 % toastKey == 0 ? "" : StringDecoder.decode(96, "")), Toast.LENGTH_LONG).show();
            } else {
                // An accepted fix is stored as strings in the static longitud and latitud fields
                // of clas_imprimir.
                if (Integer.parseInt("0") == 0) {
                    clas_imprimir.longitud = String.valueOf(location.getLongitude());
                }
                clas_imprimir.latitud = String.valueOf(location.getLatitude());
                if (Integer.parseInt("0") == 0) {
                    userMarker = map.addMarker(markerOptions);
                }
                if (Integer.parseInt("0") == 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                }
                int toastKey = StringDecoder.seed();
                Toast.makeText(this, StringDecoder.decode(25, toastKey * 2 % toastKey == 0 ? "" : StringDecoder.decode(5, "")), Toast.LENGTH_LONG).show();
            }
        } else if (requestType == 3) {
            Intent output = new Intent();
            int longitudeKey = StringDecoder.seed();
            output.putExtra(StringDecoder.decode(-40, longitudeKey * 3 % longitudeKey == 0 ? "" : TextUtil.decode("", 44)), location.getLongitude());
            int latitudeKey = StringDecoder.seed();
            output.putExtra(StringDecoder.decode(68, latitudeKey * 3 % latitudeKey == 0 ? "" : StringDecoder.decode(105, "")), location.getLatitude());
            setResult(Integer.parseInt("0") == 0 ? -1 : 1, output);
            finish();
        } else if (requestType != 4) {
            if (Integer.parseInt("0") == 0) {
                clas_actualizar.longitud = String.valueOf(location.getLongitude());
            }
            clas_actualizar.latitud = String.valueOf(location.getLatitude());
            if (Integer.parseInt("0") == 0) {
                userMarker = map.addMarker(markerOptions);
            }
            if (Integer.parseInt("0") == 0) {
                map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
            }
            int toastKey = StringDecoder.seed();
            Toast.makeText(this, StringDecoder.decode(104, toastKey * 2 % toastKey == 0 ? "" : TextUtil.decode("", 38)), Toast.LENGTH_LONG).show();
        } else {
            // Type 4 runs the same day-truncated route, status and date check as type 0 against a
            // separately decoded status value. Accepted fixes go to class_bico, and a blocked fix
            // shows one toast instead of two.
            boolean isNear = PathChecker.isOnPath(latlng, RVTecho, true);
            // fecha actual a medianoche para compararla con el rango permitido
            Calendar calendar = null;
            if (Integer.parseInt("0") == 0) {
                calendar = Calendar.getInstance();
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.MINUTE, 0);
            }
            calendar.set(Calendar.SECOND, 0);
            if (Integer.parseInt("0") == 0) {
                calendar.set(Calendar.MILLISECOND, 0);
            }
            Date currentDate = calendar.getTime();

            boolean blocked = false;
            if (!isNear) {
                int shift = Integer.parseInt("0") != 0 ? 1 : 174;
                int statusKey = StringDecoder.seed();
                blocked = !recordStatus.equals(StringDecoder.decode(shift, statusKey * 5 % statusKey == 0 ? "" : StringDecoder.decode(62, "")))
                        || startDate == null || endDate == null
                        || currentDate.compareTo(startDate) < 0 || currentDate.compareTo(endDate) > 0;
            }
            if (blocked) {
                int messageKey = 1;
                int shift = 1;
                if (Integer.parseInt("0") == 0) {
                    shift = -4;
                    messageKey = StringDecoder.seed();
                }
                String message = StringDecoder.decode(shift, messageKey * 5 % messageKey != 0 ? StringDecoder.decode(78, "") : "");
                if (Integer.parseInt("0") == 0) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
                if (Integer.parseInt("0") == 0) {
                    userMarker = map.addMarker(markerOptions);
                }
                map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
            } else {
                if (Integer.parseInt("0") == 0) {
                    class_bico.longitud = String.valueOf(location.getLongitude());
                }
                class_bico.latitud = String.valueOf(location.getLatitude());
                if (Integer.parseInt("0") == 0) {
                    userMarker = map.addMarker(markerOptions);
                }
                if (Integer.parseInt("0") == 0) {
                    map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                }
                int toastKey = StringDecoder.seed();
                Toast.makeText(this, StringDecoder.decode(-69, toastKey * 2 % toastKey == 0 ? "" : StringDecoder.decode(115, "")), Toast.LENGTH_LONG).show();
            }
        }
        // Any branch that reaches here ends tracking after a single fix, including type 3, which
        // has already called finish.
        if (apiClient != null) {
            LocationApiConstants.FUSED_LOCATION_API.removeLocationUpdates(apiClient, this);
        }
    }

    @Override
    public void onConnectionFailed(OperationStatus connectionResult) {
    }

    // ============= OnMapReady Method ==============

    @Override
    // carga los datos del mapa si todo esta bien
    public void onMapReady(GoogleMap googleMap) {
        // The my-location layer and both listeners are set up only if the permission is already
        // granted. A later grant through onRequestPermissionsResult enables the layer but does not
        // register these listeners.
        map = googleMap;
        int key = 1;
        if (Integer.parseInt("0") == 0) {
            key = TextUtil.seed();
        }
        String permission = key * 4 % key == 0 ? "" : StringDecoder.decode(23, "");
        if (ContextCompat.checkSelfPermission(this, TextUtil.decode(permission, 5)) == 0) {
            buildApiClient();
            map.setMyLocationEnabled(Integer.parseInt("0") == 0);
            map.setOnMyLocationButtonClickListener(this);
            map.setOnMyLocationChangeListener(this);
        }
        LatLng reference;
        CameraUpdate updates = null;
        // Both saved coordinates must be non-zero to be used; otherwise a fixed reference point is
        // used. Both cases use zoom 8.
        if (latitudDeGuardado != 0.0 && longitudDeGuard != 0.0) {
            reference = new LatLng(latitudDeGuardado, longitudDeGuard);
            if (Integer.parseInt("0") == 0) {
                updates = CameraUpdateFactory.newLatLngZoom(reference, 8);
            }
        } else {
            reference = new LatLng(19.401104, -102.053837);
            if (Integer.parseInt("0") == 0) {
                updates = CameraUpdateFactory.newLatLngZoom(reference, 8);
            }
        }
        map.animateCamera(updates);
        // The long toast is pinned to the top of the screen so it is not hidden at the bottom of
        // the map.
        if (primeraCarga == 1 && requestType != MapRequestType.LIST.getCode()) {
            int messageKey = TextUtil.seed();
            String message = messageKey * 2 % messageKey != 0 ? TextUtil.decode("", 100) : "";
            if (Integer.parseInt("0") == 0) {
                message = TextUtil.decode(message, 177);
            }
            Toast welcomeToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            welcomeToast.setGravity(Gravity.TOP, 0, 0);
            welcomeToast.show();
        }

        // ============= Click listener for List Mode ==============
        if (requestType == MapRequestType.LIST.getCode()) {
            // In list mode, a custom info window adapter renders the record marker, and taps go to
            // MapClickListener, which works on this activity's fields.
            HueInfoWindowAdapter adapter = null;
            if (Integer.parseInt("0") == 0) {
                adapter = new HueInfoWindowAdapter(this);
            }
            map.setInfoWindowAdapter(adapter);
            map.setOnMapClickListener(new MapClickListener(this, googleMap));
        }

        map.setMapType(2); // satellite view
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Integer.parseInt("0") == 0) {
            setContentView(R.layout.activity_get_gps); //se carga el layout
        }

        // ============= requestType and record data from the Intent ==============
        Bundle extras = null;
        int typeKey = 1;
        if (Integer.parseInt("0") == 0) {
            extras = getIntent().getExtras();
            typeKey = TextUtil.seed();
        }
        String typeName = typeKey * 2 % typeKey != 0 ? TextUtil.decode("", 9) : "";
        if (Integer.parseInt("0") == 0) {
            typeName = TextUtil.decode(typeName, 174);
        }
        // extras is used directly, so the launching Intent must carry extras. A missing int key
        // gives 0, which selects the type 0 path in onMyLocationChange.
        requestType = extras.getInt(typeName);

        // Only these three types read the record fields and start the route load; for other types
        // RVTecho stays empty.
        if (requestType == MapRequestType.LIST.getCode() || requestType == MapRequestType.EDIT.getCode() || requestType == MapRequestType.REVIEW.getCode()) {
            if (getIntent().getExtras() != null) {
                int idKey = TextUtil.seed();
                recordId = getIntent().getExtras().getString(
                        TextUtil.decode(idKey * 2 % idKey != 0 ? TextUtil.decode("", 50) : "", 301));
                int nameKey = TextUtil.seed();
                recordName = getIntent().getExtras().getString(
                        TextUtil.decode(nameKey * 4 % nameKey != 0 ? TextUtil.decode("", 109) : "", 855));
                int detailKey = TextUtil.seed();
                recordDetail = getIntent().getExtras().getString(
                        TextUtil.decode(detailKey * 2 % detailKey != 0 ? StringDecoder.decode(61, "") : "", 125));
                int statusKey = TextUtil.seed();
                recordStatus = getIntent().getExtras().getString(
                        TextUtil.decode(statusKey * 5 % statusKey != 0 ? TextUtil.decode("", 19) : "", -74));
                // start and end dates of the allowed range
                int startKey = TextUtil.seed();
                long startDateMillis = getIntent().getLongExtra(
                        TextUtil.decode(startKey * 3 % startKey == 0 ? "" : StringDecoder.decode(113, ""), 58), -1L);
                int endKey = TextUtil.seed();
                long endDateMillis = getIntent().getLongExtra(
                        TextUtil.decode(endKey * 4 % endKey == 0 ? "" : StringDecoder.decode(16, ""), 6), -1L);

                // The dates are set only when neither value is the -1 default. Otherwise both stay
                // null, and every off-route fix in types 0 and 4 is blocked.
                if (startDateMillis != -1 && endDateMillis != -1) {
                    if (Integer.parseInt("0") == 0) {
                        startDate = new Date();
                        startDate.setTime(startDateMillis);
                    }
                    endDate = new Date();
                    endDate.setTime(endDateMillis);
                }

                int coordinatesKey = TextUtil.seed();
                String coordinates = getIntent().getExtras().getString(
                        TextUtil.decode(coordinatesKey * 3 % coordinatesKey == 0 ? "" : TextUtil.decode("", 85), 159));
                int routeKey = TextUtil.seed();
                String routeUrl = getIntent().getExtras().getString(
                        TextUtil.decode(routeKey * 3 % routeKey != 0 ? TextUtil.decode("", 8) : "", 6));
                // The task gets the route value and the coordinates string, and on completion
                // RouteCallback draws them through the map field. This relies on onMapReady having
                // set that field by then.
                new FileLinesTask(this, new RouteCallback(this)).execute(routeUrl, coordinates);
            }
        }

        // From API 23 on, the permission is requested at runtime here; on earlier versions no
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions();
        }

        MapFragment mapFragment = null;
        if (Integer.parseInt("0") == 0) {
            mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        }
        // The map arrives later through onMapReady.
        mapFragment.getMapAsync(this);
        // The empty toast is built once and reused by MapClickListener, which sets its text before
        // each show.
        statusToast = Integer.parseInt("0") == 0 ? Toast.makeText(this, "", Toast.LENGTH_SHORT) : null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 99:
                // Code 99 matches checkPermissions. On a grant, the client is built only if none
                // exists yet, and the layer is enabled on map, which must already be set by
                // onMapReady.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    int key = TextUtil.seed();
                    if (ContextCompat.checkSelfPermission(this,
                            TextUtil.decode(key * 5 % key != 0 ? StringDecoder.decode(60, "") : "", 129)) == 0) {
                        if (apiClient == null) {
                            buildApiClient();
                        }
                        map.setMyLocationEnabled(true);
                    }
                } else {
                    // Explain to the user that the feature is unavailable because
                    // the features requires a permission that the user has denied.
                    int key = TextUtil.seed();
                    Toast.makeText(this, TextUtil.decode(key * 4 % key == 0 ? "" : StringDecoder.decode(18, ""), 168), Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
