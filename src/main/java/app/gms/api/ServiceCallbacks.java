/*
 * Connection callbacks with an added sign-in failure event, carrying the status, Api and
 * auto-manage flag.
 */
package app.gms.api;

import api.Api;
import api.GoogleApiClient;
import app.availability.OperationStatus;

public interface ServiceCallbacks extends GoogleApiClient.ConnectionCallbacks {
    void onSignInFailed(OperationStatus status, Api<?> api, boolean autoManage);
}
