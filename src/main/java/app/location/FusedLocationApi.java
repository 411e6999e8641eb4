/*
 * Contract for starting and stopping location updates to a LocationListener through a
 * GoogleApiClient, each call returning a PendingResult of Status.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import api.GoogleApiClient;
import api.PendingResult;

@Deprecated
public interface FusedLocationApi {
    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);
}
