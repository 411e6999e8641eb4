/*
 * Builds the LocationServiceClient for the location Api. It passes on the context, looper,
 * connection callbacks and client settings the framework provides, plus a name string. The options
 * object is not used.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.GoogleApiClient;

import app.binding.ClientSettings;
import app.location2.LocationServiceClient;
import app.text.StringDecoder;

final class LocationClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        int key;
        // With StringDecoder.randomKey non-zero, key*4%key is 0, so the empty-string branch is
        // chosen before decoding.
        return new LocationServiceClient(context, looper, connectionCallbacks, onConnectionFailedListener,
                StringDecoder.decode(3, (key = StringDecoder.randomKey()) * 4 % key != 0 ? StringDecoder.decode(76, "") : ""), clientSettings);
    }
}
