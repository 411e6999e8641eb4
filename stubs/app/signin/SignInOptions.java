// Stand-in for Play services' signin.SignInOptions (renamed): options of the sign-in client; DEFAULT asks nothing.
package app.signin;

import api.Api;

public final class SignInOptions implements Api.ApiOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();

    private SignInOptions() {
    }
}
