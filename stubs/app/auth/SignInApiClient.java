// Stand-in: the same sign-in client interface (SignInService) under the names the tree's sign-in client
// (app.signin.SignInClient) implements: requestDisconnect connects, requestSignInInfo signs in.
package app.auth;

import app.binding.AuthCallbacks;
import app.signin.SignInCallback;

public interface SignInApiClient extends SignInService {
    void requestDisconnect();

    void requestSignInInfo(SignInCallback callback);

    void fetchAuthCode(AuthCallbacks authCallbacks, boolean z);

    void disconnectService();

    @Override
    default void connect() {
        requestDisconnect();
    }

    @Override
    default void signIn(SignInCallback callback) {
        requestSignInInfo(callback);
    }
}
