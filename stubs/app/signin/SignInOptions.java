// Stand-in for Play services' signin.SignInOptions (renamed): options of the sign-in client; DEFAULT asks nothing
// (no offline access, no id token, no server client id, no hosted domain, no module versions). Obfuscated getters
// as the sign-in client calls them.
package app.signin;

import api.Api;

public final class SignInOptions implements Api.ApiOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();

    private final boolean offlineAccessRequested = false;
    private final boolean idTokenRequested = false;
    private final String serverClientId = null;
    private final boolean forceCodeForRefreshToken = false;
    private final String hostedDomain = null;
    private final boolean waitForAccessTokenRefresh = false;
    private final Long authApiSignInModuleVersion = null;
    private final Long realClientLibraryVersion = null;

    private SignInOptions() {
    }

    public boolean i() {
        return offlineAccessRequested;
    }

    public boolean h() {
        return idTokenRequested;
    }

    public String e() {
        return serverClientId;
    }

    public boolean f() {
        return forceCodeForRefreshToken;
    }

    public String c() {
        return hostedDomain;
    }

    public boolean j() {
        return waitForAccessTokenRefresh;
    }

    public Long b() {
        return authApiSignInModuleVersion;
    }

    public Long d() {
        return realClientLibraryVersion;
    }
}
