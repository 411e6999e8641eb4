// Stand-in for Play services' signin.SignIn (zad, renamed): the sign-in API, whose client builder makes the tree's
// sign-in client (app.signin.SignInClient). No API of this app requires sign-in, so the app builds none.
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
            return new SignInClient(context, looper, true, clientSettings, (SignInOptions) options,
                    connectionCallbacks, connectionFailedListener);
        }
    };
    @SuppressWarnings("unchecked")
    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, new Api.ClientKey<>());

    private SignIn() {
    }
}
