// Stand-in for Play services' signin.SignInOptions (renamed): options of the sign-in client; DEFAULT asks nothing
// (no offline access, no id token, no server client id, no hosted domain, no module versions).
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

    public boolean isOfflineAccessRequested() {
        return offlineAccessRequested;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public String getHostedDomain() {
        return hostedDomain;
    }

    public boolean waitForAccessTokenRefresh() {
        return waitForAccessTokenRefresh;
    }

    public Long getAuthApiSignInModuleVersion() {
        return authApiSignInModuleVersion;
    }

    public Long getRealClientLibraryVersion() {
        return realClientLibraryVersion;
    }
}
