/*
 * Builds, once and at class load, the shared location Api descriptor and the fused-location,
 * geofencing and settings implementations. The client key and builder are created first because
 * the Api constructor takes both. PendingLocationResult ties every pending call to that same API,
 * so those calls and the Api handed to a GoogleApiClient identify the same client.
 */
package app.location;

import com.google.android.gms.common.api.internal.BaseImplementation;

import api.Api;
import api.GoogleApiClient;
import api.Result;

import app.location2.FusedLocationApiImpl;
import app.location2.GeofencingApiImpl;
import app.location2.LocationServiceClient;
import app.location2.SettingsApiImpl;

public class LocationApiConstants {
    private static Api.ClientKey<LocationServiceClient> CLIENT_KEY;
    private static Api.AbstractClientBuilder<LocationServiceClient, Object> CLIENT_BUILDER;
    public static Api<Object> API;

    @Deprecated
    public static FusedLocationApi FUSED_LOCATION_API;

    @Deprecated
    public static GeofencingApi GEOFENCING_API;

    @Deprecated
    public static SettingsApi SETTINGS_API;

    static {
        // If LocationApiException is thrown at any step, the fields after that step stay null
        // while class loading still succeeds.
        try {
            CLIENT_KEY = new Api.ClientKey<>();
            CLIENT_BUILDER = new LocationClientFactory();
            int key;
            // randomKey gives 1 to 75, so key*4%key is 0 (e.g. 9*4 = 36, 36%9 = 0) and the
            // conditional takes its empty-string branch.
            API = new Api<>(TextUtil.transform((key = TextUtil.randomKey()) * 4 % key != 0 ? TextUtil.transform("", 57) : "", -13), CLIENT_BUILDER, CLIENT_KEY);
            FUSED_LOCATION_API = new FusedLocationApiImpl();
            GEOFENCING_API = new GeofencingApiImpl();
            SETTINGS_API = new SettingsApiImpl();
        } catch (LocationApiException e) {}
    }

    /**
     * Reading LocationApiConstants.API here triggers the outer static block first, so every
     * subclass gets the already-built Api.
     */
    public abstract static class PendingLocationResult<R extends Result>
            extends BaseImplementation.ApiMethodImpl<R, LocationServiceClient> {
        public PendingLocationResult(GoogleApiClient client) {
            super(LocationApiConstants.API, client);
        }
    }
}
