// Stand-in for the listener types of Play services' GoogleApiClient under the renamed outer name api.ApiClient, as
// ConnectionDispatcher and ForwardingFailureListener call them; GoogleApiClient's own listener types extend them.
package api;

import android.os.Bundle;

import app.availability.OperationStatus;

public final class ApiClient {
    private ApiClient() {
    }

    public interface ConnectionListener {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface FailureListener {
        void onConnectionFailed(OperationStatus result);
    }
}
