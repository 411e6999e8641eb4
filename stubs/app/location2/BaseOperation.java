// Stand-in for Play services' location.internal FusedLocationApi operation base (zzbc, renamed): a fused-location
// call whose result is a Status.
package app.location2;

import com.google.android.gms.common.api.Status;

import api.GoogleApiClient;
import app.location.LocationApiConstants;

abstract class BaseOperation extends LocationApiConstants.PendingLocationResult<Status> {
    BaseOperation(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
