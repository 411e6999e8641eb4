// Stand-in for Play services' sign-in defaults (signin.zad, renamed): the sign-in client builder of SignIn.
package app.auth;

import api.Api;
import app.signin.SignIn;
import app.signin.SignInOptions;

public final class SignInDefaults {
    @SuppressWarnings("unchecked")
    public static final Api.AbstractClientBuilder<? extends SignInService, SignInOptions> CLIENT_FACTORY = SignIn.CLIENT_BUILDER;

    private SignInDefaults() {
    }
}
