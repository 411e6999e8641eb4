// Stand-in for Play services' GeofencingApi: the geofencing API (the app makes no geofence calls).
package app.location;

public interface GeofencingApi {
}
