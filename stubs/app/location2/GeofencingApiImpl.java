// Stand-in for Play services' GeofencingApi implementation (location.internal, renamed).
package app.location2;

import app.location.GeofencingApi;

public final class GeofencingApiImpl implements GeofencingApi {
}
