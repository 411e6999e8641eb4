// Stand-in for Play services' signin.SignIn (zad, renamed): the sign-in API. No API of this app requires
// sign-in, so its client builder makes no client (the tree's app.signin.SignInClient is not reached).
package app.signin;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.GoogleApiClient;
import app.binding.ClientSettings;

public final class SignIn {
    @SuppressWarnings("rawtypes")
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new Api.AbstractClientBuilder() {
        @Override
        public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                                      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            throw new UnsupportedOperationException("No API of this app requires sign-in");
        }
    };
    @SuppressWarnings("unchecked")
    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, new Api.ClientKey<>());

    private SignIn() {
    }
}
